/*
 * Runs the missing-equipment check-in step as a Compose screen backed by its own view model and
 * the inherited checkInViewModel. When the view is created, the form is seeded from the check-in
 * settings and any existing request. A finish click only asks the view model to submit. The view
 * model's MissingEquipmentFinished event then triggers nextStep, which copies the checked
 * equipment and photo paths into checkInViewModel, posts results and calls onFinished.
 */
package com.rendalix.fragments.check_in.missing_equipments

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
import com.rendalix.fragments.check_in.cleanliness.CheckInStepCleanlinessFragment
import com.rendalix.fragments.check_in.missing_equipments.CheckInStepMissingEquipmentsViewModel.EventData
import com.rendalix.test.CheckinStep
import com.rendalix.utils.setResult
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID

@AndroidEntryPoint
class CheckInStepMissingEquipmentsFragment : Hilt_CheckInStepMissingEquipmentsFragment() {

    val checkInStepMissingEquipmentsViewModel: CheckInStepMissingEquipmentsViewModel by viewModels()

    override val checkinStep: CheckinStep
        get() = CheckinStep.MISSING_EQUIPMENTS

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            // Ties the composition, and so the event collector below, to the view's lifecycle
            // rather than the fragment's.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // A constant key means the collector starts once when the composition starts and
                // is cancelled only when the composition is disposed.
                LaunchedEffect(null) {
                    checkInStepMissingEquipmentsViewModel.events.collect {
                        when (it) {
                            is EventData.MissingEquipmentFinished -> nextStep()
                        }
                    }
                }
                AppTheme {
                    CheckInStepMissingEquipmentsScreen(
                        vm = checkInStepMissingEquipmentsViewModel,
                    )
                }
            }
        }

    override fun onFinishStepClick(): Boolean {
        checkInStepMissingEquipmentsViewModel.onSubmit()
        // Returns false and leaves completion to nextStep, which runs once the view model emits
        // MissingEquipmentFinished.
        return false
    }

    private fun nextStep() {
        // Keeps only checked entries: for entries 3 and 7 with only 7 checked, the result is [7].
        val equipmentIds = checkInStepMissingEquipmentsViewModel.form.equipment.value
            .filter { it._value }
            .map { it.id }
            .map { it.toInt() }

        // Photos without a localUrl are dropped rather than passed on as nulls.
        val photoIds = checkInStepMissingEquipmentsViewModel.photoSession.photos.value
            .mapNotNull { it.localUrl }

        checkInViewModel.setMissingEquipment(
            equipmentIds,
            photoIds.toMutableList()
        )

        // Posts an empty result under the cleanliness step's key through both the navigation back
        // stack and the fragment result API, before onFinished runs.
        findNavController().setResult(CheckInStepCleanlinessFragment.REQUEST_KEY, bundleOf())

        setFragmentResult(
            CheckInStepCleanlinessFragment.REQUEST_KEY,
            bundleOf()
        )

        onFinished()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val equipment =
            checkInViewModel.checkInSettingsValue?.equipment?.equipment.orEmpty()
        // A null request gives an empty selection, so nothing starts out checked.
        val equipmentIds =
            checkInViewModel.checkInRequest?.equipment.orEmpty()

        // The retained form keeps the user's unsaved selections when the view is recreated.
        if (checkInStepMissingEquipmentsViewModel.form.equipment.value.isEmpty()) {
            checkInStepMissingEquipmentsViewModel.setInitialData(
                equipment = equipment,
                selectedIds = equipmentIds,
            )
        }
    }

    companion object {

        /**
         * Generated once per process, so the key stays the same within a run but changes on each
         * process start.
         */
        val REQUEST_KEY: String = UUID.randomUUID().toString()

        fun newInstance(): CheckInStepMissingEquipmentsFragment =
            CheckInStepMissingEquipmentsFragment()
    }
}
