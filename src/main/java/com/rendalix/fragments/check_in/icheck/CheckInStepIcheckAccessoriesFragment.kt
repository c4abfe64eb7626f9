/*
 * Hosts one check-in step where the user picks iCheck accessories on a Compose screen backed by a
 * retained view model. When the view is created, it seeds the form from the check-in settings and
 * any saved request. The finish action asks the view model to submit, and the view model's
 * finished event drives nextStep. That stores the chosen ids, notifies the cleanliness step and
 * ends this step.
 */
package com.rendalix.fragments.check_in.icheck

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
import com.rendalix.test.CheckinStep
import com.rendalix.utils.setResult
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID

@AndroidEntryPoint
class CheckInStepIcheckAccessoriesFragment() : Hilt_CheckInStepIcheckAccessoriesFragment() {
    companion object {
        /**
         * A new random value is made once per process, so it matches only within the same run.
         */
        val REQUEST_KEY = UUID.randomUUID().toString()

        fun newInstance(): CheckInStepIcheckAccessoriesFragment {
            return CheckInStepIcheckAccessoriesFragment()
        }
    }

    val vm: CheckInStepIcheckAccessoriesViewModel by viewModels()

    override val checkinStep: CheckinStep = CheckinStep.ICHECK_ACCESSORIES

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val oldEquipment = checkInViewModel.checkInSettingsValue?.iCheck?.accessories ?: listOf()
        // With no saved accessories in the request, the settings list also serves as the
        // selection.
        val selectedEquipment = checkInViewModel.checkInRequest?.iCheck?.accessories ?: oldEquipment
        // The retained form keeps the user's unsaved selections when the view is recreated.
        if (vm.form.equipment.value.isEmpty()) {
            vm.setInitialData(oldEquipment, selectedEquipment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ComposeView(requireContext()).apply {
        // The event collector below stops when the view's lifecycle is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            LaunchedEffect(Unit) {
                vm.events.collect { event ->
                    when(event) {
                        is CheckInStepIcheckAccessoriesViewModel.EventData.IcheckAccessoriesFinished -> {
                            nextStep()
                        }
                    }
                }
            }

            AppTheme {
                CheckInStepIcheckAccessoriesScreen(vm)
            }
        }
    }

    override fun onFinishStepClick(): Boolean {
        vm.onSubmit()
        // Submission does not finish the step here. The step continues only when the view model
        // emits IcheckAccessoriesFinished.
        return false
    }

    fun nextStep() {
        // Only entries whose _value is true are kept. For example, flags true, false, true store
        // two ids.
        checkInViewModel.setIcheck(vm.form.equipment.value.filter { it._value }.map { it.id })

        findNavController().setResult(
            requestKey = CheckInStepCleanlinessFragment.REQUEST_KEY,
            bundleOf()
        )
        // The same empty result goes out through both the navigation back stack and the fragment
        // result API.
        setFragmentResult(requestKey = CheckInStepCleanlinessFragment.REQUEST_KEY, bundleOf())

        onFinished()
    }
}
