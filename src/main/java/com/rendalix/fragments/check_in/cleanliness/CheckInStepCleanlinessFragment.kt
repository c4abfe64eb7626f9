/*
 * Runs the cleanliness step of a check-in as a fragment hosting a Compose screen. On create it
 * seeds its view model from the shared check-in data, and the screen then asks that view model to
 * submit. When the view model emits CleanlinessFinished, nextStep either finishes at once or first
 * shows a confirmation sheet through the noCodeSelectedConfirmation state. Finishing copies the
 * form into checkInViewModel, posts an empty result under REQUEST_KEY and calls onFinished. Two
 * FirebaseAnalytics extensions log a screen view event.
 */
package com.rendalix.fragments.check_in.cleanliness

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.rendalix.R
import com.rendalix.compose.components.modal_bottom_sheet.ConfirmationModalBottomSheet
import com.rendalix.compose.theme.AppTheme
import com.rendalix.test.CheckinStep
import com.rendalix.test.form_lib.compose.state.CheckBoxValidatableState
import com.rendalix.utils.setResult
import dagger.hilt.android.AndroidEntryPoint
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.logEvent
import kotlin.reflect.KClass
import java.util.UUID

@AndroidEntryPoint
class CheckInStepCleanlinessFragment : Hilt_CheckInStepCleanlinessFragment() {

    companion object {

        /**
         * A new random UUID each time the class loads, so listeners must read this field rather
         * than store its value.
         */
        val REQUEST_KEY: String = UUID.randomUUID().toString()

        fun newInstance(): CheckInStepCleanlinessFragment {
            return CheckInStepCleanlinessFragment()
        }

    }

    val vm : CheckInStepCleanlinessViewModel by viewModels()

    /**
     * Compose state, so setting it recomposes the content and shows or hides the confirmation
     * sheet.
     */
    var noCodeSelectedConfirmation by mutableStateOf(false)

    override val checkinStep: CheckinStep
        get() = CheckinStep.CLEANLINESS


    override fun onFinishStepClick(): Boolean {
        // Only starts validation; the step finishes later, when the CleanlinessFinished event
        // reaches nextStep.
        vm.onSubmit()
        return false
    }

    // Asks for confirmation when codes are offered but none of them is selected
    fun nextStep() {
        val codes = vm.state.form.codes.value
        val enabledCodes: List<CheckBoxValidatableState> = codes.filter { it._value }
        // parseInt throws NumberFormatException if a code id is not a decimal integer.
        val enabledCodesIds = enabledCodes.map { Integer.parseInt(it.id) }
        // Example: three codes offered and none ticked gives an empty id list, so the sheet shows;
        // with no codes offered it finishes directly.
        if (codes.isNotEmpty() && enabledCodesIds.isEmpty()) {
            noCodeSelectedConfirmation = true
        } else {
            finishStep()
        }
    }

    private fun finishStep() {
        with(vm.state.form) {
            // The local codes shadows the form field only after this line, so the right side still
            // reads form.codes.
            val codes = codes.value.filter { it._value }.map { Integer.parseInt(it.id) }
            val activity = checkInViewModel
            // requireNotNull throws if interior or exterior cleanliness is still null; photos
            // without a localUrl are dropped.
            activity.setCleanliness(
                specialCleaning = isSpecialCleaningChecked.value,
                inside = requireNotNull(cleanlinessInterior.value),
                outside = requireNotNull(cleanlinessExterior.value),
                photos = vm.photoSession.photos.value.mapNotNull { it.localUrl },
                codes = codes,
                snow = isSnowChecked.value,
                rain = isRainChecked.value,
                defleet = isDefleetServiceChecked.value,
                workshop = isWorkshopServiceChecked.value
            )
            // The same empty result goes to both the navigation back stack and the fragment result
            // API under one key.
            findNavController().setResult(REQUEST_KEY, bundleOf())
            setFragmentResult(REQUEST_KEY, bundleOf())
            onFinished()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so the view model holds the check-in data before the screen
        // first composes.
        vm.setInitialData(checkInViewModel.checkInRequest, checkInViewModel.checkInSettingsValue)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Keeps the composition alive until the fragment's view lifecycle is destroyed rather
            // than when the view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // A constant key starts this collector once and keeps it running while the
                // composition lives.
                LaunchedEffect(key1 = null) {
                    vm.events.collect { event ->
                        when (event) {
                            is CheckInStepCleanlinessViewModel.EventData.CleanlinessFinished -> {
                                nextStep()
                            }
                        }
                    }
                }

                AppTheme {
                    CheckInStepCleanlinessScreen(vm)

                    if (noCodeSelectedConfirmation) {
                        ConfirmationModalBottomSheet(
                            description = stringResource(id = R.string.cleanliness_validation_no_code_selected),
                            onAccept = ::finishStep,
                            onDismissRequest = { noCodeSelectedConfirmation = false })
                    }
                }
            }
        }
    }
}

fun FirebaseAnalytics.logScreenEvent(screenName: String, clazz: KClass<*>) {
    // Logs the class's simple Java name as the screen class.
    logScreenEvent(screenName, clazz.java.simpleName)
}

fun FirebaseAnalytics.logScreenEvent(screenName: String, screenClass: String) {
    // Sends a standard screen_view event with both parameters.
    logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
        param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        param(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
    }
}
