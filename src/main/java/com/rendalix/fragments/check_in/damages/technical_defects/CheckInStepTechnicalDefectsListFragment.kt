/*
 * Shows the technical-defects step of a check-in as a list of damages and decides whether the step
 * may be finished. When the view is created, it sets up the list adapter and the add button,
 * registers a listener for new-damage dialog results, and starts collecting grouped damages and
 * the catalogue from the shared checkInViewModel. The add button opens a dialog whose result
 * returns under "KEY_RESULT" and is handed to the view model; that changes the grouped-damages
 * flow, which in turn re-renders the list. Finishing the step publishes an empty result under
 * REQUEST_KEY through both the fragment manager and the navigation controller.
 */
package com.rendalix.fragments.check_in.damages.technical_defects

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.rendalix.R
import com.rendalix.adapters.damages.DamagesAdapter
import com.rendalix.adapters.damages.toCheckinVhItemList
import com.rendalix.databinding.FragmentTechnicalDefectsListBinding
import com.rendalix.fragments.check_in.GroupedDamages
import com.rendalix.fragments.check_in.damages.details.CheckinDamageDetailsFragment
import com.rendalix.fragments.check_in.damages.new_damage.NewDamageDialog
import com.rendalix.fragments.check_in.damages.review.DamageReviewFragment
import com.rendalix.fragments.childseatstock.AlertBottomSheet
import com.rendalix.fragments.ocr.camera.showOnce
import com.rendalix.repositories.api.damage.DamageOldEntity
import com.rendalix.repositories.api.response.SectionKey
import com.rendalix.test.CheckinStep
import com.rendalix.toDebugString
import com.rendalix.utils.setResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import pl.velrabex.util.kotlin.flow.launchWithLifecycleOwner
import pl.velrabex.util.view.setOnSafeClickListener
import pl.velrabex.util.view.visibilityByBoolean
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import java.util.UUID

/**
 * A simple [Fragment] subclass.
 * Use the [CheckInStepTechnicalDefectsListFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
@AndroidEntryPoint
class CheckInStepTechnicalDefectsListFragment : Hilt_CheckInStepTechnicalDefectsListFragment(R.layout.fragment_technical_defects_list),
    DamagesAdapter.Listener,
    DamagesAdapter.ReviewDamageListener {

    val binding: FragmentTechnicalDefectsListBinding by viewBinding(FragmentTechnicalDefectsListBinding::bind)

    override val checkinStep: CheckinStep = CheckinStep.TECHNICAL_DEFECTS

    /**
     * Both onClick overloads open the same details sheet: old items pass their entity id, and new
     * items pass their own id.
     */
    override fun onClick(damageItem: DamagesAdapter.DamageOldItem) {
        CheckinDamageDetailsFragment.newInstance(damageItem.damageEntity.id).show(childFragmentManager, "TAG")
    }

    override fun onClick(damageItem: DamagesAdapter.DamageNewItem) {
        CheckinDamageDetailsFragment.newInstance(damageItem.id).show(childFragmentManager, "TAG")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setupContent()
        setupFragmentResultListeners()
        collectData()
    }


    /**
     * If pictogramSet() throws or returns null, the failure is logged and no review sheet is
     * shown.
     */
    override fun onReviewClick(damageItem: DamageOldEntity) {
        val pictogramSet = runCatching {
            requireNotNull(checkInViewModel.pictogramSet())
        }.onFailure {
            Timber.e(it)
        }.getOrNull() ?: return

        val fragment = DamageReviewFragment.newInstance(damageItem.id.toString(), pictogramSet)
        fragment.showOnce(childFragmentManager, "TAG")
    }

    /**
     * Reads the first grouped-damages value with runBlocking, so the calling thread waits until
     * the flow emits or completes. A flow that completes without a value counts as 0 pending
     * reviews. Returns false and shows an alert while any damage still needs review.
     */
    override fun onFinishStepClick(): Boolean {
        val mandatoryToReviewDamageCount = runBlocking {
            checkInViewModel.technicalDamageHelper.groupedDamages.firstOrNull()?.mandatoryToReviewDamageCount ?: 0
        }
        if (mandatoryToReviewDamageCount > 0) {
            showReviewNeededAlert()
            return false
        }
        // The bundles are empty because the key alone signals that the step is done.
        setFragmentResult(REQUEST_KEY, bundleOf())
        findNavController().setResult(REQUEST_KEY, bundleOf())
        return true
    }

    private fun collectData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels rendering of an older emission when a newer one arrives.
            // Collection stops once the view lifecycle falls below CREATED.
            checkInViewModel.technicalDamageHelper.groupedDamages.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
                .collectLatest {
                    renderDamages(it)
                }
        }

        checkInViewModel.catalogue.onEach {
            // The add button is visible only when the catalogue contains a Technical section; a
            // null catalogue or null sections hides it.
            binding.fab.isVisible = it?.sections?.containsKey(SectionKey.Technical.key) == true
        }.launchWithLifecycleOwner(viewLifecycleOwner)
    }

    fun renderDamages(damages: GroupedDamages) {
        val list = requireContext().toCheckinVhItemList(damages)
        // The empty-state view is shown only when the built list has no items.
        binding.noDamages.visibilityByBoolean(list.isEmpty())
        (binding.recyclerview.adapter as DamagesAdapter).submitList(list)
    }

    fun FragmentTechnicalDefectsListBinding.setupContent() {
        recyclerview.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // renderDamages and notifyAtPosition cast the recycler adapter to DamagesAdapter, so it
        // must be set here before collectData starts.
        recyclerview.adapter = DamagesAdapter(this@CheckInStepTechnicalDefectsListFragment)
        fab.setOnSafeClickListener {
            showNewTechnicalDefectDialog()
        }
    }

    fun Fragment.showNewTechnicalDefectDialog() {
        // The dialog is shown on parentFragmentManager, the same manager that the KEY_RESULT
        // listener registered by setFragmentResultListener listens on.
        NewDamageDialog.newTechnical(checkInViewModel.checkInSettings.value?.damageCatalogue).showOnce(parentFragmentManager, "TAG")
    }

    private fun setupFragmentResultListeners() {
        setFragmentResultListener("KEY_RESULT") { key, bundle ->
            Timber.d("fragmentResultListener: key=$key, bundle=${bundle.toDebugString()}")
            // A bundle that cannot be parsed or yields a null result is logged rather than
            // crashing the fragment.
            runCatching {
                val result = NewDamageDialog.Result.fromBundle(bundle)
                checkInViewModel.addNewTechnicalDamage(requireNotNull(result).newEntity)
            }.onFailure {
                Timber.e(it)
            }
        }
    }

    private fun showReviewNeededAlert() {
        AlertBottomSheet.newInstance(
            descriptionResId = R.string.wenn_need_review_current_pass_alert_description,
            titleResId = R.string.wenn_need_review_current_pass_alert_title,
            iconResId = R.drawable.ic_baseline_info_24
        ).showOnce(childFragmentManager, "tag")
    }

    /**
     * Redraws a single row in place without resubmitting the list.
     */
    override fun notifyAtPosition(position: Int) {
        (binding.recyclerview.adapter as DamagesAdapter).notifyItemChanged(position)
    }

    companion object {
        fun newInstance(): CheckInStepTechnicalDefectsListFragment {
            val fragment = CheckInStepTechnicalDefectsListFragment()
            return fragment
        }

        /**
         * A random UUID is generated once, when the companion object is initialised, so it differs
         * between process launches; listeners must read this field rather than a literal string.
         */
        val REQUEST_KEY = UUID.randomUUID().toString()
    }
}
