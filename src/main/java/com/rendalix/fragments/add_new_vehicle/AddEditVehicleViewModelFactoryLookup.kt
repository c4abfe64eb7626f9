/*
 * Builds a Hilt view model factory from the fragment's activity, using a lazily resolved back
 * stack entry's default factory as the delegate.
 */
package com.rendalix.fragments.add_new_vehicle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class AddEditVehicleViewModelFactoryLookup(
    private val fragment: Fragment,
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws if the fragment is not attached, so invoke this only while the
        // fragment is attached.
        val activity: FragmentActivity = fragment.requireActivity()
        val delegateFactory = backStackEntry.value.defaultViewModelProviderFactory
        return HiltViewModelFactory(activity, delegateFactory)
    }
}
