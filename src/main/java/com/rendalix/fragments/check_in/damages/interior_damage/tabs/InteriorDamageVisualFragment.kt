/*
 * Shows the vehicle's interior pictogram and overlays one marker per damage on it. When the view
 * is created, the fragment reads the pictogram set from the shared check-in view model. It fetches
 * the interior pictogram bytes and loads them, rotated, into the image view. Only after that load
 * job finishes does it collect grouped damages while the view is resumed. Each emission posts a
 * redraw that strips earlier markers from cLayout and adds new ones, each placed with
 * ConstraintSet offsets from the pictogram's top-start corner.
 */
package com.rendalix.fragments.check_in.damages.interior_damage.tabs

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.imageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import com.rendalix.LegacyApiRepository
import com.rendalix.R
import com.rendalix.adapters.damages.DamageMarkView
import com.rendalix.coil.RotateTransformation
import com.rendalix.databinding.FragmentInteriorDamageVisualBinding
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
import com.rendalix.utils.ViewModelStoreOwnerMarker
import com.rendalix.utils.setImageTint
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import pl.velrabex.util.view.dpToPx
import timber.log.Timber

@AndroidEntryPoint
class InteriorDamageVisualFragment : Hilt_InteriorDamageVisualFragment(R.layout.fragment_interior_damage_visual) {

    @Inject
    lateinit var apiRepository: LegacyApiRepository

    val binding by viewBinding(FragmentInteriorDamageVisualBinding::bind)

    // view model owned by the nearest parent fragment that hosts CheckInViewModel
    private val checkInViewModel by viewModels<CheckInViewModel>({
        // The lookup walks up from the nearest parent fragment and stops at the first marker owner
        // that lists CheckInViewModel. If no ancestor matches, checkNotNull throws
        // IllegalStateException when the view model is first accessed.
        checkNotNull(
            generateSequence(parentFragment) { it.parentFragment }
                .firstOrNull {
                    it is ViewModelStoreOwnerMarker && CheckInViewModel::class.java in it.viewModelClasses()
                }
        )
    })

    companion object {
        fun newInstance() = InteriorDamageVisualFragment()
    }

    /**
     * These are the fixed children at the start of cLayout. Its size is the index from which every
     * later child is treated as a marker and removed on redraw.
     */
    var viewList = mutableListOf<ImageView>()

    /**
     * The same angle rotates the pictogram image and drives the coordinate converter, so marker
     * positions line up with the rotated image.
     */
    val pictogramDegrees = 90f

    val coordConverter = CoordConverter(pictogramDegrees)

    /**
     * Half of this size is subtracted from each offset so a marker is centred on its point. For
     * example, at density 2 this is 32 px, and a point at (100, 50) gives offsets (84, 34).
     */
    val markSizePx = 16.dpToPx

    override fun onDestroyView() {
        super.onDestroyView()
        viewList.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewList = mutableListOf(
            binding.pictogram,
        )

        // If pictogramSet() returns null or throws, the error is logged and the fragment draws
        // nothing and never collects damages.
        val pictogramSet = runCatching { requireNotNull(checkInViewModel.pictogramSet()) }
            .onFailure { Timber.e(it) }
            .getOrNull() ?: return

        drawPictogram(binding, pictogramSet)
    }

    fun drawPictogram(binding: FragmentInteriorDamageVisualBinding, pictogramSet: PictogramSet) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Awaiting the request job delays damage collection until the pictogram load
            // completes. If there is no interior pictogram id, the load returns null and
            // collection starts at once.
            withContext(Dispatchers.IO) {
                loadPictogram(
                    binding.pictogram,
                    pictogramSet,
                    SectionKey.Internal
                )?.job?.await()
            }

