/*
 * Hosts a two-page pager of interior damage views, a visual page and a list page, with swiping off
 * and the floating button hidden. CheckInViewModel is resolved from an ancestor fragment rather
 * than from this one. Once the view exists, it wires the pager and the tab titles. It then
 * forwards new-damage dialog results to the view model. It also mirrors the number of damages
 * still mandatory to review as a badge on the second tab.
 */
package com.rendalix.fragments.check_in.damages.interior_damage.tabs

import android.os.Bundle
import android.view.View
import androidx.core.util.Supplier
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.rendalix.R
import com.rendalix.databinding.FragmentContainerTabsBinding
import com.rendalix.fragments.check_in.CheckInViewModel
import com.rendalix.fragments.check_in.damages.new_damage.NewDamageDialog
import com.rendalix.toDebugString
import com.rendalix.utils.ViewModelStoreOwnerMarker
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import pl.velrabex.util.kotlin.flow.launchWithLifecycleOwner
import timber.log.Timber
import java.util.UUID

@AndroidEntryPoint
class InteriorDamageTabFragment : Hilt_InteriorDamageTabFragment(R.layout.fragment_container_tabs) {

    private val binding by viewBinding(FragmentContainerTabsBinding::bind)

    // The view model is shared with the closest parent fragment that declares it as owned.
    private val checkInViewModel by viewModels<CheckInViewModel>(
        ownerProducer = { findParentOwner() }
    )

    companion object {
        // A random UUID, so the value differs on every process start.
        val REQUEST_KEY: String = UUID.randomUUID().toString()

        fun newInstance() = InteriorDamageTabFragment()
    }

    /**
     * Each get() builds a new adapter owned by this fragment, so a recreated view gets a fresh
     * adapter.
     */
    private val tabAdapterProvider = Supplier {
        object : FragmentStateAdapter(this) {

            /**
             * Must match the branches in createFragment, where any position above 1 throws.
             */
            override fun getItemCount() = 2

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> InteriorDamageVisualFragment.newInstance()
                    1 -> InteriorDamageListFragment.newInstance()
                    else -> throw RuntimeException("No tab for $position")
                }
            }

        }
    }

    /**
     * Walks up the parent chain and stops at the first ViewModelStoreOwnerMarker whose
     * viewModelClasses() include CheckInViewModel. If none matches, the loop ends on null and
     * checkNotNull throws IllegalStateException.
     */
    private fun findParentOwner(): ViewModelStoreOwner {
        var parentFragment: Fragment? = parentFragment

        while (parentFragment != null) {
            if (parentFragment is ViewModelStoreOwnerMarker) {
                val keys = parentFragment.viewModelClasses()
                if (keys.contains(CheckInViewModel::class.java)) {
                    break
                }
            }

            parentFragment = parentFragment.parentFragment
        }

        return checkNotNull(parentFragment)
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Titles are picked by pager position, so the array needs at least two entries.
        tab.text = resources.getStringArray(R.array.exterior_damage_tabs)[position]
    }

    private fun collectData() {
        val interiorDamageHelper = checkInViewModel.internalDamageHelper
        // Collection is bound to the view lifecycle, so badge updates stop when the view is
        // destroyed.
        interiorDamageHelper.groupedDamages
            .map { it.mandatoryToReviewDamageCount }
            .onEach { updateTabDetectedDamagesCountBadge(it) }
            .launchWithLifecycleOwner(viewLifecycleOwner)
    }

    private fun setupFragmentResultListeners() {
        // Listens under the literal key "KEY_RESULT" on this fragment's parent fragment manager.
        setFragmentResultListener("KEY_RESULT") { key, bundle ->
            Timber.d("fragmentResultListener: key=$key, bundle=${bundle.toDebugString()}")
            // A null parse result makes requireNotNull throw, and that is logged like any other
            // failure rather than crashing.
            runCatching {
                val result = requireNotNull(NewDamageDialog.Result.fromBundle(bundle))
                checkInViewModel.addNewInteriorDamage(result.newEntity)
            }.onFailure {
                Timber.e(it)
            }
        }
    }

    private fun updateTabDetectedDamagesCountBadge(count: Int) {
        // A count of zero removes the badge instead of showing 0, while a count of 3 shows 3. The
        // safe call skips the update if the second tab does not exist.
        if (count == 0) {
            binding.tabLayout.getTabAt(1)?.removeBadge()
        }
        else {
            binding.tabLayout.getTabAt(1)?.apply {
                orCreateBadge.number = count
            }
        }
    }

    /**
     * The tabs are attached before collection starts, so the first emitted count already finds the
     * second tab.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupContent(binding)
        setupFragmentResultListeners()
        collectData()
    }

    fun setupContent(binding: FragmentContainerTabsBinding) {
        binding.pager.adapter = tabAdapterProvider.get()
        // Pages change only through the tabs.
        binding.pager.isUserInputEnabled = false
        TabLayoutMediator(binding.tabLayout, binding.pager, ::configureTab)
            .attach()

        binding.fab.isVisible = false
    }
}
