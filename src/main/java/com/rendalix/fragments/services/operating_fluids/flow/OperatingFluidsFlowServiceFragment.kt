/*
 * Runs the operating-fluids step of a service flow. In onCreate it maps each vehicle from vm's
 * flowVehicle to InitData and passes it to the view model. The Compose screen reads that same view
 * model and calls finishStep when the view model reports OperatingFluidsFinished. saveData then
 * builds a ServiceRequest from the view model's state.
 */
package com.rendalix.fragments.services.operating_fluids.flow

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
import com.rendalix.fragments.services.operating_fluids.InitData
import com.rendalix.fragments.services.operating_fluids.LegacyOperatingFluidsScreen
import com.rendalix.fragments.services.operating_fluids.OperatingFluidsViewModel
import com.rendalix.repositories.api.request.ServiceRequest
import com.rendalix.test.ServiceType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import pl.velrabex.util.kotlin.flow.launchWithLifecycleOwner
import timber.log.Timber

@AndroidEntryPoint
class OperatingFluidsFlowServiceFragment :
    Hilt_OperatingFluidsFlowServiceFragment(ServiceType.OPERATING_FLUID) {

    val operatingFluidsViewModel: OperatingFluidsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null vehicle stays null rather than becoming InitData. Collection runs from CREATED,
        // so init can receive data before any view exists.
        vm.flowVehicle.map { it?.let(::InitData) }
            .onEach(operatingFluidsViewModel::init)
            .launchWithLifecycleOwner(this, Lifecycle.State.CREATED)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed with the fragment's view lifecycle rather than the
        // fragment's, so it does not outlive the view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // With a constant key the collector starts once per composition and is not restarted
            // on recomposition.
            LaunchedEffect(null) {
                operatingFluidsViewModel.events.collect { eventData ->
                    when (eventData) {
                        is OperatingFluidsViewModel.EventData.OperatingFluidsFinished -> finishStep()
                    }
                }
            }
            AppTheme {
                LegacyOperatingFluidsScreen(
                    operatingFluidsViewModel = operatingFluidsViewModel,
                    backAction = {
                        findNavController().popBackStack()
                    },
                )
            }
        }
    }

    /**
     * The note is kept only when noteChecked is set, and photos without a localUrl are dropped.
     * Fluid values parse to doubles, with null or non-numeric text becoming 0.0: "1.5" gives 1.5
     * and "abc" gives 0.0. Any throw is logged and returns null.
     */
    override fun saveData(vehicleId: Int): ServiceRequest? {
        try {
            val state = operatingFluidsViewModel.state
            return ServiceRequest(
                vehicleId = vehicleId,
                service = serviceName,
                note = state.noteText.trim().takeIf { state.noteChecked },
                photos = state.photoSession.photos.value
                    .mapNotNull { it.localUrl }
                    .toMutableList(),
                fluids = state.fluidsWithValue
                    .map { (itemId, value) ->
                        itemId.id to (value?.toDoubleOrNull() ?: 0.0)
                    }
                    .toMap(),
            )
        } catch (e: Throwable) {
            Timber.e(e)
            return null
        }
    }

    /**
     * Always returns true, so this step never blocks on validation.
     */
    override fun validate(): Boolean {
        return true
    }
}
