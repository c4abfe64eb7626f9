/*
 * Lists a check-in's exterior damages and opens detail or review dialogs for them. Grouped damages
 * flow from the CheckInViewModel's externalDamageHelper. Each emission becomes an item list that
 * goes to a DamagesAdapter, and the empty-state view is toggled to match. The fragment is the
 * adapter's listener. Taps on old or new items open CheckinDamageDetailsFragment, while review
 * taps open a review dialog, but only when the viewmodel has a pictogram set. onViewCreated must
 * install the adapter before collection starts, because rendering and row refreshes cast it back
 * to DamagesAdapter.
 */
package com.rendalix.fragments.check_in.damages.exterior_damage.tabs

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.rendalix.R
import com.rendalix.adapters.damages.DamagesAdapter
import com.rendalix.adapters.damages.toCheckinVhItemList
import com.rendalix.databinding.FragmentExteriorDamageListBinding
import com.rendalix.fragments.check_in.CheckInViewModel
import com.rendalix.fragments.check_in.GroupedDamages
import com.rendalix.fragments.check_in.damages.details.CheckinDamageDetailsFragment
import com.rendalix.fragments.check_in.damages.review.DamageReviewFragment
import com.rendalix.fragments.check_in.damages.wen.WennDamageReviewFragment
import com.rendalix.fragments.ocr.camera.showOnce
import com.rendalix.repositories.api.damage.DamageOldEntity
import com.rendalix.utils.parentViewModels

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import pl.velrabex.util.view.visibilityByBoolean

import timber.log.Timber

@StabilityInferred(parameters = 0)
@AndroidEntryPoint
class ExteriorDamageListFragment :
        Hilt_ExteriorDamageListFragment(R.layout.fragment_exterior_damage_list), DamagesAdapter.ExtendedDamageListener {

    companion object {
        fun newInstance() = ExteriorDamageListFragment()
    }

    /**
     * The grouped damages this list renders and the pictogram set the review dialogs need both
     * come from this viewmodel.
     */
    private val checkInViewModel: CheckInViewModel by parentViewModels()

    /**
     * Bound from the fragment's inflated layout, so it is only usable while the view exists, from
     * onViewCreated on.
     */
    val binding: FragmentExteriorDamageListBinding by viewBinding(FragmentExteriorDamageListBinding::bind)

    /**
     * Called back by the adapter to redraw a single row. The cast relies on the adapter set in
     * onViewCreated.
     */
    override fun notifyAtPosition(position: Int) {
        (binding.recyclerview.adapter as DamagesAdapter).notifyItemChanged(position)
    }

    override fun onClick(damageItem: DamagesAdapter.DamageOldItem) {
        Timber.d("onClick: $damageItem")
        // The second argument is the inverse of repaired, so a repaired damage passes false and an
        // unrepaired one passes true.
        CheckinDamageDetailsFragment.newInstance(
                        damageItem.damageEntity.id,
                        !damageItem.damageEntity.repaired
                )
                .showOnce(childFragmentManager, "ExteriorDamageListFragment")
    }

    override fun onReviewClick(damageItem: DamageOldEntity) {
        Timber.d("onReviewClick: $damageItem")
        // requireNotNull turns a null pictogram set into an exception, which runCatching catches
        // and logs. getOrNull then yields null and the elvis returns, so no review dialog opens.
        val sourceSet =
                runCatching { requireNotNull(checkInViewModel.pictogramSet()) }
                        .onFailure { Timber.e(it) }
                        .getOrNull()
                        ?: return
        DamageReviewFragment.newInstance(
                        damageItem.id.toString(),
                        sourceSet
                )
                .showOnce(childFragmentManager, "ExteriorDamageListFragment")
    }

    override fun onClick(damageItem: DamagesAdapter.DamageNewItem) {
        Timber.d("onClick: $damageItem")
        // New items open the same details dialog with only the id and no second flag.
        CheckinDamageDetailsFragment.newInstance(damageItem.id)
                .showOnce(childFragmentManager, "ExteriorDamageListFragment")
    }

    override fun onReviewClick(damageItem: DamagesAdapter.DamageFromExternalSource) {
        Timber.d("onReviewClick: $damageItem")
        val sourceSet =
                runCatching { requireNotNull(checkInViewModel.pictogramSet()) }
                        .onFailure { Timber.e(it) }
                        .getOrNull()
                        ?: return
        WennDamageReviewFragment.newInstance(
                        damageItem.wannDamage.id,
                        sourceSet
                )
                .showOnce(childFragmentManager, "ExteriorDamageListFragment")
    }

    /**
     * The adapter is set before the collector is launched, so renderDamages always finds a
     * DamagesAdapter to cast.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerview.run {
            layoutManager = LinearLayoutManager(this@ExteriorDamageListFragment.context, RecyclerView.VERTICAL, false)
            adapter = DamagesAdapter(this@ExteriorDamageListFragment)
        }

        // observer for damages
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs while the view lifecycle is at least CREATED, so it stops when the
            // view is destroyed. renderDamages does not suspend, so collectLatest renders each
            // value that reaches it in full.
            checkInViewModel.externalDamageHelper.groupedDamages.flowWithLifecycle(
                            viewLifecycleOwner.lifecycle,
                            Lifecycle.State.CREATED
                    )
                    .collectLatest { renderDamages(it) }
        }
    }

    private fun renderDamages(groupedDamages: GroupedDamages) {
        // Converting needs a Context, and requireContext throws if the fragment is detached at
        // that moment.
        val converted = requireContext().toCheckinVhItemList(groupedDamages)
        // The no-damages view is shown only when the conversion yields zero items, whatever the
        // groups held.
        binding.noDamages.visibilityByBoolean(converted.isEmpty())
        val adapter = binding.recyclerview.adapter as DamagesAdapter
        adapter.submitList(converted)
    }
}
