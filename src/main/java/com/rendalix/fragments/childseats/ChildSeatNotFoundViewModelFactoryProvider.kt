/*
 * Creates a Hilt view-model factory bound to the host activity that wraps the default factory of
 * the lazily resolved back-stack entry; requireActivity throws if the fragment is detached.
 */
package com.rendalix.fragments.childseats

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class ChildSeatNotFoundViewModelFactoryProvider(
    private val fragment: Fragment,
    private val backStackEntry: Lazy<NavBackStackEntry>,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = HiltViewModelFactory(
        fragment.requireActivity(),
        backStackEntry.value.defaultViewModelProviderFactory,
    )
}
