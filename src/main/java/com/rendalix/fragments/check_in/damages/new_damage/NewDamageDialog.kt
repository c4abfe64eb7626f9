/*
 * A full-screen dialog that guides the user through adding a damage as a stack of child fragments:
 * an optional pictogram selector, a step for marking a point on a pictogram, and a damage data
 * form. The factory functions set the arguments, and start uses them to choose the first step.
 * Each step reports back through a child fragment result, and the listeners chain it to the next
 * step. The form's result is sent to the parent under KEY_RESULT as a Gson-serialized Result, and
 * then the dialog closes. Back pops one step and closes the dialog on the first step.
 */
package com.rendalix.fragments.check_in.damages.new_damage

import android.app.Dialog
import android.graphics.PointF
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.rendalix.R
import com.rendalix.di.GsonProvider
import com.rendalix.repositories.api.damage.DamageNewEntity
import com.rendalix.repositories.api.damage.DamageWrapper
import com.rendalix.repositories.api.response.DamageCatalogueMetadataDto
import com.rendalix.repositories.api.response.PictogramSet
import com.rendalix.repositories.api.response.SectionKey
import com.rendalix.toDebugString
import com.rendalix.utils.setChildFragmentResultListener
import dagger.hilt.android.AndroidEntryPoint
import pl.velrabex.util.fragmentArgs
import timber.log.Timber

@AndroidEntryPoint
class NewDamageDialog : Hilt_NewDamageDialog(R.layout.fragment_dialog_new_damage) {
    /**
     * These are read from the arguments bundle under the companion keys, and every factory below
     * sets all four keys.
     */
    private val pictogramSet: PictogramSet? by fragmentArgs(PICTOGRAM_SET)
    val catalogueMetadata: DamageCatalogueMetadataDto? by fragmentArgs(CATALOGUE)
    val canAddOldDamage: Boolean by fragmentArgs(ARG_CAN_ADD_OLD_DAMAGE)
    val sectionKey: SectionKey? by fragmentArgs(SECTION_KEY)

    override fun onStart() {
        super.onStart()
        // The dialog window is stretched to fill the screen each time the fragment starts.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog's own back handling is replaced so that back goes through back() instead of
        // closing the whole dialog.
        return object : Dialog(requireContext(), theme) {
            override fun onBackPressed() = back()
        }
    }

