/*
 * Shows a scanned vehicle's details in a dialog, reading them from a view model shared across the
 * vehicle navigation graph. When the view is created, the close button is set to dismiss the
 * dialog, and scan results are collected on the view's lifecycle owner. Each non-null result with
 * a vehicle state is drawn into the included car info view.
 */
package com.rendalix.fragments.car_info_bottom

import android.os.Bundle
import android.view.View
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.rendalix.R
import com.rendalix.databinding.FragmentCarInfoBottomBinding
import com.rendalix.fragments.check_in.summary.information.VehicleSummaryState
import com.rendalix.fragments.scan_result.VehicleScannerViewModel
import com.rendalix.test.getDisplayText
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import pl.velrabex.util.kotlin.flow.launchWithLifecycleOwner
import pl.velrabex.util.view.setOnSafeClickListener

@AndroidEntryPoint
class CarInfoBottomDialog : Hilt_CarInfoBottomDialog(R.layout.fragment_car_info_bottom) {

    /**
     * Scoped to graph_vehicle, so this dialog sees the same scan results as other screens in that
     * graph.
     */
    val vm: VehicleScannerViewModel by hiltNavGraphViewModels(R.id.graph_vehicle)

    val binding by viewBinding(FragmentCarInfoBottomBinding::bind)

    companion object {
        val tag = "CarInfoBottomDialog"

        fun newInstance() = CarInfoBottomDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.close.setOnSafeClickListener { dismiss() }
        // Null results and results without a vehicle state are dropped, so the last shown data
        // stays on screen.
        vm.scanResults
            .filterNotNull()
            .mapNotNull { it.vehicleState }
            .onEach(::showVehicleData)
            .launchWithLifecycleOwner(viewLifecycleOwner)
    }

    fun showVehicleData(state: VehicleSummaryState) = with(binding.viewCarInfo) {
        makeAndModel.text = "${state.make} ${state.model}"
        plate.text = state.licencePlateNumber
        clientOwner.text = state.contract
        vin.text = state.vin
        // A missing colour or fuel type sets the text to null, which leaves the field empty.
        colour.text = state.color?.getDisplayText(requireContext())
        fuel.text = state.fuelType?.getDisplayText(requireContext())
        mileage.text = "${state.mileage} km"
        countryCode.text = state.countryCode
    }
}
