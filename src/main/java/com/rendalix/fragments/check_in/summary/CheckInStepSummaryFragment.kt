/*
 * Shows the check-in summary step as two tabs in a ViewPager2. The first tab holds
 * CheckInSummaryInfoFragment and the second holds SummaryDefectsFragment. Each tab is titled from
 * the summary_tabs string array by position. onViewCreated calls setupContent only after super, so
 * the binding reads a view that already exists.
 */
package com.rendalix.fragments.check_in.summary

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.rendalix.R
import com.rendalix.databinding.FragmentSummaryBinding
import com.rendalix.fragments.check_in.summary.defects.SummaryDefectsFragment
import com.rendalix.fragments.check_in.summary.information.CheckInSummaryInfoFragment
import com.rendalix.test.CheckinStep
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID

@AndroidEntryPoint
class CheckInStepSummaryFragment : Hilt_CheckInStepSummaryFragment(R.layout.fragment_summary) {

    override val checkinStep: CheckinStep = CheckinStep.SUMMARY

    val binding: FragmentSummaryBinding by viewBinding(FragmentSummaryBinding::bind)

    /**
     * Always returns true without checking anything.
     */
    override fun onFinishStepClick(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        setupContent(this)
    }

    fun setupContent(binding: FragmentSummaryBinding) = with(binding) {
        pager.adapter = SummaryTabAdapter(this@CheckInStepSummaryFragment)
        // Swiping is off, so pages change only when a tab is tapped through the mediator.
        pager.isUserInputEnabled = false

        TabLayoutMediator(
            tabLayout,
            pager
        ) { tab, position ->
            tab.text = resources.getStringArray(R.array.summary_tabs)[position]
        }.attach()
    }

    inner class SummaryTabAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        /**
         * This count must match createFragment, which handles only positions 0 and 1 and throws
         * for any other position.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> CheckInSummaryInfoFragment()
                1 -> SummaryDefectsFragment()
                else -> throw RuntimeException("No tab for $position")
            }
        }
    }

    companion object {
        /**
         * A new UUID is made each time the process starts. The key is stable within one run but
         * differs between runs.
         */
        val REQUEST_KEY = UUID.randomUUID().toString()

        fun newInstance() = CheckInStepSummaryFragment()
    }
}
