/*
 * Shows the last check-in step as a Compose screen and writes its result into the shared check-in
 * view model. onViewCreated seeds the step's view model once. A finish click only calls onSubmit.
 * The later LastStepFinished event drives nextStep, which stores the note, the action ids and the
 * photo paths, then finishes the step.
 */
package com.rendalix.fragments.check_in.last_step

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.rendalix.compose.theme.AppTheme
import com.rendalix.test.CheckinStep
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CheckInStepLastStepFragment : Hilt_CheckInStepLastStepFragment() {

    override val checkinStep: CheckinStep = CheckinStep.LAST_STEP

    val checkInStepLastStepViewModel: CheckInStepLastStepViewModel by viewModels()

    /**
     * Kept on the fragment instance, not the view, so it stays true when the view is rebuilt from
     * the back stack.
     */
    private var initialDataSet = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // A constant key starts the collector once per composition, and it is cancelled
                // when the composition is disposed.
                LaunchedEffect(key1 = null) {
                    checkInStepLastStepViewModel.events.collect { event ->
                        when (event) {
                            is CheckInStepLastStepViewModel.EventData.LastStepFinished -> nextStep()
                        }
                    }
                }
                AppTheme {
                    CheckInStepLastStepScreen(checkInStepLastStepViewModel)
                }
            }
        }
    }

    override fun onFinishStepClick(): Boolean {
        checkInStepLastStepViewModel.onSubmit()
        // The step advances only later, when nextStep runs on the LastStepFinished event.
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = checkInViewModel.checkInSettingsValue?.lastStep?.actions
        // Returning from the back stack gives no saved state, so only the flag keeps edited data
        // from being overwritten by a second seeding.
        if (savedInstanceState == null && !initialDataSet) {
            checkInStepLastStepViewModel.setInitialData(checkInViewModel.checkInRequest, list)
        }
        initialDataSet = true
    }

    private fun nextStep() {
        val form = checkInStepLastStepViewModel.state
        // An unchecked note is sent as an empty string even if text was typed, and photos without
        // a local URL are dropped.
        checkInViewModel.setLastStep(
            note = if (form.form.isNoteChecked.value) form.form.note.value else "",
            actions = form.selectedIds,
            photos = form.photoSession.photos.value.mapNotNull { it.localUrl }
                .toMutableList()
        )
        onFinished()
    }

    companion object {
        fun newInstance() = CheckInStepLastStepFragment()
    }

}
