/*
 * Returns, on each call, the back stack entry for the given navigation graph id from the
 * fragment's NavController; this throws if that graph is not on the back stack.
 */
package com.rendalix.fragments.add_new_vehicle

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class AddEditVehicleBackStackEntryLookup(private val fragment: Fragment, private val navGraphId: Int) : () -> NavBackStackEntry {
    override operator fun invoke(): NavBackStackEntry {
        return fragment.findNavController().getBackStackEntry(navGraphId)
    }
}
