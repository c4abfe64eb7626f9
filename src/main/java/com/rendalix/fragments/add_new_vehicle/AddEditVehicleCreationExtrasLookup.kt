/*
 * Returns the default view model creation extras of a back stack entry that is looked up lazily,
 * only when this is first invoked.
 */
package com.rendalix.fragments.add_new_vehicle

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class AddEditVehicleCreationExtrasLookup(private val backStackEntry: Lazy<NavBackStackEntry>) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        return backStackEntry.value.defaultViewModelCreationExtras
    }
}