    private fun back() {
        // A count above one means there is an earlier step to return to; with one entry or none,
        // the first step is showing, so the dialog closes.
        if (childFragmentManager.backStackEntryCount > 1) {
            childFragmentManager.popBackStack()
        } else {
            dismissInternal(false, false, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back presses reaching the activity are also sent to back(), for as long as this view's
        // lifecycle is active.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                back()
            }
        })
        // The listeners are registered before start adds the first child step.
        setFragmentResultListeners()
        // start throws when both pictogramSet and sectionKey are null; this failure is only
        // logged, which leaves the container empty.
        runCatching {
            start(pictogramSet, sectionKey)
        }.onFailure { Timber.e(it) }
    }

    private fun setFragmentResultListeners() {
        // The chosen section is looked up in the pictogram set, and its id opens the marking step.
        // A missing result, set or id is only logged, and the selector stays shown.
        setChildFragmentResultListener(this, DamagePictogramSelectorFragment.KEY_RESULT) { key, bundle ->
            Timber.d("fragmentResultListener: key=$key, bundle=${bundle.toDebugString()}")
            runCatching {
                val result = DamagePictogramSelectorFragment.Result.fromBundle(bundle)
                    ?: throw IllegalArgumentException("DamagePictogramSelectorFragment.Result.fromBundle(bundle) == null")
                val set = pictogramSet ?: throw IllegalArgumentException("pictogramSet == null")
                val id = set.getPictogramId(result.sectionKey) ?: throw IllegalArgumentException("pictogramId == null")
                showPictogramAddMark(id, result.sectionKey)
            }.onFailure { Timber.e(it) }
        }
        // The form's entity is wrapped in Result and sent to this dialog's parent before the
        // dialog is dismissed.
        setChildFragmentResultListener(this, "ADDED_NEW_EXTERIOR_DAMAGE") { key, bundle ->
            Timber.d("fragmentResultListener: key=$key, bundle=${bundle.toDebugString()}")
            runCatching {
                val result = requireNotNull(NewDamageDataFragment.Result.fromBundle(bundle))
                setFragmentResult(KEY_RESULT, Result.toBundle(Result(result.newEntity)))
                dismissInternal(false, false, false)
            }.onFailure { Timber.e(it) }
        }
        // The section, the marked point and the pictogram id from the marking step are passed on
        // to the form.
        setChildFragmentResultListener(this, PictogramAddMarkFragment.KEY_RESULT) { key, bundle ->
            Timber.d("fragmentResultListener: key=$key, bundle=${bundle.toDebugString()}")
            runCatching {
                val result = PictogramAddMarkFragment.Result.fromBundle(bundle)
                    ?: throw IllegalArgumentException("PictogramAddMarkFragment.KEY_RESULT == null")
                showDetailsDamageData(result.sectionKey, result.point, result.pictogramId)
            }.onFailure { Timber.e(it) }
        }
    }

    /**
     * Steps are added rather than replaced, and each is pushed on the back stack so that back()
     * returns to the previous one.
     */
    private fun showDamagePictogramSelector(pictogramSet: PictogramSet) {
        val fragment = DamagePictogramSelectorFragment.newInstance(pictogramSet)
        childFragmentManager.beginTransaction()
            .add(R.id.container, fragment, "1")
            .addToBackStack("1")
            .commit()
    }

    /**
     * point and pictogramId stay null when the form is opened without a pictogram. The catalogue
     * and canAddOldDamage come from this dialog's arguments.
     */
    fun showDetailsDamageData(
        sectionKey: SectionKey,
        point: PointF? = null,
        pictogramId: Int? = null,
    ) {
        val fragment = NewDamageDataFragment.newInstance(sectionKey, point, pictogramId, catalogueMetadata, canAddOldDamage)
        childFragmentManager.beginTransaction()
            .setCustomAnimations(IN_ANIMATION, OUT_ANIMATION)
            .add(R.id.container, fragment, "TAG")
            .addToBackStack("TAG")
            .commit()
    }

    fun showPictogramAddMark(pictogramid: Int, sectionKey: SectionKey) {
        val fragment = PictogramAddMarkFragment.newInstance(sectionKey, pictogramid)
        childFragmentManager.beginTransaction()
            .setCustomAnimations(IN_ANIMATION, OUT_ANIMATION)
            .add(R.id.container, fragment, "TAG")
            .addToBackStack("TAG")
            .commit()
    }

    // Picks the first step: pictogram selection, marking on the pictogram, or the damage data form.
    fun start(pictogramSet: PictogramSet?, sectionKey: SectionKey?) {
        // For example, newExternal gives a set with a null key, so the selector opens. newInternal
        // with a set whose getPictogramId(Internal) returns an id opens the marking step. A null
        // id or a null set opens the form, and newTechnical always goes straight to the form.
        if (sectionKey == null && pictogramSet == null) {
            throw IllegalArgumentException("sectionKey == null && pictogramSet == null")
        } else if (pictogramSet == null) {
            sectionKey!!
            showDetailsDamageData(sectionKey = sectionKey)
        } else if (sectionKey == null) {
            showDamagePictogramSelector(pictogramSet)
        } else {
            val id = pictogramSet.getPictogramId(sectionKey)
            if (id == null) {
                showDetailsDamageData(sectionKey = sectionKey)
            } else {
                showPictogramAddMark(id, sectionKey)
            }
        }
    }

    companion object {
        const val PICTOGRAM_SET = "pictogramSetDto"
        const val CATALOGUE = "CATALOGUE"
        const val SECTION_KEY = "sectionKey"
        const val KEY_RESULT = "KEY_RESULT"
        const val ARG_CAN_ADD_OLD_DAMAGE = "ARG_CAN_ADD_OLD_DAMAGE"
        val IN_ANIMATION: Int = R.animator.fade_in
        val OUT_ANIMATION: Int = R.animator.fade_out

        /**
         * No pictogram set is passed, so start opens the data form for SectionKey.Technical at
         * once.
         */
        fun newTechnical(catalogue: DamageCatalogueMetadataDto?, canAddOldDamage: Boolean = true): NewDamageDialog {
            return NewDamageDialog().apply {
                arguments = bundleOf(
                    PICTOGRAM_SET to null,
                    SECTION_KEY to SectionKey.Technical,
                    CATALOGUE to catalogue,
                    ARG_CAN_ADD_OLD_DAMAGE to canAddOldDamage
                )
            }
        }

        /**
         * The pictogram set may be null here, and in that case start goes straight to the form.
         */
        fun newInternal(
            pictogramSetDto: PictogramSet?,
            catalogue: DamageCatalogueMetadataDto?,
            canAddOldDamage: Boolean = true,
        ): NewDamageDialog {
            return NewDamageDialog().apply {
                arguments = bundleOf(
                    PICTOGRAM_SET to pictogramSetDto,
                    SECTION_KEY to SectionKey.Internal,
                    CATALOGUE to catalogue,
                    ARG_CAN_ADD_OLD_DAMAGE to canAddOldDamage
                )
            }
        }

        /**
         * The section key is null, so the user first picks a section in the selector.
         */
        fun newExternal(
            pictogramSet: PictogramSet,
            catalogue: DamageCatalogueMetadataDto?,
            canAddOldDamage: Boolean = true,
        ): NewDamageDialog {
            return NewDamageDialog().apply {
                arguments = bundleOf(
                    PICTOGRAM_SET to pictogramSet,
                    SECTION_KEY to null,
                    CATALOGUE to catalogue,
                    ARG_CAN_ADD_OLD_DAMAGE to canAddOldDamage
                )
            }
        }
    }

    /**
     * The result crosses fragment boundaries as a JSON string under "result". fromBundle gives
     * null when that key is absent, because Gson returns null for a null input.
     */
    data class Result(
        val newEntity: DamageWrapper<DamageNewEntity>,
    ) {
        companion object {
            fun fromBundle(bundle: Bundle): Result? = GsonProvider.gson.fromJson(bundle.getString("result"), Result::class.java)

            fun toBundle(result: Result) = bundleOf(
                "result" to GsonProvider.gson.toJson(result),
            )
        }
    }
}
