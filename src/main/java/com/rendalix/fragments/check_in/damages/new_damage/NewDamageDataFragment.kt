/*
 * Collects one new damage. It reads its setup from the fragment arguments, builds the toolbar,
 * scrolling form and save button in code, and fills three dependent dropdowns from catalogue
 * sections held by the view model. Clicking a dropdown opens a chooser bottom sheet. The choice
 * comes back as a fragment result on the parent manager and is matched to its dropdown by hint
 * text. Save checks that all three dropdowns have a non-zero option id, builds a DamageWrapper
 * from the form plus the arguments, and posts it as a Gson string in a fragment result. The view
 * binding exists only between onCreateView and onDestroyView.
 */
package com.rendalix.fragments.check_in.damages.new_damage

import android.graphics.PointF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.color.MaterialColors
import com.rendalix.R
import com.rendalix.databinding.FragmentNewDamageDataBinding
import com.rendalix.di.GsonProvider
import com.rendalix.fragments.chooser_bottom_dialog.ChooserBottomDialog
import com.rendalix.fragments.chooser_bottom_dialog.OptionsAdapter
import com.rendalix.repositories.api.damage.DamageNewEntity
import com.rendalix.repositories.api.damage.DamageWrapper
import com.rendalix.repositories.api.response.DamageCatalogueMetadataDto
import com.rendalix.repositories.api.response.LocationEntity
import com.rendalix.repositories.api.response.SectionKey
import com.rendalix.repositories.api.response.nameResId
import com.rendalix.repositories.catalogue.Section
import com.rendalix.showChooserBottomDialog
import com.rendalix.toDebugString
import com.rendalix.utils.onBackPressed
import com.rendalix.views.DropdownView
import com.rendalix.views.snackbar.ErrorSnackbar
import com.rendalix.views.snackbar.WarningSnackbar
import dagger.hilt.android.AndroidEntryPoint
import pl.velrabex.util.fragmentArgs
import pl.velrabex.util.view.setOnSafeClickListener
import timber.log.Timber

/**
 * Last step of [NewDamageDialog]: the damage data form (part, type and severity from the damage
 * catalogue, note, photos, "old damage" flag). Save reports the new damage to the dialog under
 * [KEY_RESULT]; the marker point and pictogram id from the previous step go into the damage as
 * they are. Technical damages and sections without a pictogram come here with neither.
 *
 * The form is the fragment_new_damage_data layout, shown below a toolbar (back, section name)
 * and above the save button.
 */
@AndroidEntryPoint
class NewDamageDataFragment : Hilt_NewDamageDataFragment(), DropdownView.DropdownViewListener {

    /**
     * Scoped to this fragment, so the catalogue it loads survives configuration changes but not
     * removal of the fragment.
     */
    private val vm: NewDamageDataViewmodel by viewModels()

    /**
     * These keys match the bundle built in newInstance, where point, pictogramId and catalogue may
     * be null.
     */
    private val sectionKey: SectionKey by fragmentArgs(ARG_SECTION_KEY)
    private val point: PointF? by fragmentArgs(ARG_POINT)
    private val pictogramId: Int? by fragmentArgs(ARG_PICTOGRAM_ID)
    private val catalogueMetadata: DamageCatalogueMetadataDto? by fragmentArgs(ARG_CATALOGUE)
    private val canAddOldDamage: Boolean by fragmentArgs(ARG_CAN_ADD_OLD_DAMAGE, default = true)

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no views after its
     * view is destroyed.
     */
    private var _binding: FragmentNewDamageDataBinding? = null

