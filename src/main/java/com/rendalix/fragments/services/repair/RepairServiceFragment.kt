/*
 * Shows the repair step of a service flow as a Compose screen backed by a RepairViewModel.
 * onCreate forwards the parent's vm.flowVehicle into repairViewModel, and the composed content
 * listens for RepairFinished events to call finishStep. The back action pops the navigation stack.
 * saveData builds a ServiceRequest from the given vehicle id and serviceName, or returns null if
 * building it throws.
 */
package com.rendalix.fragments.services.repair

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.rendalix.compose.theme.AppTheme
import com.rendalix.repositories.api.request.ServiceRequest
import com.rendalix.test.ServiceType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.onEach
import pl.velrabex.util.kotlin.flow.launchWithLifecycleOwner
import timber.log.Timber

@AndroidEntryPoint
class RepairServiceFragment :
    Hilt_RepairServiceFragment(ServiceType.REPAIR) {

    val repairViewModel: RepairViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started in onCreate with the fragment as lifecycle owner, so forwarding is not tied to
        // the view being recreated.
        vm.flowVehicle
            .onEach(repairViewModel::setVehicleFlow)
            .launchWithLifecycleOwner(this, Lifecycle.State.CREATED)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal to the view tree's lifecycle so the composition does not outlive the
        // fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // A constant key launches the event collector once and cancels it when the composition
            // leaves.
            LaunchedEffect(key1 = null) {
                repairViewModel.events.collect {event ->
                    when (event) {
                        is RepairViewModel.EventData.RepairFinished -> finishStep()
                    }
                }
            }

            AppTheme {
                RepairScreen(
                    repairViewModel = repairViewModel,
                    backAction = {
                        findNavController().popBackStack()
                    }
                )
            }
        }
    }

    /**
     * Any throwable while building the request is logged and reported as null instead of
     * propagating.
     */
    override fun saveData(vehicleId: Int): ServiceRequest? = try {
        ServiceRequest(
            vehicleId,
            serviceName,
        )
    } catch (e: Throwable) {
        Timber.e(e)
        null
    }

    /**
     * This step has no input to check, so validation always passes.
     */
    override fun validate(): Boolean = true

    companion object {
        fun newInstance() = RepairServiceFragment()
    }
}
