/*
 * Chooses which ViewModelProvider.Factory serves a view model request, resolving the lazy owner
 * each time it is invoked.
 */
package com.rendalix.fragments.add_new_vehicle

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class AddEditVehicleFactoryProvider(private val fragment: Fragment, private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    /**
     * If the owner is a plain ViewModelStoreOwner that does not implement
     * HasDefaultViewModelProviderFactory, the fragment's own default factory is used.
     */
    override operator fun invoke(): ViewModelProvider.Factory {
        // Owner's default factory if it has one, else the fragment's.
        val defaultViewModelProviderFactory =
            (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory

        return defaultViewModelProviderFactory
    }
}
