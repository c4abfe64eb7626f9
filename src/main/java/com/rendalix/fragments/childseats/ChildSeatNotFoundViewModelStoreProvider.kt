/*
 * Returns the view-model store of the lazily resolved back-stack entry, so view models live as
 * long as that entry does.
 */
package com.rendalix.fragments.childseats

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class ChildSeatNotFoundViewModelStoreProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = backStackEntry.value.viewModelStore
}
