/*
 * Shows one automatically detected exterior damage so the user can confirm it as a real damage,
 * reject it, or mark it as a duplicate. load() fetches the detected damage by the wennId argument,
 * fills the pictogram, the detected image with its bounding box and the previous-scan strip, then
 * wires the three decision buttons and the save action. The fields sectionKey, pictogramId, type
 * and normalizedPoint hold the pictogram state; the pictogram selector, the marker editor and the
 * chooser results all update them through fragment result listeners. Confirming builds a
 * DamageWrapper from the form and passes it to CheckInViewModel; rejecting and duplicate marking
 * go through externalDamageHelper.
 */
package com.rendalix.fragments.check_in.damages.wen

import android.graphics.PointF
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.ViewSizeResolver
import com.rendalix.R
import com.rendalix.ZoomableImageActivity
import com.rendalix.databinding.FragmentWennReviewDamageBinding
import com.rendalix.fragments.check_in.CheckInViewModel
import com.rendalix.fragments.check_in.damages.DamageMarkType
import com.rendalix.fragments.check_in.damages.new_damage.DamagePictogramSelectorFragment
import com.rendalix.fragments.check_in.damages.new_damage.DamagePictogramSelectorFragmentDialog
import com.rendalix.fragments.check_in.damages.wen.photo_snap.ImageSource
import com.rendalix.fragments.check_in.damages.wen.photo_snap.PhotoSnapAdapter
import com.rendalix.fragments.chooser_bottom_dialog.OptionsAdapter
import com.rendalix.imageprocessing.ocr.RectGraphic
import com.rendalix.repositories.api.damage.DamageNewEntity
import com.rendalix.repositories.api.damage.DamageWrapper
import com.rendalix.repositories.api.response.LocationEntity
import com.rendalix.repositories.api.response.PictogramSet
import com.rendalix.repositories.api.response.SectionKey
import com.rendalix.repositories.api.wenn.Previous
import com.rendalix.repositories.api.wenn.WennDamage
import com.rendalix.repositories.catalogue.Section
import com.rendalix.showChooserBottomDialog
import com.rendalix.toDebugString
import com.rendalix.utils.ViewModelStoreOwnerMarker
import com.rendalix.utils.scrollToCenter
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
class WennDamageReviewFragment :
    Hilt_WennDamageReviewFragment(R.layout.fragment_wenn_review_damage),
    DropdownView.DropdownViewListener {

    /**
     * wennId may be null; getDamage() then returns null and load() closes the screen.
     */
    @Parcelize
    data class Args(
        val wennId: String? = null, val pictogramSet: PictogramSet
    ) : Parcelable

    private val binding by viewBinding(FragmentWennReviewDamageBinding::bind)

    /**
     * Shared with the check-in flow: the ViewModel is scoped to the nearest ancestor fragment that
     * declares it owns CheckInViewModel, not to this fragment.
     */
    val checkInViewModel: CheckInViewModel by viewModels(
        ownerProducer = { findCheckInViewModelOwner() }
    )

    private val args: Args by fragmentArgs(EXTRA_ARGUMENTS)

    private val adapter by lazy { PhotoSnapAdapter() }

    // Nearest parent fragment that declares it owns CheckInViewModel
    private fun findCheckInViewModelOwner(): ViewModelStoreOwner {
        // The search starts at the direct parent, so this fragment itself is never chosen as
        // owner.
        var vmOwner: Fragment? = parentFragment

        while (vmOwner != null) {
            if (vmOwner is ViewModelStoreOwnerMarker && vmOwner.viewModelClasses()
                .contains(CheckInViewModel::class.java)
            ) {
                break
            }
            vmOwner = vmOwner.parentFragment
        }

        // When no ancestor matches, the loop ends with null and checkNotNull throws
        // IllegalStateException on first access of checkInViewModel.
        return checkNotNull(vmOwner)
    }

    private fun back() {
        dismiss()
    }

    /**
     * Maps the selected decision button to true (damage), false (not a damage or duplicate) or
     * null (nothing selected); buttonDamage is checked first, so it wins if several are selected.
     */
    private fun isDamage(): Boolean? {
        return when {
            binding.buttonDamage.isSelected -> true
            binding.buttonNotDamage.isSelected -> false
            binding.buttonDuplicate.isSelected -> false
            else -> null
        }
    }

    /**
     * Pictogram state shared by the UI update, validation and data collection methods; it is set
     * from the detected damage in load() and later changed by the selector and marker results.
     */
    private var sectionKey: SectionKey? = null
    private var pictogramId: Int? = null
    private var type: WennDamage.Type? = null
    private var normalizedPoint: PointF? = null

    /**
     * Any exception, including the IllegalStateException collectData throws when the point or
     * pictogram id is missing, is only logged and the screen stays open.
     */
    private fun saveDamage() {
        runCatching {
            if (validate(binding)) {
                val data = collectData(binding)

                // Dismissal happens only after the damage is handed to the ViewModel, so a failure
                // keeps the form for another try.
                checkInViewModel.addNewExteriorDamage(data)

                dismiss()
            }
        }
            .onFailure { Timber.e(it) }
    }

    private fun setupFragmentResultListeners() {
        parentFragmentManager.setFragmentResultListener(
            "chooser_changed", viewLifecycleOwner
        ) { key, bundle ->
            Timber.d("ResultListener key=${key}, bundle=${bundle.toDebugString()}")
            // Results are routed by comparing this name with each dropdown's hint, so the three
            // hints must differ for a result to reach exactly one dropdown.
            val tag = bundle.getString("chooser_changed_name", "")

            // A missing id falls back to 0, which validate() treats as no selection.
            val id = bundle.getInt("id", 0)
            val name = bundle.getString("name", "")
            // Choices cascade: a new part invalidates the type and severity, and a new type
            // invalidates the severity, because showDropdown derives each list from the one above.
            if (binding.dataForm.partOfCar.getHint() == tag) {
                binding.dataForm.partOfCar.optionId = id
                binding.dataForm.partOfCar.setValue(name)
                binding.dataForm.damageType.reset()
                binding.dataForm.damageSeverity.reset()
            }
            if (binding.dataForm.damageType.getHint() == tag) {
                binding.dataForm.damageType.optionId = id
                binding.dataForm.damageType.setValue(name)
                binding.dataForm.damageSeverity.reset()
            }
            if (binding.dataForm.damageSeverity.getHint() == tag) {
                binding.dataForm.damageSeverity.optionId = id
                binding.dataForm.damageSeverity.setValue(name)
            }
        }

        // Result from the embedded marker editor; a null result clears the point.
        childFragmentManager.setFragmentResultListener(
            "res", viewLifecycleOwner
        ) { key, bundle ->
            Timber.d("ResultListener key=${key}, bundle=${bundle.toDebugString()}")
            val markResult = GetParcelableCompatUtil.getBundleParcelableCompat(
                bundle,
                "res",
                EditablePictogramPartFragment.Args::class.java
            )
            normalizedPoint = markResult?.normalizedPoint
            // setupDamageButtons() clears the form and hides the description, so moving the marker
            // discards anything typed so far.
            setupDamageButtons()
            updateSaveButtonEnabled()
        }

        childFragmentManager.setFragmentResultListener(
            DamagePictogramSelectorFragment.KEY_RESULT,
            viewLifecycleOwner
        ) { key, bundle ->
            Timber.d("ResultListener key=${key}, bundle=${bundle.toDebugString()}")

            val result = GetParcelableCompatUtil.getBundleParcelableCompat(
                bundle,
                DamagePictogramSelectorFragment.ARG_RESULT,
                DamagePictogramSelectorFragment.Result::class.java
            )

            // A null result, or a section with no pictogram, gives a null id.
            val newPictogramId = result?.sectionKey?.let { args.pictogramSet.getPictogramId(it) }

            // Nothing changes when the new section maps to the same pictogram id, so sectionKey
            // also keeps its previous value in that case; otherwise the old marker is dropped
            // because its coordinates belong to the previous pictogram.
            if (pictogramId != newPictogramId) {
                sectionKey = result?.sectionKey
                pictogramId = newPictogramId
                normalizedPoint = null
                setupDamageButtons()
                updateUiPictogram()
            }
        }
    }

    private fun setupUi() {
        binding.close.setOnSafeClickListener { dismiss() }
        binding.detectedDamageContainer.clipToOutline = true

        binding.previousScan.adapter = adapter
        // Horizontal scrolling is disabled for the user, so the strip only moves when the seek bar
        // below calls scrollToPosition.
        binding.previousScan.layoutManager =
            object : LinearLayoutManager(binding.previousScan.context, HORIZONTAL, false) {
                override fun canScrollHorizontally(): Boolean {
                    return false
                }

                init {
                    isItemPrefetchEnabled = true
                    initialPrefetchItemCount = 20
                }
            }
        // View type 0 gets a larger pool and cache so that jumping through the strip with the seek
        // bar reuses views instead of inflating new ones.
        binding.previousScan.recycledViewPool.setMaxRecycledViews(0, 30)
        binding.previousScan.setItemViewCacheSize(30)

        binding.indicator.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, newPos: Int, b: Boolean) {
                    // Clamps the position into 0..max before scrolling; a null seek bar is treated
                    // as max 0.
                    val pos = if (newPos < 0) 0 else newPos
                    binding.previousScan.scrollToPosition(
                        if (pos > (seekBar?.max ?: 0)) {
                            seekBar?.max ?: 0
                        } else pos
                    )
                }

                override fun onStartTrackingTouch(seek: SeekBar?) {}
                override fun onStopTrackingTouch(seek: SeekBar?) {}
            })

        binding.dataForm.partOfCar.dropdownViewListener = this
        binding.dataForm.damageType.dropdownViewListener = this
        binding.dataForm.damageSeverity.dropdownViewListener = this
    }

    /**
     * The seek bar spans every item index; for 5 images max is 4 and progress starts at 2,
     * matching the centred scroll.
     */
    private fun onPreviousListSubmitted(size: Int) {
        binding.indicator.max = size - 1
        binding.indicator.progress = size / 2
        binding.previousScan.scrollToCenter()
    }

    private fun setupDamageButtons() {
        // Runs on every call, so re-setting up the buttons also resets the form fields.
        clearForm()
        binding.damageDescription.isVisible = false
        // The callback receives the view picked by the selection controller; every branch ends by
        // recomputing whether save is enabled.
        ViewSelectionController().setup(
            arrayOf(
                binding.buttonNotDamage,
                binding.buttonDamage,
                binding.buttonDuplicate,
            )
        ) {
            when (it) {
                binding.buttonDamage -> {
                    when {
                        // Confirming a damage needs a pictogram and a marker; without them the
                        // selection is undone and a snackbar says what is missing.
                        pictogramId == null -> {
                            binding.buttonDamage.isSelected = false
                            binding.damageDescription.isVisible = false
                            with(ErrorSnackbar) {
                                this@WennDamageReviewFragment.showErrorSnackbar(
                                    getString(R.string.no_part_selected)
                                )
                            }
                        }
                        normalizedPoint == null -> {
                            binding.buttonDamage.isSelected = false
                            binding.damageDescription.isVisible = false
                            with(ErrorSnackbar) {
                                this@WennDamageReviewFragment.showErrorSnackbar(
                                    getString(R.string.set_marker_on_pictogram)
                                )
                            }
                        }
                        else -> {
                            binding.damageDescription.isVisible = true
                        }
                    }
                }
                binding.buttonNotDamage,
                binding.buttonDuplicate -> {
                    clearForm()
                    binding.damageDescription.isVisible = false
                }
                else -> {
                    Timber.wtf(IllegalStateException("Should never reach"))
                }
            }
            updateSaveButtonEnabled()
        }
    }

    /**
     * Each list is derived from the one above it: section from sectionKey, part from
     * partOfCar.optionId, type from damageType.optionId. Any missing level gives an empty list
     * rather than an error.
     */
    private fun showDropdown(dropdownView: DropdownView, sections: Map<String, Section>) {
        val section = sectionKey?.let { sections[it.key] }
        val parts = section?.parts ?: emptyList()
        if (dropdownView == binding.dataForm.partOfCar) {
            Timber.d("parts: $parts")
            showOptions(
                dropdownView,
                parts.map { OptionsAdapter.OptionItem(it.id, it.fullName) }.toMutableList()
            )
            return
        }

        // Example: with part id 12 selected, the type list is the types of the part whose id is 12
        // in the current section; with no part selected it is empty.
        val selectedPart = parts.find { it.id == binding.dataForm.partOfCar.optionId }
        val types = selectedPart?.types ?: emptyList()
        if (dropdownView == binding.dataForm.damageType) {
            Timber.d("types: $types")
            showOptions(
                dropdownView,
                types.map { OptionsAdapter.OptionItem(it.id, it.name) }.toMutableList()
            )
            return
        }

        val selectedType = types.find { it.id == binding.dataForm.damageType.optionId }
        val severities = selectedType?.severities ?: emptyList()
        if (dropdownView == binding.dataForm.damageSeverity) {
            Timber.d("severities: $severities")
            showOptions(
                dropdownView,
                severities.map { OptionsAdapter.OptionItem(it.id, it.name) }.toMutableList()
            )
            return
        }
    }

    private fun showOptions(
        dropdownView: DropdownView, list: MutableList<OptionsAdapter.OptionItem>
    ) {
        // The dropdown hint is the chooser's name; the chooser_changed listener matches the
        // returned chooser_changed_name against the hints.
        this@WennDamageReviewFragment.showChooserBottomDialog(dropdownView.getHint(), list)
    }

    /**
     * Resets all user input, including the attached photos, but not the pictogram state fields.
     */
    fun clearForm() {
        binding.dataForm.damageSeverity.reset()
        binding.dataForm.damageType.reset()
        binding.dataForm.partOfCar.reset()
        binding.dataForm.note.text = null
        binding.dataForm.oldDamage.isChecked = false
        binding.dataForm.photoGridView.reset()
    }

    /**
     * The pictogram state is set before setupDamageButtons so the damage button checks see the
     * detected section and point; the save listener is bound last with the loaded damage.
     */
    suspend fun load() {
        val damage = getDamage()
        if (damage == null) {
            Timber.e(IllegalStateException("WennDamage not found"))
            dismiss()
            return
        }

        updateUiPictogram(damage)
        updateUiDetectedDamage(damage)
        updateUiPreviousDamages(damage)

        setupDamageButtons()

        binding.save.setOnSafeClickListener { onSaveClick(damage) }
    }

    /**
     * Uses the same button precedence as isDamage(); with no button selected it only shows a
     * snackbar.
     */
    private fun onSaveClick(wennDamage: WennDamage) {
        when {
            binding.buttonDamage.isSelected -> {
                saveDamage()
            }

            binding.buttonNotDamage.isSelected -> {
                checkInViewModel.externalDamageHelper.rejectDetectedDamage(wennDamage)
                dismiss()
            }

            binding.buttonDuplicate.isSelected -> {
                checkInViewModel.externalDamageHelper.markDetectedDamageDuplicate(wennDamage)
                dismiss()
            }
            else -> {
                ErrorSnackbar.make(
                    binding.root, getString(R.string.you_must_select_damage)
                ).show()
            }
        }
    }

    /**
     * Looks the detected damage up in the ViewModel each time; it is not cached in the fragment.
     */
    private fun getDamage(): WennDamage? {
        return args.wennId?.let { checkInViewModel.wennDamage(it) }
    }

    /**
     * An empty catalogue stops here with a warning, so showDropdown never runs without sections.
     */
    override fun onDropdownClicked(dropdownView: DropdownView) {
        val sections = checkInViewModel.getCatalogueSections()
        if (sections.isEmpty()) {
            with(WarningSnackbar) {
                this@WennDamageReviewFragment.showWarningSnackbar(getString(R.string.no_data))
            }
            return
        }
        showDropdown(dropdownView, sections)
    }

    /**
     * Confirming requires both a section and a marker; rejecting or marking as duplicate is always
     * allowed; with no choice made save is disabled.
     */
    private fun updateSaveButtonEnabled() {
        binding.save.isEnabled = when (isDamage()) {
            true -> {
                sectionKey != null && normalizedPoint != null
            }
            false -> {
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * The pictogram is shown only when the id is known, a section is set and the id is one of the
     * set's pictogram ids; otherwise a warning and a Select button appear instead.
     */
    private fun updateUiPictogram() {
        if (pictogramId == null
            || sectionKey == null
            || !args.pictogramSet.pictogramIdBySection.containsValue(pictogramId)
        ) {
            binding.groupPictogram.isVisible = false
            binding.warningNoPictogram.isVisible = true
            binding.selectCarPart.apply {
                text = context.getString(R.string.select)
                setOnSafeClickListener {
                    showPictogramSelector()
                }
            }
        } else {
            binding.warningNoPictogram.isVisible = false
            binding.selectCarPart.apply {
                text = context.getString(R.string.change_car_part)
                setOnSafeClickListener {
                    showPictogramSelector()
                }
            }
            binding.groupPictogram.isVisible = true

            // showPictogram() replaces the editor fragment, so each successful update rebuilds it
            // with the current point.
            showPictogram()
        }

        updateSaveButtonEnabled()
    }

    private fun showPictogramSelector() {
        // The selector dialog is a child fragment, which is why its result listener is registered
        // on childFragmentManager.
        DamagePictogramSelectorFragmentDialog.newInstance(
            pictogramSet = args.pictogramSet
        )
            .show(childFragmentManager, "TAG")
    }

    private fun updateUiPictogram(wennDamage: WennDamage) {
        Timber.d("updateUiPictogram damage=$wennDamage")
        // The detected damage's section string is parsed into a SectionKey; a damage without a
        // pictogram leaves section, id and point null.
        sectionKey = wennDamage.pictogram?.section?.let { SectionKey.fromString(it) }
        pictogramId = sectionKey?.let { args.pictogramSet.getPictogramId(it) }
        type = wennDamage.type
        normalizedPoint = wennDamage.pictogram?.point

        updateUiPictogram()
    }

    private suspend fun updateUiPreviousDamages(wennDamage: WennDamage) {
        // Only a previous set with at least one image is shown; otherwise both the card and its
        // header are hidden and the strip is emptied.
        wennDamage.previous?.takeIf { it.images.isNotEmpty() }?.let {
            updateUiPreviousDamages(it)
        } ?: run {
            binding.previousScanCard.isVisible = false
            binding.headerPreviousScan.isVisible = false
            adapter.submitList(emptyList())
        }
    }


    /**
     * The local copy lets the nullable field be passed as a stable value.
     */
    private fun showPictogram() {
        runCatching {
            val normalizedPoint = normalizedPoint
            // A missing pictogram id or damage type throws here; runCatching logs it and closes
            // the screen, so a detected damage without a type cannot be reviewed.
            val pictogramId = requireNotNull(pictogramId) { "res" }
            val type = requireNotNull(type) { "type" }
            val fragment = EditablePictogramPartFragment.newInstance(
                pictogramId,
                type = DamageMarkType.Wenn(
                    type = type
                ),
                normalizedPoint = normalizedPoint,
                editable = true,
                sectionKey = sectionKey
            )

            this.childFragmentManager
                .beginTransaction()
                .replace(binding.container.id, fragment)
                .commit()
        }.onFailure {
            Timber.e(it)
            dismiss()
        }
    }

    /**
     * Fills the strip in two passes: first one null placeholder per image so the layout and seek
     * bar get their final size, then the resolved image sources.
     */
    private suspend fun updateUiPreviousDamages(previousSet: Previous) {
        val size = previousSet.images.size
        binding.previousScanCard.isVisible = size > 0
        binding.headerPreviousScan.isVisible = size > 0
        if (size <= 0) {
            adapter.submitList(emptyList())
            return
        }

        // Placeholders
        val source = previousSet
            .images
            .map { null }
            .toList()
        adapter.submitList(source) { onPreviousListSubmitted(source.size) }

        // Suspends while the ViewModel resolves the stored images of the tenant into URIs.
        val uris = checkInViewModel
            .getPreviousImages(
                images = previousSet.images,
                tenantId = previousSet.tenantId
            )
            .map {
                ImageSource(uri = it)
            }

        // Preload
        val context = requireContext()
        // Each image is queued in Coil at the strip's size and tied to the view lifecycle, so the
        // requests are cancelled when the view is destroyed.
        uris.forEach {
            val request = ImageRequest.Builder(context)
                .data(it.uri)
                .size(ViewSizeResolver(binding.previousScan))
                .lifecycle(viewLifecycleOwner)
                .build()
            context.imageLoader.enqueue(request)
        }

        // Load
        adapter.submitList(uris) { onPreviousListSubmitted(uris.size) }
    }

    /**
     * The progress bar follows the request: shown on start, hidden on success, error or cancel.
     */
    private suspend fun updateUiDetectedDamage(wennDamage: WennDamage) {
        val progressBar = binding.detectedDamage.progressBar.progressBar
        progressBar.isVisible = true

        val wennImageUrl = checkInViewModel.getWennImageUrl(wennDamage)
        binding.detectedDamage.image.let { imageView ->
            imageView.context.imageLoader.enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(wennImageUrl)
                    .target(imageView)
                    .apply {
                        // Clears any earlier click handler so the image cannot be opened until
                        // this request succeeds.
                        binding.detectedDamage.image.setOnClickListener(null)
                        error(R.drawable.image_failed)
                        listener(object : ImageRequest.Listener {
                            override fun onCancel(request: ImageRequest) {
                                progressBar.isVisible = false
                            }

                            override fun onError(
                                request: ImageRequest,
                                error: ErrorResult,
                            ) {
                                progressBar.isVisible = false
                            }

                            override fun onStart(request: ImageRequest) {
                                progressBar.isVisible = true
                            }

                            override fun onSuccess(
                                request: ImageRequest,
                                result: SuccessResult,
                            ) {
                                progressBar.isVisible = false
                                binding.detectedDamage.image.setOnSafeClickListener {
                                    if (!isAdded) return@setOnSafeClickListener
                                    // Opens the full image with the damage box; roundOut floors
                                    // left and top and ceils right and bottom, so bounds 10.2,
                                    // 5.7, 30.1, 40.9 become 10, 5, 31, 41.
                                    wennImageUrl?.toUri()?.let { uri ->
                                        val context = context ?: return@let
                                        val crop = Rect()
                                        wennDamage.damageBounds.roundOut(crop)
                                        ContextCompat.startActivity(
                                            context,
                                            ZoomableImageActivity
                                                .Args(
                                                    photoUri = uri,
                                                    boundingBoxes = listOf(crop)
                                                )
                                                .let {
                                                    ZoomableImageActivity
                                                        .getIntent(
                                                            context,
                                                            it
                                                        )
                                                },
                                            null
                                        )
                                    }
                                }
                            }
                        })
                    }
                    .build()
            )
        }

        // Draws the damage box over the image; the source size tells the overlay how to scale
        // bounds, and a missing width or height falls back to 0.
        binding.overlay.apply {
            clear()
            setImageSourceInfo(
                wennDamage.size.width ?: 0,
                wennDamage.size.height ?: 0,
                false
            )
            val bounds = Rect()
            wennDamage.damageBounds.roundOut(bounds)
            add(
                RectGraphic(
                    this,
                    bounds
                )
            )
        }
    }

    companion object {

        const val EXTRA_ARGUMENTS = "ARGUMENTS"

        /**
         * Packs the arguments under EXTRA_ARGUMENTS, the same key fragmentArgs reads in args.
         */
        fun newInstance(
            wennId: String,
            pictogramSet: PictogramSet,
        ): WennDamageReviewFragment {
            return WennDamageReviewFragment().apply {
                arguments = Args(
                    wennId, pictogramSet
                )
                    .toBundle(EXTRA_ARGUMENTS)
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Listeners and views are set up before loading starts, so results and clicks that arrive
        // during load() find them ready.
        setupUi()
        setupFragmentResultListeners()
        lifecycleScope.launchWhenCreated {
            load()
        }
    }

    /**
     * Throws when the point or pictogram id is missing; saveDamage catches and logs this. The new
     * damage is linked to the detected one with duplicate false.
     */
    private fun collectData(binding: FragmentWennReviewDamageBinding): DamageWrapper<DamageNewEntity> {
        val normalizedPoint = normalizedPoint
            ?: throw IllegalStateException("normalizedPoint is null")
        val pictogramId = (pictogramId ?: throw IllegalStateException("pictogramId is null"))

        val damage = getDamage()
        val detected = damage?.let {
            DamageNewEntity.AutoDetect(
                id = it.id,
                appraisalId = it.appraisalId,
                duplicate = false,
            )
        }

        // Only photos that have a local URL are sent; the rest are dropped by mapNotNull.
        val photos = binding.dataForm.photoGridView.getLocalPhotos()
            .mapNotNull { it.localUrl }
            .toMutableList()

        return DamageWrapper(
            damage = DamageNewEntity(
                location = LocationEntity(
                    x = normalizedPoint.x,
                    y = normalizedPoint.y
                ),
                old = binding.dataForm.oldDamage.isChecked,
                section = sectionKey?.key ?: "",
                severityId = binding.dataForm.damageSeverity.optionId,
                note = binding.dataForm.note.text?.toString()?.trim().orEmpty(),
                autoDetect = detected,
                photos = ArrayList(photos),
            ),
            pictogramId = pictogramId,
            partName = binding.dataForm.partOfCar.getValue(),
            typeName = binding.dataForm.damageType.getValue(),
            severityName = binding.dataForm.damageSeverity.getValue(),
        )
    }

    /**
     * A decision other than damage passes without checks; otherwise each dropdown with option id 0
     * gets a required-value error, and the marker is checked last.
     */
    private fun validate(binding: FragmentWennReviewDamageBinding): Boolean {
        if (isDamage() == false) {
            return true
        }
        var valid = true

        if (binding.dataForm.partOfCar.optionId == 0) {
            binding.dataForm.partOfCar.setError(getString(R.string.validation_required_value))
            valid = false
        } else {
            binding.dataForm.partOfCar.setError(null)
        }

        if (binding.dataForm.damageType.optionId == 0) {
            binding.dataForm.damageType.setError(getString(R.string.validation_required_value))
            valid = false
        } else {
            binding.dataForm.damageType.setError(null)
        }

        if (binding.dataForm.damageSeverity.optionId == 0) {
            binding.dataForm.damageSeverity.setError(getString(R.string.validation_required_value))
            valid = false
        } else {
            binding.dataForm.damageSeverity.setError(null)
        }

        // Shows one snackbar for all missing dropdowns instead of one per field.
        if (binding.dataForm.partOfCar.optionId == 0
            || binding.dataForm.damageType.optionId == 0
            || binding.dataForm.damageSeverity.optionId == 0
        ) {
            with(ErrorSnackbar) {
                this@WennDamageReviewFragment.showErrorSnackbar(
                    getString(R.string.you_must_fill_dropdowns_add_damage)
                )
            }
            return false
        }

        // Checked after the dropdowns, so the marker message appears only once every dropdown is
        // filled.
        if (sectionKey == null || normalizedPoint == null) {
            with(ErrorSnackbar) {
                this@WennDamageReviewFragment.showErrorSnackbar(
                    getString(R.string.set_marker_on_pictogram)
                )
            }
            return false
        }

        return valid
    }
}
