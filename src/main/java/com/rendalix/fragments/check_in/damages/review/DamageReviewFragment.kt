/*
 * Runs the check-in screen that reviews one existing damage record. It loads the record from the
 * shared CheckInViewModel by the id in its arguments and shows it in a form with a pictogram
 * marker, photos, a note and three chained dropdowns (part, type, severity). Three fields hold the
 * pictogram state: sectionKey, pictogramId and normalizedPoint. They are seeded from the record
 * and changed by fragment results from the pictogram selector and the embedded pictogram fragment,
 * and each change re-runs the helpers that derive button, visibility and save state. Saving either
 * rejects the old record or builds a DamageWrapper<DamageNewEntity> and passes it to the helper
 * for the record's section type.
 */
package com.rendalix.fragments.check_in.damages.review

import android.graphics.PointF
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.rendalix.R
import com.rendalix.databinding.FragmentReviewDamageBinding
import com.rendalix.fragments.check_in.CheckInViewModel
import com.rendalix.fragments.check_in.damages.DamageMarkType
import com.rendalix.fragments.check_in.damages.new_damage.DamagePictogramSelectorFragment
import com.rendalix.fragments.check_in.damages.new_damage.DamagePictogramSelectorFragmentDialog
import com.rendalix.fragments.check_in.damages.wen.EditablePictogramPartFragment
import com.rendalix.fragments.chooser_bottom_dialog.OptionsAdapter
import com.rendalix.repositories.api.damage.DamageNewEntity
import com.rendalix.repositories.api.damage.DamageOldEntity
import com.rendalix.repositories.api.damage.DamageWrapper
import com.rendalix.repositories.api.response.LocationEntity
import com.rendalix.repositories.api.response.LocationEntity.Companion.toPointF
import com.rendalix.repositories.api.response.PictogramSet
import com.rendalix.repositories.api.response.SectionKey
import com.rendalix.repositories.catalogue.Section
import com.rendalix.showChooserBottomDialog
import com.rendalix.toDebugString
import com.rendalix.utils.ViewModelStoreOwnerMarker
import com.rendalix.utils.toBundle
import com.rendalix.views.DropdownView
import com.rendalix.views.snackbar.ErrorSnackbar
import com.rendalix.views.snackbar.WarningSnackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.parcelize.Parcelize
import pl.velrabex.util.bundle.GetParcelableCompatUtil
import pl.velrabex.util.fragmentArgs
import pl.velrabex.util.ui_controllers.ViewSelectionController
import pl.velrabex.util.view.setOnSafeClickListener
import timber.log.Timber