            // flowWithLifecycle stops collecting below RESUMED and restarts on resume.
            // collectLatest cancels the handling of an older group when a newer one arrives.
            viewLifecycleOwner.lifecycleScope.launch {
                checkInViewModel.internalDamageHelper.groupedDamages
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                    .collectLatest {
                        renderDamages(it)
                    }
            }
        }
    }

    private suspend fun loadPictogram(imageView: ImageView, pictogramSet: PictogramSet, location: SectionKey): Disposable? {
        // When the set has no pictogram for this section, the image stays empty, and renderDamages
        // later bails out because the drawable is null.
        val pictogramId = pictogramSet.getPictogramId(location) ?: return null

        val bytes = apiRepository.getPictogramBytes(pictogramId)

        val imageLoader = imageView.context.imageLoader

        return imageLoader.enqueue(
            ImageRequest.Builder(imageView.context)
                .data(bytes)
                .target(imageView)
                .transformations(RotateTransformation(pictogramDegrees))
                .build()
        )
    }

    private fun renderDamages(damages: GroupedDamages) {
        // Without a drawable, marker coordinates cannot be mapped, so this emission is dropped; a
        // later emission can still draw.
        if (arePictogramsLoaded(binding).not()) {
            Timber.w("loadDamages: pictograms not loaded yet")
            return
        }

        drawMarkers(
            binding = binding,
            newDamages = damages.addedNewDamages,
            remoteOldDamages = damages.remoteOldDamages,
            manualOldDamages = damages.addedOldDamages,
            damagesToReviewAccepted = damages.damagesToReviewAccepted,
            damagesToReviewRejected = damages.damagesToReviewRejected,
            damagesToReview = damages.damagesToReview
        )
    }

    /**
     * The list has one element, so the result is true only when the pictogram has a drawable.
     */
    fun arePictogramsLoaded(binding: FragmentInteriorDamageVisualBinding) = listOf(
        binding.pictogram.drawable != null,
    ).all { isLoaded -> isLoaded }

    fun drawMark(
        binding: FragmentInteriorDamageVisualBinding,
        mark: View,
        location: LocationEntity
    ) {
        // The pictogram's current size is the container, so the result is in pixels relative to
        // its top-start corner.
        val point = coordConverter.toPixelPoint(
            point = location.toPointF(),
            containerSize = this.binding.pictogram.size()
        )

        // The mark is added before cloning so that both the cloned set and applyTo cover the new
        // child.
        binding.cLayout.addView(mark)

        ConstraintSet().let {
            it.clone(binding.cLayout)
            // Subtracting half the mark size from the top and start margins centres the mark on
            // the converted point.
            it.connect(
                mark.id,
                ConstraintSet.TOP,
                this.binding.pictogram.id,
                ConstraintSet.TOP,
                point.y - (markSizePx / 2)
            )
            it.connect(
                mark.id,
                ConstraintSet.START,
                this.binding.pictogram.id,
                ConstraintSet.START,
                point.x - (markSizePx / 2)
            )
            it.applyTo(binding.cLayout)
        }
    }

    private fun addMark(damage: Damage, @DrawableRes drawableResId: Int, @ColorRes colorRes: Int? = null) {
        //only mark damages with a known section
        val section = damage.section ?: return
        if (SectionKey.fromString(section) == null) return

        val location = damage.location ?: return //return if no location

        val context = binding.root.context

        val imageView = DamageMarkView(context) //create image view
        // ConstraintSet addresses views only by id, so each marker needs a unique one.
        imageView.id = View.generateViewId()
        imageView.setImageResource(drawableResId) //set image

        // When no colour resource is given, null is passed to setImageTint.
        imageView.setImageTint(colorRes?.let { requireContext().getColor(colorRes) })

        imageView.layoutParams = ViewGroup.LayoutParams(
            markSizePx,
            markSizePx
        )

        drawMark(binding, imageView, location)
    }

    fun drawMarkers(
        binding: FragmentInteriorDamageVisualBinding,
        newDamages: List<DamageWrapper<DamageNewEntity>>,
        remoteOldDamages: Iterable<DamageOldEntity>,
        manualOldDamages: List<DamageWrapper<DamageNewEntity>>,
        damagesToReviewAccepted: List<DamageWrapper<DamageNewEntity>>,
        damagesToReviewRejected: List<DamageOldEntity>,
        damagesToReview: List<DamageOldEntity>
    ) = binding.cLayout.post {
        //draw only when fragment is attached
        if (!isAdded) return@post

        // Runs on the next layout pass and is skipped once the fragment is detached. It removes
        // every child from index viewList.size to the end, i.e. the markers from the last render.
        // For example, with one fixed view and five children, it removes four starting at index 1.
        binding.cLayout.removeViews(viewList.size, binding.cLayout.children.count() - viewList.size)

        // Adding order sets drawing order, so later groups overlap earlier ones. Historical marks
        // sit lowest, and detected damages awaiting review, the only tinted ones, sit on top.
        remoteOldDamages.forEach { addMark(it, R.drawable.mark_historical) }
        manualOldDamages.map { it.damage }.forEach { addMark(it, R.drawable.mark_historical) }
        damagesToReviewRejected.forEach { addMark(it, R.drawable.mark_rejected) }
        newDamages.map { it.damage }.forEach { addMark(it, R.drawable.mark_added) }
        damagesToReviewAccepted.map { it.damage }.forEach { addMark(it, R.drawable.mark_accepted) }
        damagesToReview.forEach { addMark(it, R.drawable.mark_detected, R.color.mark_new) }

        binding.cLayout.invalidate()
    }

}
