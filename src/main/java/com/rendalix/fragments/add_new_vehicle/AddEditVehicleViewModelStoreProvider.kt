/*
 * Returns the view model store of the owner, which is resolved through the Lazy when the store is
 * first requested.
 */
package com.rendalix.fragments.add_new_vehicle

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class AddEditVehicleViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
