/*
 * Runs the park service step: a Compose screen fills a form in ParkViewModel, and saveData turns
 * that form into a ServiceRequest. Vehicle data from the shared vm is forwarded into parkViewModel
 * in onCreate. The scan button opens a QR bottom sheet, and its result comes back through the
 * fragment result listener set up in onViewCreated. That listener fills the level and bay fields.
 * A ParkFinished event from the view model ends the step through finishStep.
 */
package com.rendalix.fragments.services.park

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
import com.rendalix.fragments.childseats.camera.QrScannerBottomSheetDialogFragment
import com.rendalix.fragments.childseats.camera.QrScannerFragment
import com.rendalix.fragments.ocr.camera.showOnce
import com.rendalix.qr.ParkQrParser
import com.rendalix.repositories.api.request.ServiceRequest
import com.rendalix.test.ServiceType
import com.rendalix.toDebugString
import dagger.hilt.android.AndroidEntryPoint
import pl.velrabex.util.kotlin.flow.launchWithLifecycleOwner
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@AndroidEntryPoint
open class ParkServiceFragment : Hilt_ParkServiceFragment(ServiceType.PARK) {

    val parkViewModel by viewModels<ParkViewModel>()

    companion object {

        fun newInstance() = ParkServiceFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Pushes each vehicle emission into parkViewModel while the fragment is at least CREATED,
        // so it keeps flowing even before a view exists.
        vm.flowVehicle.onEach(parkViewModel::setVehicleFlow).launchWithLifecycleOwner(this, Lifecycle.State.CREATED)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition's lifetime to the fragment's view rather than to the fragment,
            // so it is disposed along with the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            this.setContent {

                // The constant key starts the event collection once per composition and keeps
                // recomposition from restarting it.
                LaunchedEffect(key1 = null) {

                    parkViewModel.events.collect { event ->

                        when (event) {
                            is ParkViewModel.EventData.ParkFinished -> {
                                finishStep()
                            }
                        }
                    }
                }

                AppTheme {
                    ParkScreen(
                        parkViewModel = parkViewModel,
                        backAction = { findNavController().popBackStack() },
                        onScanClick = ::navigateToQrScanner,
                        serviceType = serviceType
                    )
                }
            }
        }
    }

    fun navigateToQrScanner() {

        val dialog = QrScannerBottomSheetDialogFragment()
        // The scanner reports back through the listener registered in onViewCreated, not through a
        // return value here.
        dialog.showOnce(parentFragmentManager, "TAG")
    }

    private fun onScanResult(qrValue: String) {
        val scanResult = ParkQrParser().parseQr(qrValue)

        // Picks the level whose name matches the scanned level, ignoring case, so a scanned "b1"
        // selects a level named "B1". With no vehicle, no levels or no match this yields null,
        // which clears the selector.
        val level = vm.flowVehicleValue?.flow?.levels?.firstOrNull {
            scanResult.level.equals(it.name, ignoreCase = true)
        }

        // A scan without a number leaves the bay field empty.
        val number = scanResult.number?.toString().orEmpty()

        with(parkViewModel.form) {
            levelSelector.value = level
            bayNumberText.value = number
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so results are delivered only while the view exists and the
        // listener is removed when the view is destroyed.
        parentFragmentManager.setFragmentResultListener(
            "REQUEST_KEY",
            viewLifecycleOwner
        ) { requestKey, bundle ->
            Timber.i("QrScannerFragment fragment result bundle=${bundle.toDebugString()}")
            val results = QrScannerFragment.getResults(requestKey, bundle)

            // A bundle that cannot be read is logged and dropped, leaving the form unchanged.
            if (results == null) {
                Timber.w("QrScannerFragment fragment result is null")
                return@setFragmentResultListener
            }

            onScanResult(results.qrValue)

        }
    }

    /**
     * No checks are made here; a missing level surfaces later in saveData.
     */
    override fun validate(): Boolean {

        return true

    }

    override fun saveData(vehicleId: Int): ServiceRequest? {
        // A successful build returns directly; only the failure path logs the (null) result.
        return try {

            with(parkViewModel.form) {
                val sr = ServiceRequest(vehicleId = vehicleId, service = serviceName)
                // With no level selected, requireNotNull throws, and the catch below turns that
                // into a null request.
                sr.level = requireNotNull(levelSelector.value).id
                sr.place = bayNumberText.value.trim()
                // The note is sent only while its section is checked, so any text typed there is
                // discarded once the section is unchecked.
                sr.note = if (noteSectionState.checked) {
                    noteSectionState._value
                } else null
                // Blank or non-numeric mileage becomes null instead of failing.
                sr.mileage = mileageText.value.toLongOrNull()
                // Photos that have no localUrl are left out.
                sr.photos = parkViewModel.state.photoSession.photos.value.mapNotNull { it.localUrl }.toMutableList()
                return sr
            }

        } catch (e: Throwable) {
            Timber.e(e)
            null
        }.also {
            Timber.d("saveData ServiceRequest=$it")
        }
    }

}
