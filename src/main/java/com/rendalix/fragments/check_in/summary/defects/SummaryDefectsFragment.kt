/*
 * Shows a summary list of the check-in damages held by the parent CheckInViewModel: exterior,
 * interior and technical groups, each under its own header, in one RecyclerView. When the view is
 * created, the adapter is installed first and then one snapshot of each group's
 * groupedDamages.value is built and submitted, so later changes are not observed here. Tapping a
 * row opens CheckinDamageDetailsFragment as a child dialog.
 */
package com.rendalix.fragments.check_in.summary.defects

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.rendalix.R
import com.rendalix.adapters.damages.DamagesAdapter
import com.rendalix.adapters.damages.toDamageNewItem
import com.rendalix.databinding.FragmentSummaryTabBinding
import com.rendalix.fragments.check_in.CheckInViewModel
import com.rendalix.fragments.check_in.GroupedDamages
import com.rendalix.fragments.check_in.damages.details.CheckinDamageDetailsFragment
import com.rendalix.utils.parentViewModels
import dagger.hilt.android.AndroidEntryPoint
import pl.velrabex.util.collection.join

@AndroidEntryPoint
class SummaryDefectsFragment : Hilt_SummaryDefectsFragment(R.layout.fragment_interior_damage_list),
                               DamagesAdapter.Listener {

    val binding: FragmentSummaryTabBinding by viewBinding(FragmentSummaryTabBinding::bind)

    private val vm: CheckInViewModel by parentViewModels()

    companion object {
        fun newInstance() = SummaryDefectsFragment()
    }

    override fun onClick(damageItem: DamagesAdapter.DamageOldItem) =
        with(damageItem.damageEntity) {
            // Old damages pass the inverted repaired flag along with their id.
            CheckinDamageDetailsFragment.newInstance(id, !this.repaired).show(childFragmentManager, "TAG")
        }

    override fun onClick(damageItem: DamagesAdapter.DamageNewItem) =
        CheckinDamageDetailsFragment.newInstance(damageItem.id).show(childFragmentManager, "TAG")

    private fun setupContent() {
        binding.recyclerview.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerview.adapter = DamagesAdapter(this)
    }

    fun buildList(): List<DamagesAdapter.Item> {
        val exteriorDamagesItems = damagesList(getString(R.string.exterior_damage), vm.externalDamageHelper.groupedDamages.value)
        val interiorDamagesItems = damagesList(getString(R.string.interior_damage), vm.internalDamageHelper.groupedDamages.value)
        val technicalDefectsItems = damagesList(getString(R.string.technical_defects), vm.technicalDamageHelper.groupedDamages.value)
        // Concatenates the sections in a fixed order: exterior, then interior, then technical.
        return listOf(exteriorDamagesItems, interiorDamagesItems, technicalDefectsItems).reduce { acc, list -> acc + list }
    }

    fun damagesList(header: String, groupedDamages: GroupedDamages): List<DamagesAdapter.Item> {
        // Both sorts are stable, so the second decides the main order and the first only breaks
        // ties. Items with old false come first, and within each old value, auto-detected items
        // come before the rest.
        val damagesItems = groupedDamages.allNewEntities.map { it.toDamageNewItem() }.sortedBy { it.damageEntity.autoDetect == null }
            .sortedBy { it.damageEntity.old }

        val oldDamagesItems = groupedDamages.addedRepairedDamages
            .map { DamagesAdapter.DamageOldItem(it, false) }

        return (damagesItems + oldDamagesItems).join(prefix = { DamagesAdapter.HeaderItem(header) })
    }


    /**
     * Relies on setupContent having already installed a DamagesAdapter, since the cast would fail
     * otherwise.
     */
    override fun notifyAtPosition(position: Int) {
        (binding.recyclerview.adapter as DamagesAdapter).notifyItemChanged(position)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before setupData, which casts the adapter that this call creates.
        setupContent()
        setupData()
    }

    fun setupData() {
        buildList().let { items ->
            (binding.recyclerview.adapter as DamagesAdapter).submitList(items) {
                // Runs in the submit callback, so the empty-state view changes only after the list
                // has been applied.
                binding.noDamages.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            }
        }

    }
}