    /**
     * Only valid between onCreateView and onDestroyView.
     */
    private val binding: FragmentNewDamageDataBinding
        get() = checkNotNull(_binding) { "NewDamageDataFragment has no view" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The catalogue is fetched once per metadata; the dropdowns read its sections.
        vm.init(catalogueMetadata)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = inflater.context
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // NewDamageDialog adds this screen over its earlier steps: it covers them and takes its taps.
            setBackgroundColor(MaterialColors.getColor(this, android.R.attr.windowBackground))
            isClickable = true
        }
        val toolbar = MaterialToolbar(context).apply {
            // The title is the string resource for this section key.
            title = getString(sectionKey.nameResId())
            setNavigationIcon(R.drawable.ic_arrow_left)
            setNavigationOnClickListener { this@NewDamageDataFragment.onBackPressed() }
        }
        root.addView(toolbar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))

        val scroll = NestedScrollView(context)
        // A height of 0 with weight 1 gives the scroll view whatever height the toolbar and button
        // leave, so the save button stays pinned at the bottom.
        root.addView(scroll, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        // attachToParent is true, so the form becomes the scroll view's single child.
        _binding = FragmentNewDamageDataBinding.inflate(inflater, scroll, true)

        val save = MaterialButton(context).apply {
            id = R.id.save
            setText(R.string.save)
            setOnSafeClickListener { saveDamage() }
        }
        // Converts 16dp to pixels. At density 2.0 this is 32 px, so the button gets 32 px at the
        // sides and bottom and 16 px on top.
        val margin = (16 * resources.displayMetrics.density).toInt()
        root.addView(save, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            setMargins(margin, margin / 2, margin, margin)
        })
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            partOfCar.dropdownViewListener = this@NewDamageDataFragment
            damageType.dropdownViewListener = this@NewDamageDataFragment
            damageSeverity.dropdownViewListener = this@NewDamageDataFragment
            // Without permission to add old damages the flag stays false and is not offered.
            oldDamage.isVisible = canAddOldDamage
            if (!canAddOldDamage) oldDamage.isChecked = false
        }
        // Registered after the binding is set, because the listener writes to the dropdowns
        // through binding. Tying it to viewLifecycleOwner drops it when the view is destroyed.
        setupFragmentResultListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupFragmentResultListeners() {
        // The chooser is shown on parentFragmentManager (showChooserBottomDialog), so its result
        // arrives there too.
        parentFragmentManager.setFragmentResultListener(
            ChooserBottomDialog.CHANGED_CHOOSER,
            viewLifecycleOwner
        ) { bundleKey, bundle ->
            Timber.d("ResultListener key=$bundleKey, bundle=${bundle.toDebugString()}")
            val tag = bundle.getString(ChooserBottomDialog.CHANGED_CHOOSER_NAME, "")
            // An option id of 0 is the same value validate treats as no choice, so a result
            // without an id leaves that dropdown invalid.
            val optionId = bundle.getInt(ChooserBottomDialog.CHANGED_CHOOSER_OPTION_ID, 0)
            val name = bundle.getString(ChooserBottomDialog.CHANGED_CHOOSER_OPTION_NAME, "")

            // Picking a part resets type and severity, and picking a type resets severity,
            // because each list depends on the previous choice.
            with(binding) {
                // The chooser was opened with the dropdown's hint as its name, so the hint tells
                // which dropdown the answer belongs to. A tag that matches no hint is ignored, and
                // if two hints were equal the first branch would win.
                when (tag) {
                    partOfCar.getHint() -> {
                        partOfCar.optionId = optionId
                        partOfCar.setValue(name)
                        damageType.reset()
                        damageSeverity.reset()
                    }

                    damageType.getHint() -> {
                        damageType.optionId = optionId
                        damageType.setValue(name)
                        damageSeverity.reset()
                    }

                    damageSeverity.getHint() -> {
                        damageSeverity.optionId = optionId
                        damageSeverity.setValue(name)
                    }
                }
            }
        }
    }

    override fun onDropdownClicked(dropdown: DropdownView) {
        Timber.d("onDropdownClicked dropdownView=${dropdown.getHint()}")
        // Read on every click, so a catalogue that finishes loading later is used from the next
        // click on.
        val sections = vm.catalogueSections
        // Without catalogue data (none given, still loading or failed) no chooser is shown.
        if (sections.isEmpty()) {
            with(WarningSnackbar) { showWarningSnackbar(getString(R.string.no_data)) }
            return
        }
        showDropdown(dropdown, sections)
    }

    /**
     * Lists come from the catalogue section of [sectionKey]: parts, then the types of the chosen
     * part, then the severities of the chosen type. An unselected parent gives an empty list.
     */
    private fun showDropdown(dropdownView: DropdownView, sections: Map<String, Section>) {
        // A section key that is missing from the catalogue gives an empty parts list. The chooser
        // then opens with no options instead of showing the warning.
        val parts = sections[sectionKey.key]?.parts.orEmpty()
        if (dropdownView == binding.partOfCar) {
            showChooserBottomDialog(
                dropdownView.getHint(),
                parts.map { OptionsAdapter.OptionItem(id = it.id, name = it.fullName) }.toMutableList()
            )
            return
        }

        // If the chosen part id matches no part, the types list is empty and the type chooser
        // opens with no options.
        val types = parts.firstOrNull { it.id == binding.partOfCar.optionId }?.types.orEmpty()
        if (dropdownView == binding.damageType) {
            showChooserBottomDialog(
                dropdownView.getHint(),
                types.map { OptionsAdapter.OptionItem(id = it.id, name = it.name) }.toMutableList()
            )
            return
        }

        // Uses the same chain one level down: a type id that matches nothing gives an empty
        // severity list.
        val severities = types.firstOrNull { it.id == binding.damageType.optionId }?.severities.orEmpty()
        if (dropdownView == binding.damageSeverity) {
            showChooserBottomDialog(
                dropdownView.getHint(),
                severities.map { OptionsAdapter.OptionItem(id = it.id, name = it.name) }.toMutableList()
            )
        }
    }

    /**
     * An option id of 0 means nothing was chosen; each empty dropdown shows its own error.
     */
    private fun validate(binding: FragmentNewDamageDataBinding): Boolean {
        var isValid = true
        // Checks every dropdown without stopping at the first failure, so all missing fields show
        // errors at once and errors from earlier attempts are cleared.
        listOf(binding.partOfCar, binding.damageType, binding.damageSeverity).forEach { dropdown ->
            if (dropdown.optionId == 0) {
                dropdown.setError(getString(R.string.validation_required_value))
                isValid = false
            } else {
                dropdown.setError(null)
            }
        }
        if (!isValid) {
            // Shows one snackbar for the whole form, however many dropdowns are empty.
            ErrorSnackbar.make(binding.root, getString(R.string.you_must_fill_dropdowns_add_damage)).show()
        }
        return isValid
    }

    private fun collectData(binding: FragmentNewDamageDataBinding): DamageWrapper<DamageNewEntity> {
        // Only photos with a local path are sent; the rest are skipped.
        val localPhotosPaths = binding.photoGridView.getLocalPhotos().mapNotNull { it.localUrl }
        // The entity carries only the severity id. The part and type go into the wrapper as
        // display names only. A null point gives a null location, and a present point is copied as
        // its x and y.
        val entity = DamageNewEntity(
            location = point?.let { LocationEntity(it.x, it.y) },
            old = binding.oldDamage.isChecked,
            section = sectionKey.key,
            severityId = binding.damageSeverity.optionId,
            note = binding.note.text?.toString().orEmpty().trim(),
            photos = localPhotosPaths.toMutableList(),
        )
        // The names are the values the dropdowns display, so they match what the user picked.
        return DamageWrapper(
            damage = entity,
            pictogramId = pictogramId,
            partName = binding.partOfCar.getValue(),
            typeName = binding.damageType.getValue(),
            severityName = binding.damageSeverity.getValue(),
        )
    }

    private fun saveDamage() {
        // Returns quietly when the view is gone, for example if a click arrives after
        // onDestroyView.
        val binding = _binding ?: return
        // Nothing is collected or sent unless all three dropdowns have a choice.
        if (!validate(binding)) return
        val newEntity = collectData(binding)
        Timber.i("saveDamage newEntity=$newEntity")
        // NewDamageDialog passes the damage on to its caller and closes.
        setFragmentResult(KEY_RESULT, Result.toBundle(Result(newEntity)))
    }

    /**
     * The whole result, with its nested wrapper and entity, is carried as one Gson string rather
     * than as separate bundle entries.
     */
    data class Result(
        val newEntity: DamageWrapper<DamageNewEntity>,
    ) {
        companion object {
            /**
             * Returns null when "result" is absent, because Gson maps a null string to null.
             */
            fun fromBundle(bundle: Bundle): Result? = GsonProvider.gson.fromJson(bundle.getString("result"), Result::class.java)

            /**
             * Writes under the same "result" key that fromBundle reads, so the two must change
             * together.
             */
            fun toBundle(result: Result) = bundleOf(
                "result" to GsonProvider.gson.toJson(result),
            )
        }
    }

    companion object {
        /**
         * The key NewDamageDialog listens to on its child fragment manager.
         */
        const val KEY_RESULT = "ADDED_NEW_EXTERIOR_DAMAGE"
        /**
         * The argument properties above read these same constants, so each key name has a single
         * definition for writing and reading.
         */
        const val ARG_SECTION_KEY = "sectionKey"
        const val ARG_POINT = "point"
        const val ARG_PICTOGRAM_ID = "pictogramId"
        const val ARG_CATALOGUE = "catalogue"
        const val ARG_CAN_ADD_OLD_DAMAGE = "canAddOldDamage"

        fun newInstance(
            sectionKey: SectionKey,
            point: PointF?,
            pictogramId: Int?,
            catalogueMetadata: DamageCatalogueMetadataDto?,
            canAddOldDamage: Boolean,
        ): NewDamageDataFragment = NewDamageDataFragment().apply {
            // bundleOf accepts only types a Bundle can hold and throws IllegalArgumentException
            // for any other value type when the fragment is created.
            arguments = bundleOf(
                ARG_SECTION_KEY to sectionKey,
                ARG_POINT to point,
                ARG_PICTOGRAM_ID to pictogramId,
                ARG_CATALOGUE to catalogueMetadata,
                ARG_CAN_ADD_OLD_DAMAGE to canAddOldDamage,
            )
        }
    }
}
