/*
 * Returns the view model store of a lazily resolved back stack entry, so view models created with
 * it live as long as that entry.
 */
package com.rendalix.fragments.add_new_vehicle

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class AddEditVehicleViewModelStoreLookup(private val backStackEntry: Lazy<NavBackStackEntry>) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return backStackEntry.value.viewModelStore
    }
}
