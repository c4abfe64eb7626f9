/*
 * Passes operating-fluids scan results from a scanner view model shared across the navigation
 * graph into this fragment's own view model, and hosts the Compose screen that view model drives.
 * In onCreate, each matching scan result is wrapped in InitData and passed to vm.init while the
 * fragment is at least CREATED. The view collects vm events: a finished event runs synchronization
 * on the host activity and then pops the back stack.
 */
package com.rendalix.fragments.services.operating_fluids.noFlow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.rendalix.MainActivity
import com.rendalix.R
import com.rendalix.compose.theme.AppTheme
import com.rendalix.fragments.scan_result.ScanResultData
import com.rendalix.fragments.scan_result.VehicleScannerViewModel
import com.rendalix.fragments.services.operating_fluids.InitData
import com.rendalix.fragments.services.operating_fluids.OperatingFluidsScreen
import com.rendalix.fragments.services.operating_fluids.OperatingFluidsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import pl.velrabex.util.kotlin.flow.launchWithLifecycleOwner

@AndroidEntryPoint
class OperatingFluidsServiceFragment : Hilt_OperatingFluidsServiceFragment() {

    /**
     * Scoped to the R.id.graph_vehicle graph, so other destinations in that graph share this
     * instance and it outlives this fragment.
     */
    private val vehicleScannerViewModel by hiltNavGraphViewModels<VehicleScannerViewModel>(R.id.graph_vehicle)

    val vm: OperatingFluidsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scan results of any other type are dropped, so vm.init only ever receives
        // operating-fluids data.
        vehicleScannerViewModel.scanResults.filterIsInstance<ScanResultData.OperatingFluidsService>()
            .map { InitData(it.result) }
            .onEach {
                vm.init(it)
            }
            .launchWithLifecycleOwner(this, Lifecycle.State.CREATED)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // A constant key starts the collection once and cancels it when the composition is
            // disposed.
            LaunchedEffect(null) {
                vm.events.collect {
                    when (it) {
                        is OperatingFluidsViewModel.EventData.OperatingFluidsFinished -> {
                            (activity as MainActivity).runSynchronization()
                            findNavController().popBackStack()
                        }
                    }
                }
            }

            AppTheme {
                // The screen's callback pops the back stack without running synchronization,
                // unlike the finished event.
                OperatingFluidsScreen(operatingFluidsViewModel = vm) {
                    findNavController().popBackStack()
                }
            }
        }
    }
}
