/*
 * Shows five exterior pictogram sections (rear, left, right, front, roof) inside a zoomable
 * constraint layout and overlays one mark per damage, its icon and tint chosen by the group the
 * damage belongs to. On view creation the fragment records the layout's fixed children, then loads
 * each section image through the repository and Coil. Only after every image request finishes does
 * it start collecting grouped damages from the shared check-in view model. Each emission removes
 * all earlier marks and redraws every group in a fixed order. A second collector toggles a
 * dismissible alert while detected damages are still awaiting review.
 */
package com.rendalix.fragments.check_in.damages.exterior_damage.tabs

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.Coil
import coil.request.Disposable
import coil.request.ImageRequest
import com.rendalix.LegacyApiRepository
import com.rendalix.R
import com.rendalix.adapters.damages.DamageMarkView
import com.rendalix.adapters.damages.getColorRes
import com.rendalix.adapters.damages.getIconRes
import com.rendalix.databinding.FragmentExteriorDamageVisualBinding
import com.rendalix.databinding.PictogramPlusLayoutBinding
import com.rendalix.fragments.check_in.CheckInViewModel
import com.rendalix.fragments.check_in.GroupedDamages
import com.rendalix.fragments.check_in.damages.CoordConverter
import com.rendalix.fragments.check_in.damages.wen.size
import com.rendalix.repositories.api.damage.Damage
import com.rendalix.repositories.api.damage.DamageNewEntity
import com.rendalix.repositories.api.damage.DamageOldEntity
import com.rendalix.repositories.api.damage.DamageWrapper
import com.rendalix.repositories.api.response.LocationEntity
import com.rendalix.repositories.api.response.LocationEntity.Companion.toPointF
import com.rendalix.repositories.api.response.PictogramSet
import com.rendalix.repositories.api.response.SectionKey
import com.rendalix.repositories.api.wenn.WennDamage
import com.rendalix.utils.parentViewModels
import com.rendalix.utils.setImageTint
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.velrabex.util.fragmentArgs
import pl.velrabex.util.view.dpToPx
import pl.velrabex.util.view.setOnSafeClickListener
import timber.log.Timber

