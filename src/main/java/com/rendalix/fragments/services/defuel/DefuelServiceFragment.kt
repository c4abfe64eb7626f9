/*
 * Hosts the defueling service step: it passes the vehicle flow of vm on to DefuelViewModel, shows
 * DefuelScreen in a ComposeView and calls finishStep when the view model reports DefuelFinished.
 * The saveData override asks DefuelViewModel for a ServiceRequest for the given vehicle id.
 */
package com.rendalix.fragments.services.defuel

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
class DefuelServiceFragment : Hilt_DefuelServiceFragment(ServiceType.DEFUELING) {

    val defuelViewModel by viewModels<DefuelViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Started in onCreate, ahead of onCreateView, with this fragment as lifecycle owner at the
        // CREATED state, so each emitted vehicle reaches DefuelViewModel.
        vm.flowVehicle.onEach {
            defuelViewModel.setVehicleFlow(it)
        }.launchWithLifecycleOwner(this, Lifecycle.State.CREATED)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition, and with it the event collector below, is disposed when the view
            // tree's lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Keyed on Unit, so collection starts once per composition.
                LaunchedEffect(Unit) {
                    defuelViewModel.events.collect { event ->
                        when (event) {
                            is DefuelViewModel.EventData.DefuelFinished -> {
                                finishStep()
                            }
                        }
                    }
                }
                AppTheme {
                    DefuelScreen(defuelViewModel) {
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }

    override fun validate(): Boolean {
        return true
    }

    /**
     * A failure in buildRequest is logged and returned as null instead of thrown.
     */
    override fun saveData(vehicleId: Int): ServiceRequest? {
        return try {
            defuelViewModel.buildRequest(vehicleId, serviceName)
        } catch (ex: Throwable) {
            Timber.e(ex)
            null
        }
    }

    companion object {
        fun newInstance() = DefuelServiceFragment()
    }

}
