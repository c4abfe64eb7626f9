/*
 * Shows a Compose screen for one vehicle service task and returns to the dashboard when the work
 * is submitted. The task is chosen from the service type passed in the fragment arguments.
 * Flow-service scan results from a scanner view model shared across the vehicle graph are fed into
 * a services view model owned by this fragment. On submit, a movement is queued, synchronization
 * is run, and navigation pops back to the dashboard.
 */
package com.rendalix.fragments.services.movement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.rendalix.MainActivity
import com.rendalix.R
import com.rendalix.compose.theme.AppTheme
import com.rendalix.fragments.scan_result.ScanResultData
import com.rendalix.fragments.scan_result.VehicleScannerViewModel
import com.rendalix.fragments.services.ServicesViewModel
import com.rendalix.test.ServiceType
import com.rendalix.test.Task
import com.rendalix.test.Task.ADBlue
import com.rendalix.test.Task.AddEquipment
import com.rendalix.test.Task.CarCleaning
import com.rendalix.test.Task.CheckIn
import com.rendalix.test.Task.ChildSeat
import com.rendalix.test.Task.ChildSeatStockControl
import com.rendalix.test.Task.CustomService
import com.rendalix.test.Task.Defueling
import com.rendalix.test.Task.Fueling
import com.rendalix.test.Task.Movement
import com.rendalix.test.Task.OperatingFluids
import com.rendalix.test.Task.SpecialCleaning
import com.rendalix.test.Task.SpecialService
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach
import pl.velrabex.util.fragmentArgs
import pl.velrabex.util.kotlin.flow.launchWithLifecycleOwner

@AndroidEntryPoint
class MovementFragment : Hilt_MovementFragment(R.layout.fragment_movement) {

    companion object {
        const val ARGS = "Args"
        /**
         * Callers should build arguments with this helper so the key matches the one read by
         * fragmentArgs(ARGS).
         */
        fun bundleOf(step: ServiceType): Bundle = bundleOf(ARGS to step)
    }

    /**
     * Scoped to the graph_vehicle navigation graph, so scan results produced on other screens of
     * that graph are visible here.
     */
    private val vehicleScannerViewModel: VehicleScannerViewModel by hiltNavGraphViewModels(R.id.graph_vehicle)

    val servicesViewModel: ServicesViewModel by viewModels()

    private val serviceType: ServiceType by fragmentArgs(ARGS)

    // First task whose services contain this service type, Movement if none does
    internal val task: Task by lazy {
        // setOf keeps insertion order, so a service type listed under several tasks resolves to
        // the earlier one, for example CheckIn before Movement.
        setOf(
            CheckIn,
            Movement,
            Fueling,
            Defueling,
            ADBlue,
            CarCleaning,
            SpecialCleaning,
            OperatingFluids,
            AddEquipment,
            CustomService,
            SpecialService,
            ChildSeat,
            ChildSeatStockControl
        )
            .firstOrNull { serviceType in it.services }
            ?: Movement
    }

    private fun exit() {
        // With inclusive set to false, every entry above dashboardFragment is removed and the
        // dashboard stays on top.
        findNavController().popBackStack(R.id.dashboardFragment, false)
    }

    fun clickedDone(){
        servicesViewModel.queueMovement()
        (activity as MainActivity).runSynchronization()

        exit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Started in onCreate, so the subscription follows the fragment's lifecycle rather than
        // its view's; only FlowService results reach init.
        vehicleScannerViewModel.scanResults
            .filterIsInstance<ScanResultData.FlowService>()
            .onEach(servicesViewModel::init)
            .launchWithLifecycleOwner(this, Lifecycle.State.CREATED)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition with the fragment's view, so each recreated view starts a fresh
        // composition.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme {
                MovementScreen(
                    servicesViewModel = servicesViewModel,
                    task = task,
                    backAction = remember(this@MovementFragment) { { findNavController().popBackStack() } },
                    submitAction = remember(this@MovementFragment) { { clickedDone() } },
                )
            }
        }
    }
}
