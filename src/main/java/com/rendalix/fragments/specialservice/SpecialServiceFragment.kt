/*
 * Hosts a Compose screen for the special service step and feeds it data from the vehicle scan.
 * Scan results from the view model shared across the vehicle navigation graph are filtered to
 * special-service results and copied into this fragment's own view model as a
 * SpecialServiceResponse. The screen listens to that view model's events, and when the service
 * finishes, the hosting MainActivity runs synchronization and clears its fragments. Back
 * navigation pops the nav back stack.
 */
package com.rendalix.fragments.specialservice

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
import com.rendalix.repositories.api.response.SpecialServiceResponse
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import pl.velrabex.util.kotlin.flow.launchWithLifecycleOwner

@AndroidEntryPoint
class SpecialServiceFragment : Hilt_SpecialServiceFragment() {
    val specialServiceViewModel: SpecialServiceViewModel by viewModels()
    /**
     * Scoping to graph_vehicle shares one scanner view model instance with the other destinations
     * in that graph, so this fragment must be reached through that graph.
     */
    private val vehicleScannerViewModel: VehicleScannerViewModel by hiltNavGraphViewModels(R.id.graph_vehicle)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collection starts in onCreate at the CREATED state, so data reaches the view model even
        // before the view exists. Null results and other ScanResultData types are dropped.
        vehicleScannerViewModel.scanResults
            .filterNotNull()
            .filterIsInstance<ScanResultData.SpecialService>()
            .onEach {
                specialServiceViewModel.setSpecialServiceData(
                    SpecialServiceResponse(
                        canContinue = it.canContinue,
                        serviceCodes = it.serviceCodes,
                        vehicle = it.vehicle
                    )
                )
            }
            .launchWithLifecycleOwner(this, Lifecycle.State.CREATED)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the view's lifecycle is destroyed, matching the
        // fragment's view lifecycle.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // The constant key launches the effect once per composition and does not restart it on
            // recomposition.
            LaunchedEffect(null) {
                specialServiceViewModel.events.collect { event ->
                    when (event) {
                        is SpecialServiceViewModel.EventData.SpecialServiceFinished -> {
                            (activity as MainActivity).runSynchronization()
                            (activity as MainActivity).clearAllFragments()
                        }
                    }
                }
            }
            AppTheme {
                SpecialServiceScreen(
                    specialServiceViewModel = specialServiceViewModel,
                    backAction = { findNavController().popBackStack() },
                )
            }
        }
    }

    companion object {
        fun newInstance(): SpecialServiceFragment = SpecialServiceFragment()
    }
}
