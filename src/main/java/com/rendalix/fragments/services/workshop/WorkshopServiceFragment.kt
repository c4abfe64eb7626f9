/*
 * Declares the workshop service fragment by setting its service type to WORKSHOP; newInstance
 * builds it without arguments.
 */
package com.rendalix.fragments.services.workshop

import com.rendalix.test.ServiceType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WorkshopServiceFragment : Hilt_WorkshopServiceFragment() {

    override val serviceType: ServiceType = ServiceType.WORKSHOP

    companion object {
        fun newInstance() = WorkshopServiceFragment()
    }
}
