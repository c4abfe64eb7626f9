/*
 * Returns the fragment it was built with on every call.
 */
package com.rendalix.fragments.add_new_vehicle

import androidx.fragment.app.Fragment

class AddEditVehicleOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override operator fun invoke(): Fragment {
        return fragment
    }
}
