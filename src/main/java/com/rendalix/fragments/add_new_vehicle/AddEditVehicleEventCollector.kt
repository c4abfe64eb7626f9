/*
 * Handles events from the add/edit view model. When the finished event arrives, it asks the
 * scanner view model to reload and then navigates to the scan result screen. The fragment's task
 * argument goes along as the destination's bundle.
 */
package com.rendalix.fragments.add_new_vehicle

import androidx.navigation.fragment.findNavController
import com.rendalix.R
import com.rendalix.fragments.scan_result.ScanResultFragment
import kotlinx.coroutines.flow.FlowCollector

class AddEditVehicleEventCollector(private val fragment: AddEditVehicleFragment) :
    FlowCollector<AddEditVehicleViewModel.EventData> {
    override suspend fun emit(eventData: AddEditVehicleViewModel.EventData) {
        when (eventData) {
            is AddEditVehicleViewModel.EventData.AddEditVehicleFinished -> {
                // The reload is requested before navigating, while the fragment that holds both
                // view models is still the current destination.
                fragment.vehicleScannerViewModel.reload()
                fragment.findNavController().navigate(
                    R.id.action_addEditVehicleFragment_to_scanResultFragment,
                    ScanResultFragment.bundleOf(fragment.args.task)
                )
            }
        }
    }
}