@AndroidEntryPoint
class ExteriorDamageVisualFragment :
    Hilt_ExteriorDamageVisualFragment(R.layout.fragment_exterior_damage_visual) {

    @Inject
    lateinit var apiRepository: LegacyApiRepository

    /**
     * Mark width and height in pixels; drawMark also subtracts half of it from each margin to
     * centre a mark on its point.
     */
    val markSizePx = 16.dpToPx
    val checkInViewModel: CheckInViewModel by parentViewModels()
    val binding by viewBinding(FragmentExteriorDamageVisualBinding::bind)

    /**
     * The fixed children of the pictogram layout, filled in onViewCreated; only its size is read,
     * as the count of leading children that drawMarkers keeps.
     */
    private var viewList = mutableListOf<View>()

    /**
     * Set once the user dismisses the alert, so later emissions keep the alert hidden.
     */
    private var userClosedAlert by fragmentArgs("userClosedAlert", false)

    companion object {
        fun newInstance(): ExteriorDamageVisualFragment {
            return ExteriorDamageVisualFragment()
        }
    }

    private val coordConverter = CoordConverter()

    /**
     * Silently skips a damage that lacks a section, whose section is not an exterior key, or that
     * lacks a location. The mark is scaled by the inverse of the current zoom, so at zoom 2 its
     * scale is 0.5.
     */
    private fun addMark(
        damage: Damage,
        @DrawableRes drawableResId: Int,
        @ColorRes colorRes: Int? = null,
    ) {
        val section = damage.section ?: return
        val sectionKey = SectionKey.External.fromString(section) ?: return
        val location = damage.location ?: return
        val pictogram = binding.pictogram
        // The mark gets a generated id because ConstraintSet connections refer to views by id.
        val mark = DamageMarkView(pictogram.rootView.context).apply {
            id = View.generateViewId()
            setImageResource(drawableResId)
            setImageTint(colorRes?.let { requireContext().getColor(it) })
            val inversedZoom = 1f / pictogram.zoomLayout.engine.zoom
            scaleX = inversedZoom
            scaleY = inversedZoom
            layoutParams = ViewGroup.LayoutParams(markSizePx, markSizePx)
        }
        drawMark(pictogram, sectionKey, mark, location)
    }

    /**
     * Positions a mark relative to the top-left corner of its section image, using margins derived
     * from the converter's pixel point.
     */
    private fun drawMark(
        pictogram: PictogramPlusLayoutBinding,
        section: SectionKey.External,
        mark: View,
        location: LocationEntity,
    ) {
        val sectionView = getSectionView(pictogram, section)
        // The normalised location is converted against the section view's own size, so the section
        // image must already be laid out for the point to be correct.
        val point = coordConverter.toPixelPoint(location.toPointF(), sectionView.size())
        // The mark is added before the clone so that the cloned set already contains the mark's
        // id.
        pictogram.cLayout.addView(mark)
        val cs = ConstraintSet()
        cs.clone(pictogram.cLayout)
        // For example, with a 32 px mark and point (100, 40) the top margin is 40 - 16 = 24 and
        // the start margin is 100 - 16 = 84, which places the mark's centre on the point.
        cs.connect(
            mark.id,
            ConstraintSet.TOP,
            sectionView.id,
            ConstraintSet.TOP,
            point.y - markSizePx / 2
        )

        cs.connect(
            mark.id,
            ConstraintSet.START,
            sectionView.id,
            ConstraintSet.START,
            point.x - markSizePx / 2
        )
        cs.applyTo(pictogram.cLayout)
    }

    /**
     * Runs inside post so that the marks are placed after the pending layout pass, when section
     * sizes are known.
     */
    private fun drawMarkers(
        pictogram: PictogramPlusLayoutBinding,
        wennRejected: Iterable<WennDamage>,
        wennAccepted: List<DamageWrapper<DamageNewEntity>>,
        wennDamages: Iterable<WennDamage>,
        newDamages: List<DamageWrapper<DamageNewEntity>>,
        remoteOldDamages: Iterable<DamageOldEntity>,
        manualOldDamages: List<DamageWrapper<DamageNewEntity>>,
        damagesToReviewAccepted: List<DamageWrapper<DamageNewEntity>>,
        damagesToReviewRejected: List<DamageOldEntity>,
        damagesToReview: List<DamageOldEntity>
    ) = pictogram.cLayout.post {
        // Skip when the fragment is no longer added
        if (!isAdded) return@post
        // Removes every child after the first viewList.size children, which clears the marks from
        // the previous render and keeps the section images and guidelines.
        pictogram.cLayout.run {
            removeViews(viewList.size, children.count() - viewList.size)
        }
        // Children are drawn in the order they were added, so groups added later sit above earlier
        // ones. Historical marks go at the bottom and detected damages at the top.
        remoteOldDamages.forEach { damage ->
            addMark(damage, R.drawable.mark_historical)
        }
        manualOldDamages.forEach { damage ->
            addMark(damage.damage, R.drawable.mark_historical)
        }
        damagesToReviewRejected.forEach { damage ->
            addMark(damage, R.drawable.mark_rejected)
        }
        wennRejected.forEach { damage ->
            addMark(damage, R.drawable.mark_rejected)
        }
        newDamages.forEach { damage ->
            addMark(damage.damage, R.drawable.mark_added)
        }
        damagesToReviewAccepted.forEach { damage ->
            addMark(damage.damage, R.drawable.mark_accepted)
        }
        wennAccepted.forEach { damage ->
            addMark(damage.damage, R.drawable.mark_accepted)
        }
        damagesToReview.forEach { damage ->
            addMark(damage, R.drawable.mark_detected, R.color.mark_new)
        }
        // Detected damages take both their icon and their tint from their type. The other groups
        // use fixed drawables, and only damages to review get a fixed tint.
        wennDamages.forEach { damage ->
            addMark(damage, damage.type.getIconRes(), damage.type.getColorRes())
        }
        pictogram.cLayout.invalidate()
    }

    /**
     * Both coroutines belong to the view lifecycle scope, so they are cancelled when the view is
     * destroyed.
     */
    private fun drawPictogram(pictogram: PictogramPlusLayoutBinding, pictogramSet: PictogramSet) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Wait until all section images are loaded before drawing marks
            withContext(Dispatchers.IO) {
                // listOfNotNull drops sections with no pictogram id, so only the requests that
                // were actually started are awaited.
                listOfNotNull(
                    loadPictogram(pictogram.rear, pictogramSet, SectionKey.Rear),
                    loadPictogram(pictogram.left, pictogramSet, SectionKey.Left),
                    loadPictogram(pictogram.right, pictogramSet, SectionKey.Right),
                    loadPictogram(pictogram.front, pictogramSet, SectionKey.Front),
                    loadPictogram(pictogram.roof, pictogramSet, SectionKey.Roof),
                ).forEach { it.job.await() }
            }
            // Collection runs only while the view is at least RESUMED, and each emission rebuilds
            // every mark from scratch.
            checkInViewModel.externalDamageHelper.groupedDamages
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collectLatest {
                    renderDamages(it)
                }
        }
    }

    /**
     * Maps each exterior key to its image view. The mark's constraints are attached to the view
     * returned here.
     */
    private fun getSectionView(pictogram: PictogramPlusLayoutBinding, section: SectionKey.External): ImageView =
        when (section) {
            SectionKey.Left -> pictogram.left
            SectionKey.Right -> pictogram.right
            SectionKey.Roof -> pictogram.roof
            SectionKey.Front -> pictogram.front
            SectionKey.Rear -> pictogram.rear
        }

    /**
     * Returns null when the set has no pictogram id for the section. Otherwise it suspends while
     * the bytes are fetched, then enqueues a Coil request whose job the caller awaits.
     */
    private suspend fun loadPictogram(
        imageView: ImageView,
        pictogramSet: PictogramSet,
        section: SectionKey
    ): Disposable? {
        return pictogramSet.getPictogramId(section)?.let {
            val bytes = apiRepository.getPictogramBytes(it)
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(bytes)
                    .target(imageView)
                    .build()
            )
        }
    }

    /**
     * Maps the grouped damages onto drawMarkers' parameters. The detected groups become the wenn
     * parameters and the added groups become the new and manual ones.
     */
    private fun renderDamages(damages: GroupedDamages) {
        binding.pictogram.run {
            drawMarkers(
                this,
                damages.detectedDamagesRejected,
                damages.detectedDamagesAccepted,
                damages.detectedDamagesToReview,
                damages.addedNewDamages,
                damages.remoteOldDamages,
                damages.addedOldDamages,
                damages.damagesToReviewAccepted,
                damages.damagesToReviewRejected,
                damages.damagesToReview
            )
        }
    }

    override fun onDestroyView() {
        // Cleared so the list holds no views from the destroyed layout. The next onViewCreated
        // fills it again.
        viewList.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val pictogram = binding.pictogram
        // These must be exactly the children that precede any mark, because drawMarkers keeps that
        // many leading children and removes the rest.
        viewList = mutableListOf(
            pictogram.left,
            pictogram.right,
            pictogram.roof,
            pictogram.rear,
            pictogram.front,
            pictogram.guidelineStart,
            pictogram.guidelineEnd,
            pictogram.guidelineTop,
            pictogram.guidelineBottom
        )
        pictogram.fixPictogramSizesOnLayout()
        pictogram.unscaleChildren()
        // A missing pictogram set is logged, and no images or marks are drawn for this view.
        runCatching {
            requireNotNull(checkInViewModel.pictogramSet())
        }
            .onFailure { Timber.e(it) }
            .getOrNull()?.let {
                drawPictogram(pictogram, it)
            }
        // The alert is shown only while detected damages remain to review and the user has not
        // closed it.
        checkInViewModel.externalDamageHelper
            .groupedDamages
            .map { it.detectedDamagesToReview }
            .map { it.isNotEmpty() }
            .onEach { hasRemainingReview ->
                binding.alertMessage.isVisible = hasRemainingReview && !userClosedAlert
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Hides the alert immediately. The flag then keeps later emissions from showing it again.
        binding.closeAlertIcon.setOnSafeClickListener {
            userClosedAlert = true
            binding.alertMessage.visibility = View.GONE
        }
    }
}
