/*
 * Returns the default view-model creation extras of a lazily resolved back-stack entry, and
 * resolves that entry on first use.
 */
package com.rendalix.fragments.childseats

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class ChildSeatNotFoundCreationExtrasProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = backStackEntry.value.defaultViewModelCreationExtras
}
