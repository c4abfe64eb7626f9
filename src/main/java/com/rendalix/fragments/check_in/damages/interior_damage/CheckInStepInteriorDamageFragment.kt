/*
 * Runs the interior-damage step of the check-in flow. When the view is created, it places either a
 * tab view or a list view in its container and wires the add button to a new-damage dialog. It
 * also ties the button's visibility to the catalogue flow for the life of the view. On finishing
 * the step, it reads the grouped damages once and refuses completion while any damage still needs
 * review. Otherwise it sends an empty result under REQUEST_KEY through both the fragment result
 * API and the navigation controller.
 */
package com.rendalix.fragments.check_in.damages.interior_damage

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController

import by.kirich1409.viewbindingdelegate.viewBinding

import com.rendalix.R
import com.rendalix.databinding.FragmentDamagesContainerBinding
import com.rendalix.fragments.check_in.damages.interior_damage.tabs.InteriorDamageListFragment
import com.rendalix.fragments.check_in.damages.interior_damage.tabs.InteriorDamageTabFragment
import com.rendalix.fragments.check_in.damages.new_damage.NewDamageDialog
import com.rendalix.fragments.childseatstock.AlertBottomSheet
import com.rendalix.fragments.ocr.camera.showOnce
import com.rendalix.repositories.api.response.SectionKey
import com.rendalix.test.CheckinStep
import com.rendalix.utils.setResult

import dagger.hilt.android.AndroidEntryPoint

import java.util.UUID

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking

import pl.velrabex.util.kotlin.flow.launchWithLifecycleOwner
import pl.velrabex.util.view.setOnSafeClickListener

@AndroidEntryPoint
class CheckInStepInteriorDamageFragment : Hilt_CheckInStepInteriorDamageFragment(R.layout.fragment_damages_container), HasCheckinStep {

    val binding by viewBinding(FragmentDamagesContainerBinding::bind)

    override val checkinStep: CheckinStep = CheckinStep.INTERNAL_DAMAGE

    companion object {
        /**
         * A new random key is made each time the process starts, so listeners must read this field
         * rather than copy its value.
         */
        val REQUEST_KEY = UUID.randomUUID().toString()

        fun newInstance() = CheckInStepInteriorDamageFragment()
    }

    private fun collectData() {
        // The add button is only offered when the catalogue has an interior section
        checkInViewModel.catalogue.onEach {
            binding.fab.isGone = !(it?.sections?.containsKey(SectionKey.Internal.key) == true)
        }.launchWithLifecycleOwner(viewLifecycleOwner)
    }

    private fun setupContent() {
        val pictogramSet = checkInViewModel.pictogramSet()

        // Only a non-null interior pictogram id selects the tab view; a missing pictogram set or
        // id falls back to the list view.
        val fragment: Fragment = if (pictogramSet?.getPictogramId(SectionKey.Internal) != null) {
            InteriorDamageTabFragment()
        } else {
            InteriorDamageListFragment()
        }

        binding.fab.setOnSafeClickListener {
            // Settings are read when the button is clicked, not when it is set up, so the dialog
            // gets the catalogue current at that moment, which may be null.
            val checkInSettings = checkInViewModel.checkInSettings.value
            NewDamageDialog
                .newInternal(
                    pictogramSet,
                    checkInSettings?.damageCatalogue
                )
                .showOnce(childFragmentManager, "TAG")
        }

        // Using replace means any child already in the container is swapped out, not stacked under
        // the new one.
        childFragmentManager
            .beginTransaction()
            .replace(binding.container.id, fragment)
            .commit()
    }

    private fun showReviewNeededAlert() {
        AlertBottomSheet.newInstance(
            descriptionResId = R.string.wenn_need_review_current_pass_alert_description,
            titleResId = R.string.wenn_need_review_current_pass_alert_title,
            iconResId = R.drawable.ic_baseline_info_24,
        )
            .showOnce(childFragmentManager, "tag")
    }

    override fun onFinishStepClick(): Boolean {
        // This blocks the calling thread until the flow emits its first value or ends. An empty
        // flow or a null count is treated as 0, so 2 pending reviews show the alert and return
        // false, while 0 lets the step finish.
        val mandatoryToReviewDamageCount = runBlocking {
            checkInViewModel.internalDamageHelper.groupedDamages.firstOrNull()?.mandatoryToReviewDamageCount
        } ?: 0

        return if (mandatoryToReviewDamageCount > 0) {
            showReviewNeededAlert()
            false
        } else {
            setFragmentResult(REQUEST_KEY, bundleOf())
            // Both channels get the same empty bundle, so listeners on either one learn the step
            // is done.
            findNavController().setResult(REQUEST_KEY, bundleOf())
            true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupContent()
        collectData()
    }
}