@AndroidEntryPoint
class DamageReviewFragment : Hilt_DamageReviewFragment(R.layout.fragment_review_damage),
    DropdownView.DropdownViewListener {

    /**
     * Marker position on the pictogram. It comes from the record's location or from the "res"
     * result, and is cleared whenever the pictogram changes, because the old position no longer
     * applies. Non-technical damage cannot be saved while it is null.
     */
    private var normalizedPoint: PointF? = null

    /**
     * Id from args.pictogramSet, or null when none matches. The selector result listener compares
     * a new pick against it to decide whether the form must be reset.
     */
    private var pictogramId: Int? = null

    /**
     * Set from the record in updateUiPictogram(damage) or from the selector result. Its External,
     * Internal or Technical subtype chooses the branches for layout, validation, saving and which
     * helper gets the result.
     */
    private var sectionKey: SectionKey? = null

    private val binding by viewBinding(FragmentReviewDamageBinding::bind)

    /**
     * Passed unchanged to EditablePictogramPartFragment.newInstance in showPictogram.
     */
    private var type: DamageMarkType = DamageMarkType.New
    /**
     * Read from the bundle entry that newInstance writes under EXTRA_ARGUMENTS.
     */
    private val args: Args by fragmentArgs(EXTRA_ARGUMENTS)

    /**
     * Listeners are attached and the result listeners registered before load() runs. The result
     * listeners are bound to viewLifecycleOwner, so they stop with the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupUi()
        setupFragmentResultListeners()
        load()
    }

    /**
     * A missing record is logged and the screen closes. updateUiPictogram(damage) runs before
     * initForm because initForm copies the dropdown values only when sectionKey already equals the
     * record's section type. The save handler keeps the record loaded here.
     */
    private fun load() {
        val damage = getDamage() ?: run {
            Timber.e(IllegalStateException("Damage not found"))
            dismiss()
            return
        }
        updateUiPictogram(damage = damage)

        setupDamageButtons()
        initForm(damage = damage)

        binding.save.setOnSafeClickListener {
            onSaveClick(damage = damage)
        }
    }

    /**
     * Returns null when the arguments carry no damageId or the view model finds no record for it.
     */
    private fun getDamage(): DamageOldEntity? {
        val markId = args.damageId ?: return null
        return checkInViewModel.getDamageToReview(markId)
    }

    private fun setupUi() {
        binding.close.setOnSafeClickListener {
            dismiss()
        }

        binding.dataForm.partOfCar.dropdownViewListener = this
        binding.dataForm.damageType.dropdownViewListener = this
        binding.dataForm.damageSeverity.dropdownViewListener = this
    }

    private fun setupFragmentResultListeners() {
        // The chooser reports its pick under this key, and each dropdown is matched by comparing
        // its hint with the returned tag. Choosing a part clears type and severity, and choosing a
        // type clears severity, because their options depend on the earlier pick (see
        // showDropdown).
        parentFragmentManager.setFragmentResultListener(
            "chooser_changed",
            viewLifecycleOwner
        ) { bundleKey, bundle ->
            Timber.d("ResultListener key=$bundleKey, bundle=${bundle.toDebugString()}")

            // Missing entries fall back to an empty tag and id 0, and validate treats id 0 as
            // "nothing chosen".
            val tag = bundle.getString("chooser_changed_name", "")
            val optionId = bundle.getInt("id", 0)
            val name = bundle.getString("name", "")

            if (binding.dataForm.partOfCar.getHint() == tag) {
                binding.dataForm.partOfCar.optionId = optionId
                binding.dataForm.partOfCar.setValue(name)
                binding.dataForm.damageType.reset()
                binding.dataForm.damageSeverity.reset()
            }

            if (binding.dataForm.damageType.getHint() == tag) {
                binding.dataForm.damageType.optionId = optionId
                binding.dataForm.damageType.setValue(name)
                binding.dataForm.damageSeverity.reset()
            }

            if (binding.dataForm.damageSeverity.getHint() == tag) {
                binding.dataForm.damageSeverity.optionId = optionId
                binding.dataForm.damageSeverity.setValue(name)
            }

        }

        childFragmentManager.setFragmentResultListener(
            DamagePictogramSelectorFragment.KEY_RESULT,
            viewLifecycleOwner
        ) { bundleKey, bundle ->
            Timber.d("ResultListener key=$bundleKey, bundle=${bundle.toDebugString()}")
            // The result may be absent from the bundle. Then sectionKey and pictogramId both
            // become null below.
            val result: DamagePictogramSelectorFragment.Result? =
                GetParcelableCompatUtil.getBundleParcelableCompat(
                    bundle,
                    DamagePictogramSelectorFragment.ARG_RESULT,
                    DamagePictogramSelectorFragment.Result::class.java
                )

            val pictogramId = result?.sectionKey?.let {
                args.pictogramSet.getPictogramId(it)
            }

            // Resets only when the pictogram actually changes: the marker and all dropdowns are
            // cleared and the layout is rebuilt. Picking the same pictogram again leaves the form
            // as it is.
            if (this.pictogramId != pictogramId) {
                sectionKey = result?.sectionKey
                this.pictogramId = pictogramId
                normalizedPoint = null

                clearDropdowns()
                setupDamageButtons()
                updateUiPictogram()
            }
        }

        // Result from the embedded pictogram fragment. Only its normalizedPoint is used.
        childFragmentManager.setFragmentResultListener(
            "res",
            viewLifecycleOwner
        ) { bundleKey, bundle ->
            Timber.d("ResultListener key=$bundleKey, bundle=${bundle.toDebugString()}")
            val result: EditablePictogramPartFragment.Args? =
                GetParcelableCompatUtil.getBundleParcelableCompat(
                    bundle,
                    "res",
                    EditablePictogramPartFragment.Args::class.java
                )

            normalizedPoint = result?.normalizedPoint

            // Button setup runs again so the Damage button checks see the new marker, and then the
            // save state is recomputed.
            setupDamageButtons()
            updateSaveButtonEnabled()
        }
    }

    /**
     * Three outcomes. Damage validates and accepts. Not damage rejects and closes. With neither
     * selected, a snackbar appears and the screen stays open.
     */
    private fun onSaveClick(damage: DamageOldEntity) {
        Timber.v("onSaveClick damage=$damage")
        if (binding.buttonDamage.isSelected) {
            saveDamage()
        } else if (binding.buttonNotDamage.isSelected) {
            // Closes right after rejecting. saveDamage closes the screen itself, and only after it
            // succeeds.
            rejectDamage(damage = damage)
            dismiss()
        } else {
            ErrorSnackbar.make(
                view = binding.root,
                text = getString(R.string.you_must_select_damage),
            ).show()
        }
    }

    /**
     * Sends the record to the helper for its section type. Any other type is only logged, and
     * nothing is rejected.
     */
    private fun rejectDamage(damage: DamageOldEntity) {
        Timber.i("rejectDamage damage=$damage")
        when (damage.sectionType) {
            is SectionKey.External -> checkInViewModel.externalDamageHelper.rejectDamageToReview(damage)
            is SectionKey.Internal -> checkInViewModel.internalDamageHelper.rejectDamageToReview(damage)
            is SectionKey.Technical -> checkInViewModel.technicalDamageHelper.rejectDamageToReview(damage)
            else -> Timber.wtf(IllegalStateException("Should never reach. damage.sectionType=${damage.sectionType}"))
        }
    }

    /**
     * Same dispatch as rejectDamage, but on the new entity's sectionType and with
     * acceptDamageToReview.
     */
    private fun acceptDamage(newEntity: DamageWrapper<DamageNewEntity>) {
        Timber.i("acceptDamage newEntity=$newEntity")
        when (newEntity.damage.sectionType) {
            is SectionKey.External -> checkInViewModel.externalDamageHelper.acceptDamageToReview(newEntity)
            is SectionKey.Internal -> checkInViewModel.internalDamageHelper.acceptDamageToReview(newEntity)
            is SectionKey.Technical -> checkInViewModel.technicalDamageHelper.acceptDamageToReview(newEntity)
            else -> Timber.wtf(IllegalStateException("Should never reach. newEntity.damage.sectionType=${newEntity.damage.sectionType}"))
        }
    }

    private fun back() {
        dismiss()
    }

    /**
     * Hides the description, then lets the selection controller manage the two buttons. When
     * Damage is chosen, Technical is checked first, so technical damage needs no pictogram or
     * marker. Otherwise a missing pictogram or marker deselects the button again and a snackbar
     * explains why.
     */
    private fun setupDamageButtons() {
        binding.damageDescription.isVisible = false

        ViewSelectionController()
            .setup(
                buttons = arrayOf(
                    binding.buttonNotDamage,
                    binding.buttonDamage,
                ))
            { newSelectedButton: Button? ->
                when (newSelectedButton) {
                    binding.buttonDamage -> {
                        when {

                            sectionKey is SectionKey.Technical -> {
                                binding.damageDescription.isVisible = true
                            }

                            pictogramId == null -> {
                                // Undoing the selection stops isDamage() from reporting true, so
                                // the save button will not be enabled for a damage that has no
                                // pictogram.
                                binding.buttonDamage.isSelected = false
                                binding.damageDescription.isVisible = false
                                ErrorSnackbar.make(
                                    requireView(),
                                    getString(R.string.no_part_selected)
                                ).show()

                            }

                            normalizedPoint == null -> {
                                binding.buttonDamage.isSelected = false
                                binding.damageDescription.isVisible = false
                                ErrorSnackbar.make(
                                    requireView(),
                                    getString(R.string.set_marker_on_pictogram)
                                ).show()
                            }

                            else -> {
                                binding.damageDescription.isVisible = true
                            }
                        }
                    }

                    binding.buttonNotDamage -> {
                        binding.damageDescription.isVisible = false
                    }

                    else -> {
                        Timber.wtf(IllegalStateException("Should never reach"))
                    }
                }
                // Each selection change refreshes the save button.
                updateSaveButtonEnabled()
            }
    }

    private fun saveDamage() {
        // Copies the property into a local so that validate and collectData get the same binding.
        val binding = binding
        Timber.i("saveDamage")
        // runCatching is inline, so the return here leaves saveDamage when validation fails and
        // the screen stays open. Exceptions from collectData (missing marker or pictogram, null or
        // non-numeric damageId) are only logged, and the screen is not closed.
        runCatching {
            if (!validate(binding)) return
            val newEntity = collectData(binding)
            acceptDamage(newEntity)
            dismiss()
        }.onFailure {
            Timber.e(it)
        }
    }

    /**
     * Not damage passes at once. Otherwise each dropdown still at id 0 is flagged and each filled
     * one has its error cleared. Example: part chosen, type 0, severity 0 gives two field errors,
     * one snackbar and false.
     */
    private fun validate(binding: FragmentReviewDamageBinding): Boolean {
        Timber.d("validate")
        if (isDamage() == false) return true

        var isValid = true

        if (binding.dataForm.partOfCar.optionId == 0) {
            binding.dataForm.partOfCar.setError(getString(R.string.validation_required_value))
            isValid = false
        } else {
            binding.dataForm.partOfCar.setError(null)
        }

        if (binding.dataForm.damageType.optionId == 0) {
            binding.dataForm.damageType.setError(getString(R.string.validation_required_value))
            isValid = false
        } else {
            binding.dataForm.damageType.setError(null)
        }

        if (binding.dataForm.damageSeverity.optionId == 0) {
            binding.dataForm.damageSeverity.setError(getString(R.string.validation_required_value))
            isValid = false
        } else {
            binding.dataForm.damageSeverity.setError(null)
        }

        return when {
            binding.dataForm.partOfCar.optionId == 0
                    || binding.dataForm.damageType.optionId == 0
                    || binding.dataForm.damageSeverity.optionId == 0 -> {

                ErrorSnackbar.make(
                    requireView(),
                    getString(R.string.you_must_fill_dropdowns_add_damage)
                ).show()
                false
            }

            // Reaching this branch means all three ids are non-zero, so isValid is true, and
            // technical damage needs no marker.
            sectionKey is SectionKey.Technical -> isValid

            // Non-technical damage also needs a section and a placed marker.
            sectionKey == null || normalizedPoint == null -> {
                ErrorSnackbar.make(
                    requireView(),
                    getString(R.string.set_marker_on_pictogram)
                ).show()
                false
            }

            else -> isValid
        }
    }

    override fun onDropdownClicked(dropdownView: DropdownView) {
        Timber.d("onDropdownClicked dropdownView=${dropdownView.getHint()}")
        // An empty catalogue shows only a warning, and no chooser opens.
        val sections = checkInViewModel.getCatalogueSections()
        when {
            sections.isEmpty() -> WarningSnackbar.make(
                requireView(),
                getString(R.string.no_data)
            ).show()
            else -> showDropdown(dropdownView, sections)
        }
    }

    /**
     * Builds the options by walking the catalogue: the section named by sectionKey.key, then the
     * part whose id equals partOfCar.optionId, then the type whose id equals damageType.optionId.
     * Any missing link yields an empty list, so the chooser opens with no options. For example, a
     * part still at id 0 normally matches no part, so the type list is empty.
     */
    private fun showDropdown(
        dropdownView: DropdownView,
        sections: Map<String, Section>,
    ) {
        Timber.v("showDropdown dropdownView=${dropdownView.getHint()}")

        val section = sectionKey?.key?.let { sections[it] }

        val parts = section?.parts.orEmpty()

        if (dropdownView == binding.dataForm.partOfCar) {
            Timber.d("parts: $parts")
            // Passes the dropdown's hint, the same value the chooser_changed listener compares
            // with the returned tag.
            showChooserBottomDialog(
                dropdownView.getHint(),
                parts.map { OptionsAdapter.OptionItem(id = it.id, name = it.fullName) }.toMutableList())
            return
        }

        val part = parts.firstOrNull {
            it.id == binding.dataForm.partOfCar.optionId
        }

        val types = part?.types.orEmpty()
        if (dropdownView == binding.dataForm.damageType) {
            Timber.d("types: $types")
            showChooserBottomDialog(
                dropdownView.getHint(),
                types.map { OptionsAdapter.OptionItem(id = it.id, name = it.name) }.toMutableList())
            return
        }

        val severities = types.firstOrNull {
            it.id == binding.dataForm.damageType.optionId
        }?.severities.orEmpty()

        if (dropdownView == binding.dataForm.damageSeverity) {
            Timber.d("severities: $severities")
            showChooserBottomDialog(
                dropdownView.getHint(),
                severities.map { OptionsAdapter.OptionItem(id = it.id, name = it.name) }.toMutableList())
            return
        }
    }

    /**
     * Copies the record into the form. The record's note is written only when the field is empty,
     * so typed text is kept. The dropdown ids and labels are copied only when the record belongs
     * to the current section.
     */
    private fun initForm(damage: DamageOldEntity? = null) {
        if (damage == null) return
        binding.dataForm.photoGridView.addPhotos(
            photos = (damage.photos ?: emptyList()).map {
                it.toPhoto()
            }
        )

        binding.dataForm.oldDamage.isChecked = damage.old

        when {
            binding.dataForm.note.text.isNullOrEmpty() -> binding.dataForm.note.setText(damage.note ?: "")
            else -> Unit
        }

        // In load, updateUiPictogram(damage) has just set sectionKey to this same object, so the
        // dropdowns are filled there.
        if (sectionKey != damage.sectionType) return

        binding.dataForm.partOfCar.optionId = damage.part.id
        binding.dataForm.partOfCar.setValue(damage.part.name)
        binding.dataForm.damageType.optionId = damage.type.id
        binding.dataForm.damageType.setValue(damage.type.name)
        binding.dataForm.damageSeverity.optionId = damage.severity.id
        binding.dataForm.damageSeverity.setValue(damage.severity.name)
    }

    @Suppress("NestedBlockDepth")
    private fun collectData(binding: FragmentReviewDamageBinding): DamageWrapper<DamageNewEntity> {
        Timber.d("collectData")
        val localPhotosPaths: ArrayList<String> = binding.dataForm.photoGridView.getLocalPhotos()
            .mapNotNull {
                it.localUrl
            }
            .let {
                ArrayList(it)
            }

        return when {
            else ->
                DamageNewEntity(
                    location = when (sectionKey) {
                        is SectionKey.Technical -> null
                        else -> {
                            val point = normalizedPoint ?: error("normalizedPoint is null")
                            LocationEntity(point.x, point.y)
                        }
                    },
                    old = binding.dataForm.oldDamage.isChecked,
                    section = sectionKey?.key.orEmpty(),
                    severityId = binding.dataForm.damageSeverity.optionId,
                    note = binding.dataForm.note.text?.toString().orEmpty().trim(),
                    photos = localPhotosPaths,
                    id = requireNotNull(args.damageId).toInt(),
                )
        }.let {
            // Wraps the entity with the pictogram id (null for Technical) and the labels currently
            // shown in the three dropdowns.
            DamageWrapper(
                it,
                when (sectionKey) {
                    is SectionKey.Technical -> null
                    else -> pictogramId ?: error("pictogramId is null")
                },
                binding.dataForm.partOfCar.getValue(),
                binding.dataForm.damageType.getValue(),
                binding.dataForm.damageSeverity.getValue(),
                id = requireNotNull(args.damageId).toInt(),
            )
        }
    }

    // The view model is shared with the nearest parent fragment that declares itself as its store owner
    private val checkInViewModel: CheckInViewModel by viewModels(ownerProducer = {
        var parent = parentFragment
        while (parent != null) {
            // Stops at the first ancestor that is a ViewModelStoreOwnerMarker listing
            // CheckInViewModel. If there is none, parent ends as null and checkNotNull throws
            // IllegalStateException on the first access to checkInViewModel.
            if (parent is ViewModelStoreOwnerMarker &&
                parent.viewModelClasses().contains(CheckInViewModel::class.java)
            ) {
                break
            }
            parent = parent.parentFragment
        }
        checkNotNull(parent)
    })

    /**
     * Clears the dependent dropdowns first (severity, then type), then the part. Used when a new
     * pictogram makes the old choices invalid.
     */
    private fun clearDropdowns() {
        Timber.v("clearDropdowns")

        binding.dataForm.damageSeverity.reset()
        binding.dataForm.damageType.reset()
        binding.dataForm.partOfCar.reset()
    }

    /**
     * Returns a three-way value: true for Damage, false for Not damage, null when neither is
     * selected. validate and updateSaveButtonEnabled treat null separately.
     */
    private fun isDamage(): Boolean? = when {
        binding.buttonDamage.isSelected -> true
        binding.buttonNotDamage.isSelected -> false
        else -> null
    }

    /**
     * True when both a pictogram and a section are set, or when the current pictogramId is one of
     * the values in pictogramIdBySection.
     */
    private fun isPictogramConfiguredProperly(): Boolean {
        return (pictogramId != null && sectionKey != null) ||
                args.pictogramSet.pictogramIdBySection.containsValue(pictogramId)
    }

    /**
     * Keeps the record's pictogram and marker only if that pictogram id exists in the set.
     * Otherwise it takes the set's pictogram for the section and drops the marker. Example: a
     * record with pictogram 7 that is missing from the set gets getPictogramId(sectionType) and
     * must be marked again.
     */
    private fun updateUiPictogram(damage: DamageOldEntity) {
        Timber.d("updateUiPictogram: damage=$damage")
        sectionKey = damage.sectionType
        val hasPictogramId = args.pictogramSet.pictogramIds().any {
            it == damage.pictogramId
        }

        if (hasPictogramId) {
            pictogramId = damage.pictogramId
            normalizedPoint = damage.location?.let { it.toPointF() }
        } else {
            Timber.d("updateUiPictogram: pictogramId not found in pictogramSet")
            pictogramId = sectionKey?.let {
                args.pictogramSet.getPictogramId(it)
            }
            normalizedPoint = null
        }

        updateUiPictogram()
    }

    /**
     * Technical hides every pictogram view. External without a usable pictogram shows a warning
     * and a Select button. Every other case shows the pictogram, with a Change button only for
     * External. The save state is refreshed last.
     */
    private fun updateUiPictogram() {
        when {
            sectionKey is SectionKey.Technical -> {
                Timber.d("updateUiPictogram: sectionKey is Technical")
                binding.groupPictogram.isVisible = false
                binding.warningNoPictogram.isVisible = false
                binding.selectCarPart.isVisible = false
            }

            sectionKey is SectionKey.External && !isPictogramConfiguredProperly() -> {
                binding.groupPictogram.isVisible = false
                binding.warningNoPictogram.isVisible = true
                binding.selectCarPart.isVisible = true
                binding.selectCarPart.text = binding.selectCarPart.context.getString(R.string.select)

                binding.selectCarPart.setOnSafeClickListener {
                    showPictogramSelector()
                }
            }

            else -> {
                binding.groupPictogram.isVisible = true
                binding.warningNoPictogram.isVisible = false

                when (sectionKey) {
                    is SectionKey.External -> {
                        binding.selectCarPart.isVisible = true
                        binding.selectCarPart.text = binding.selectCarPart.context.getString(R.string.change_car_part)

                        binding.selectCarPart.setOnSafeClickListener {
                            showPictogramSelector()
                        }
                    }

                    else -> {
                        binding.selectCarPart.isVisible = false
                    }
                }

                // For a non-External section with a null pictogramId, showPictogram fails and the
                // screen closes.
                showPictogram()
            }
        }
        updateSaveButtonEnabled()
    }

    /**
     * Damage chosen: enabled for Technical, otherwise only when both a section and a marker exist.
     * Not damage chosen: always enabled. Nothing chosen: disabled.
     */
    private fun updateSaveButtonEnabled() {
        val isDamage = isDamage()
        val enabled = when (isDamage) {
            true -> when {
                sectionKey is SectionKey.Technical -> {
                    true
                }

                sectionKey == null || normalizedPoint == null -> {
                    false
                }

                else -> {
                    true
                }
            }

            false -> {
                true
            }

            else -> false
        }

        Timber.v("updateSaveButtonEnabled enabled=$enabled")
        binding.save.isEnabled = enabled
    }

    private fun showPictogram() {

        // Replaces the container's child with a read-only pictogram fragment (editable = false)
        // showing the current marker. A null pictogramId throws, and the failure is logged and
        // closes the screen.
        runCatching {
            val normalizedPoint = normalizedPoint
            val pictogramId = requireNotNull(pictogramId) { "res" }

            val frag = EditablePictogramPartFragment.newInstance(
                pictogramId = pictogramId,
                type = type,
                normalizedPoint = normalizedPoint,
                editable = false,
                sectionKey = sectionKey
            )

            childFragmentManager.beginTransaction()
                .replace(binding.container.id, frag)
                .commit()
        }.onFailure {
            Timber.e(it)
            dismiss()
        }
    }

    private fun showPictogramSelector() {
        // Shown on childFragmentManager, where the KEY_RESULT listener in
        // setupFragmentResultListeners is registered.
        DamagePictogramSelectorFragmentDialog.newInstance(pictogramSet = args.pictogramSet)
            .show(childFragmentManager, "TAG")
    }

    /**
     * damageId is nullable here, but newInstance always supplies one. getDamage returns null and
     * collectData throws when it is missing.
     */
    @Parcelize
    data class Args(
        val damageId: String? = null,
        val pictogramSet: PictogramSet,
    ) : Parcelable

    companion object {
        const val EXTRA_ARGUMENTS = "ARGUMENTS"
        /**
         * Stores the arguments under EXTRA_ARGUMENTS, the key the args delegate reads.
         */
        fun newInstance(damageId: String, pictogramSet: PictogramSet) =
            DamageReviewFragment().apply {
                arguments = Args(damageId, pictogramSet).toBundle(EXTRA_ARGUMENTS)
            }
    }
}
