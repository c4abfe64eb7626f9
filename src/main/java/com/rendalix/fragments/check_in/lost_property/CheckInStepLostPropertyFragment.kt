/*
 * Runs the lost-property step of check-in: it seeds its view model once with the request's
 * lost-property list, shows the Compose screen, and waits for the view model's finish event. A
 * finish click only asks the view model to submit. Completion happens later, when
 * LostPropertyFinished is collected: nextStep copies item names and local photo paths into
 * checkInViewModel, posts empty results under REQUEST_KEY and calls onFinished.
 */
package com.rendalix.fragments.check_in.lost_property

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.rendalix.compose.theme.AppTheme
import com.rendalix.test.CheckinStep
import com.rendalix.utils.setResult
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID

@AndroidEntryPoint
class CheckInStepLostPropertyFragment : Hilt_CheckInStepLostPropertyFragment() {

    override val checkinStep: CheckinStep
        get() = CheckinStep.LOST_PROPERTY

    val checkInStepLostPropertyViewModel: CheckInStepLostPropertyViewModel by viewModels()

    /**
     * Outlives view recreation on the back stack, where savedInstanceState is null too, so the
     * list is not seeded a second time.
     */
    private var initialDataSet = false

    override fun onFinishStepClick(): Boolean {
        checkInStepLostPropertyViewModel.onSubmit()
        // Submission finishes asynchronously; nextStep runs only when the view model emits
        // LostPropertyFinished.
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no request, or no list in it, the screen starts empty. A recreated view keeps the
        // user's unsaved entries.
        if (savedInstanceState == null && !initialDataSet) {
            // The ArrayList copy gives the view model its own list, so edits do not touch the
            // request's list.
            checkInStepLostPropertyViewModel.setInitialData(
                ArrayList(checkInViewModel.checkInRequest?.lostProperty ?: arrayListOf())
            )
        }
        initialDataSet = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The constant key starts collection once per composition; it is cancelled when
                // the composition is disposed on view-tree destruction.
                LaunchedEffect(null) {
                    checkInStepLostPropertyViewModel.events.collect { eventData ->
                        when (eventData) {
                            is CheckInStepLostPropertyViewModel.EventData.LostPropertyFinished -> {
                                nextStep()
                            }
                        }
                    }
                }
                AppTheme {
                    CheckInStepLostPropertyScreen(checkInStepLostPropertyViewModel)
                }
            }
        }
    }

    private fun nextStep() {
        val state = checkInStepLostPropertyViewModel.state
        // Photos without a localUrl are dropped: three photos with one lacking it yield two paths.
        checkInViewModel.setLostProperty(
            list = state.properties.map { it.name },
            photos = state.photoSession.photos.value.mapNotNull { it.localUrl }.toMutableList()
        )
        // Report completion both to the navigation back stack and to the fragment result listeners
        findNavController().setResult(REQUEST_KEY, bundleOf())
        setFragmentResult(REQUEST_KEY, bundleOf())
        onFinished()
    }

    companion object {
        /**
         * Random per process, so listeners must read this field rather than a fixed string.
         */
        val REQUEST_KEY = UUID.randomUUID().toString()
        fun newInstance() = CheckInStepLostPropertyFragment()
    }
}
