/*
 * Shows the exterior-damage check-in step as a two-tab pager with a floating add button. The
 * button opens a new-damage dialog, and any result posted under "KEY_RESULT" is parsed and handed
 * to the shared check-in view model. Two flows from that view model drive the screen: the
 * catalogue decides whether the add button is visible, and the count of damages still needing
 * review sets a badge on the second tab. Finishing the step is refused, with an alert, while that
 * count is above zero.
 */
package com.rendalix.fragments.check_in.damages.exterior_damage

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.core.util.Supplier
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.viewpager2.adapter.FragmentStateAdapter

import by.kirich1409.viewbindingdelegate.viewBinding

import com.rendalix.R
import com.rendalix.toDebugString
import com.rendalix.databinding.FragmentContainerTabsBinding
import com.rendalix.fragments.check_in.damages.exterior_damage.tabs.ExteriorDamageListFragment
import com.rendalix.fragments.check_in.damages.exterior_damage.tabs.ExteriorDamageVisualFragment
import com.rendalix.fragments.check_in.damages.new_damage.NewDamageDialog
import com.rendalix.fragments.childseatstock.AlertBottomSheet
import com.rendalix.fragments.ocr.camera.showOnce
import com.rendalix.repositories.api.response.SectionKey
import com.rendalix.test.CheckinStep
import com.google.android.material.tabs.TabLayoutMediator

import dagger.hilt.android.AndroidEntryPoint

import java.util.UUID

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import pl.velrabex.util.kotlin.flow.launchWithLifecycleOwner
import pl.velrabex.util.view.setOnSafeClickListener

import timber.log.Timber

@AndroidEntryPoint
class CheckInStepExteriorDamageFragment : Hilt_CheckInStepExteriorDamageFragment(
    R.layout.fragment_container_tabs,
) {

    override val checkinStep: CheckinStep
        get() = CheckinStep.EXTERNAL_DAMAGE

    val binding by viewBinding(FragmentContainerTabsBinding::bind)

    /**
     * Each get() builds a new adapter owned by this fragment; position 0 is the visual tab, 1 the
     * list tab, and any other position throws.
     */
    private val tabAdapterProvider = Supplier {
        object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2
            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> ExteriorDamageVisualFragment()
                1 -> ExteriorDamageListFragment()
                else -> throw RuntimeException("No tab for $position")
            }
        }
    }

    /**
     * The getter makes a new strategy on every access; labels are read by position from the string
     * array, so it needs at least two entries.
     */
    val tabConfigurationStrategy
        get() = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            tab.text = resources.getStringArray(R.array.exterior_damage_tabs)[position]
        }

    /**
     * setupContent must run before collectData, because the badge update looks up tab 1, which
     * exists only after the mediator is attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupContent()
        setupFragmentResultListeners()
        collectData()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupContent() {
        binding.pager.adapter = tabAdapterProvider.get()
        // Swiping is off, so pages change only by tapping tabs.
        binding.pager.isUserInputEnabled = false
        TabLayoutMediator(binding.tabLayout, binding.pager, tabConfigurationStrategy).attach()

        binding.fab.setOnSafeClickListener {
            // If the pictogram set is null or its lookup throws, the error is logged and the click
            // opens nothing.
            runCatching { requireNotNull(checkInViewModel.pictogramSet()) }.onFailure { Timber.e(it) }.getOrNull()
                ?.let { pictogramSet ->
                    NewDamageDialog.newExternal(
                        pictogramSet = pictogramSet,
                        catalogue = checkInViewModel.checkInSettings.value?.damageCatalogue,
                    ).showOnce(parentFragmentManager, "TAG")
                }
        }
    }

    private fun setupFragmentResultListeners() {

        setFragmentResultListener("KEY_RESULT") { requestKey, bundle ->
            Timber.d("fragmentResultListener: key=$requestKey, bundle=${bundle.toDebugString()}")
            // Parse or add failures are logged instead of crashing; a null parse result adds
            // nothing.
            runCatching {
                NewDamageDialog.Result.fromBundle(bundle)?.also {
                    checkInViewModel.addNewExteriorDamage(it.newEntity)
                }
            }.onFailure { Timber.e(it) }
        }
    }

    fun collectData() {
        // The add button is shown only when the catalogue covers every exterior section
        checkInViewModel.catalogue.onEach { catalogue ->
            val allSectionsAreVisible = setOf(
                SectionKey.Front,
                SectionKey.Left,
                SectionKey.Right,
                SectionKey.Rear,
                SectionKey.Roof,
            ).all {
                // The check passes only if all five keys are present; a null catalogue or null
                // sections hides the button.
                catalogue?.sections?.containsKey(it.key) == true
            }
            binding.fab.isVisible = allSectionsAreVisible
        }.launchWithLifecycleOwner(viewLifecycleOwner)

        // The badge is refreshed on every emission of the review-needed count.
        checkInViewModel.externalDamageHelper.groupedDamages
            .map { damages -> damages.mandatoryToReviewDamageCount }
            .onEach(::updateTabDetectedDamagesCountBadge)
            .launchWithLifecycleOwner(viewLifecycleOwner)
    }

    fun showReviewNeededAlert() {
        AlertBottomSheet.newInstance(
            descriptionResId = R.string.wenn_need_review_current_pass_alert_description,
            titleResId = R.string.wenn_need_review_current_pass_alert_title,
            iconResId = R.drawable.ic_baseline_info_24,
        ).showOnce(childFragmentManager, "tag")
    }

    override fun onFinishStepClick(): Boolean {
        // runBlocking holds the calling thread until the flow emits its first value or completes;
        // an empty flow or a null value counts as 0.
        val reviewNeededCount = runBlocking {
            checkInViewModel.externalDamageHelper.groupedDamages.firstOrNull()?.mandatoryToReviewDamageCount ?: 0
        }
        // A count of 3, for example, shows the alert and returns false, which keeps the user on
        // this step; 0 lets the step finish.
        return if (reviewNeededCount > 0) {
            showReviewNeededAlert()
            false
        } else true
    }

    /**
     * Tab 1 is the list tab; 0 removes its badge, and any other count creates the badge if
     * missing, so 4 shows "4".
     */
    fun updateTabDetectedDamagesCountBadge(count: Int) {
        if (count == 0) {
            binding.tabLayout.getTabAt(1)?.removeBadge()
        } else {
            binding.tabLayout.getTabAt(1)?.orCreateBadge?.number = count
        }
    }

    companion object {
        /**
         * A new random value is generated each time the process starts, so it does not survive a
         * restart.
         */
        val REQUEST_KEY = UUID.randomUUID().toString()
        fun newInstance() = CheckInStepExteriorDamageFragment()
    }
}
