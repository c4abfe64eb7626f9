/*
 * Looks up the back-stack entry for navGraphId through the fragment's NavController on each call;
 * getBackStackEntry throws if that entry is not on the stack.
 */
package com.rendalix.fragments.childseats

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class ChildSeatNotFoundBackStackEntryProvider(
    private val fragment: Fragment,
    private val navGraphId: Int,
) : Function0<NavBackStackEntry> {
    override fun invoke(): NavBackStackEntry = fragment.findNavController().getBackStackEntry(navGraphId)
}
