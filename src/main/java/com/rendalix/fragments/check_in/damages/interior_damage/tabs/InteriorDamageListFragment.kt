/*
 * Shows the interior damages recorded during check-in as a list and lets the user open, review or
 * add a damage. When the view is created, a vertical list gets a DamagesAdapter, and the view
 * model's grouped interior damages are collected into renderDamages. renderDamages turns them into
 * adapter rows and shows the empty-state view when there are none. Clicks on list rows open detail
 * or review dialogs in the child fragment manager. A fragment-result listener takes new damages
 * from NewDamageDialog results and hands them to the view model, whose flow then re-renders the
 * list.
 */
package com.rendalix.fragments.check_in.damages.interior_damage.tabs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.rendalix.R
import com.rendalix.adapters.damages.DamagesAdapter
import com.rendalix.adapters.damages.toCheckinVhItemList
import com.rendalix.databinding.FragmentInteriorDamageListBinding
import com.rendalix.fragments.check_in.CheckInViewModel
import com.rendalix.fragments.check_in.GroupedDamages
import com.rendalix.fragments.check_in.damages.details.CheckinDamageDetailsFragment
import com.rendalix.fragments.check_in.damages.new_damage.NewDamageDialog
import com.rendalix.fragments.check_in.damages.review.DamageReviewFragment
import com.rendalix.fragments.ocr.camera.showOnce
import com.rendalix.repositories.api.damage.DamageOldEntity
import com.rendalix.toDebugString
import com.rendalix.utils.parentViewModels
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import pl.velrabex.util.view.visibilityByBoolean
import timber.log.Timber

@AndroidEntryPoint
class InteriorDamageListFragment : Hilt_InteriorDamageListFragment(R.layout.fragment_interior_damage_list),
    DamagesAdapter.Listener, DamagesAdapter.ReviewDamageListener {

    /**
     * Bound lazily from the fragment's view, so it may only be read between onViewCreated and the
     * view's destruction.
     */
    val binding: FragmentInteriorDamageListBinding by viewBinding(FragmentInteriorDamageListBinding::bind)

    private val checkInViewModel by parentViewModels<CheckInViewModel>()

    companion object {
        fun newInstance(): InteriorDamageListFragment =
            InteriorDamageListFragment()

        // Computed once when the companion is initialised, so the value differs on each process
        // start and cannot be relied on across restarts.
        val REQUEST_KEY = UUID.randomUUID().toString()
    }

    override fun onClick(damageItem: DamagesAdapter.DamageOldItem) {
        // Old-style items are looked up by the id of their wrapped entity, while new items (below)
        // carry their own id.
        CheckinDamageDetailsFragment.newInstance(damageItem.damageEntity.id)
            .showOnce(childFragmentManager, "TAG")
    }

    override fun onClick(damageItem: DamagesAdapter.DamageNewItem) {
        CheckinDamageDetailsFragment.newInstance(damageItem.id)
            .showOnce(childFragmentManager, "TAG")
    }

    /**
     * Called only from the flow collector started in setupContent, after the adapter has been set,
     * so the cast to DamagesAdapter holds.
     */
    private fun renderDamages(damages: GroupedDamages) {
        val adapterList = requireContext().toCheckinVhItemList(damages)
        // The placeholder is visible only when the mapped list is empty, for example when there
        // are no grouped damages.
        binding.noDamages.visibilityByBoolean(adapterList.isEmpty())
        (binding.recyclerview.adapter as DamagesAdapter).submitList(adapterList)
    }

    override fun notifyAtPosition(position: Int) {
        (binding.recyclerview.adapter as DamagesAdapter).notifyItemChanged(position)
    }


    //region ReviewDamageListener
    override fun onReviewClick(damageItem: DamageOldEntity) {
        // If pictogramSet() returns null, requireNotNull throws, the exception is logged and no
        // review dialog is opened.
        runCatching { requireNotNull(checkInViewModel.pictogramSet()) }
            .onFailure { Timber.e(it) }
            .getOrNull()
            ?.let { pictogramSet ->
                DamageReviewFragment.newInstance(damageItem.id.toString(), pictogramSet)
                    .showOnce(childFragmentManager, "TAG")
            }
    }
    //endregion

    //region LifecycleListeners
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            setupContent()
            // The fragment-ktx helper registers on the parent fragment manager under "KEY_RESULT",
            // so a result sent with that key reaches this listener.
            setFragmentResultListener("KEY_RESULT") { requestKey, result ->
                Timber.d("fragmentResultListener: key=$requestKey, bundle=${result.toDebugString()}")
                runCatching {
                    // A bundle that fromBundle cannot read gives null, and requireNotNull turns
                    // that into a logged failure instead of a crash.
                    val newDamage = requireNotNull(NewDamageDialog.Result.fromBundle(result))
                    checkInViewModel.addNewInteriorDamage(newDamage.newEntity)
                }.onFailure { Timber.e(it) }
            }
        }
    }
    //endregion

    fun FragmentInteriorDamageListBinding.setupContent() {
        // Vertical and not reversed, so the first adapter item is shown at the top.
        recyclerview.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerview.adapter = DamagesAdapter(this@InteriorDamageListFragment)
        // Re-render the list whenever the grouped interior damages change
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs while the view lifecycle is at least CREATED, so it stops when the
            // view is destroyed. collectLatest cancels an unfinished render when a newer value
            // arrives.
            checkInViewModel.internalDamageHelper.groupedDamages
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
                .collectLatest(::renderDamages)
        }
    }
}
