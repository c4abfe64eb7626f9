/*
 * Lets the user tap a pictogram to place one damage mark, then hands the mark position back to the
 * caller as a fragment result. Each ACTION_DOWN on the image stores the tap's pixel coordinates in
 * touchX/touchY and moves a single mark view to that spot through ConstraintSet margins. The
 * add-details button turns the stored pixels into a normalized point with CoordConverter, using
 * the same per-section rotation that loadPictogram applies to the image. The result is published
 * under KEY_RESULT as a bundle holding a parcelized Result under ARG_RESULT. The pictogram bytes
 * are fetched only after the constraint layout has a size, so the image request can use that size.
 */
package com.rendalix.fragments.check_in.damages.new_damage

import android.annotation.SuppressLint
import android.graphics.Point
import android.graphics.PointF
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.get
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.load
import com.rendalix.LegacyApiRepository
import com.rendalix.R
import com.rendalix.adapters.damages.DamageMarkView
import com.rendalix.coil.RotateTransformation
import com.rendalix.databinding.FragmentPictogramAddMarkBinding
import com.rendalix.fragments.check_in.damages.CoordConverter
import com.rendalix.fragments.check_in.damages.wen.size
import com.rendalix.repositories.api.response.SectionKey
import com.rendalix.repositories.api.response.nameResId
import com.rendalix.utils.onBackPressed
import com.rendalix.views.snackbar.ErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import pl.velrabex.util.bundle.GetParcelableCompatUtil
import pl.velrabex.util.fragmentArgs
import pl.velrabex.util.view.dpToPx
import pl.velrabex.util.view.setOnSafeClickListener
import javax.inject.Inject

@AndroidEntryPoint
class PictogramAddMarkFragment : Hilt_PictogramAddMarkFragment(R.layout.fragment_pictogram_add_mark) {
    companion object {
        const val ARG_RES = "res"
        /**
         * Inside the companion object, javaClass is the companion's own class, so the key is built
         * from that class name plus a suffix. Callers should read results through
         * Result.fromBundle rather than building the key themselves.
         */
        val ARG_RESULT = javaClass.name + "_ARG_RESULT"
        public val KEY_RESULT = javaClass.name + "_KEY_RESULT"

        /**
         * Only sectionKey and pictogramId are placed in the arguments, and the delegated
         * properties below read them back under the same literal keys.
         */
        fun newInstance(sectionKey: SectionKey, pictogramId: Int): PictogramAddMarkFragment = PictogramAddMarkFragment().apply {
            arguments = bundleOf(
                "sectionKey" to sectionKey,
                "pictogramId" to pictogramId,
            )
        }
    }

    // region Main
    private val binding by viewBinding(FragmentPictogramAddMarkBinding::bind)

    @Inject
    lateinit var apiRepository: LegacyApiRepository

    private val sectionKey: SectionKey by fragmentArgs("sectionKey")
    private val pictogramId: Int by fragmentArgs("pictogramId")

    /**
     * Both values stay null until the first tap, and the add-details button refuses to emit a
     * result while either one is null.
     */
    var touchX: Int? = null
    var touchY: Int? = null

    /**
     * Converted to pixels once. The mark is this size square, and half of it is subtracted from
     * the tap position so the mark is centred on the tap.
     */
    private val markSizePx = 20.dpToPx

    /**
     * Clones the current constraints so the other children keep their placement, then pins the
     * mark's top/start to the image's top/start with margins. Example: a 40 px mark tapped at
     * (100, 60) gets margins of (80, 40).
     */
    private fun drawOrUpdateMark(binding: FragmentPictogramAddMarkBinding, event: MotionEvent) {
        val mark = getOrCreateMark(binding)
        ConstraintSet().apply {
            clone(binding.cLayout)
            connect(mark.id, ConstraintSet.TOP, binding.image.id, ConstraintSet.TOP, event.y.toInt() - markSizePx / 2)
            connect(mark.id, ConstraintSet.START, binding.image.id, ConstraintSet.START, event.x.toInt() - markSizePx / 2)
            applyTo(binding.cLayout)
        }
    }

    /**
     * A child count of exactly two is taken to mean the mark already exists at index 0. Any other
     * count creates a new mark and inserts it at index 0, so repeated taps reuse one view instead
     * of stacking marks.
     */
    private fun getOrCreateMark(binding: FragmentPictogramAddMarkBinding): ImageView = if (binding.cLayout.childCount == 2) {
        binding.cLayout.get(0) as ImageView
    } else {
        DamageMarkView(requireContext()).apply {
            id = View.generateViewId()
            setImageResource(R.drawable.mark_added)
            layoutParams = ViewGroup.LayoutParams(markSizePx, markSizePx)
            binding.cLayout.addView(this, 0)
        }
    }
    // endregion

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            back.setOnSafeClickListener { this@PictogramAddMarkFragment.onBackPressed() }

            arguments?.let { image.setImageResource(it.getInt(ARG_RES)) }
            title.setText(getString(sectionKey.nameResId()))

            addDetails.setOnSafeClickListener {
                val coordConverter = CoordConverter(getPictogramRotation(sectionKey))
                val touchXLocal = touchX
                val touchYLocal = touchY
                // Copies to locals first so the null check smart-casts, since the mutable
                // properties can change between reads.
                if (touchXLocal == null || touchYLocal == null) {
                    ErrorSnackbar.make(binding.root, getString(R.string.you_must_mark_image)).show()
                } else {
                    setResult(
                        coordConverter.toNormalizedPoint(
                            Point(touchXLocal, touchYLocal),
                            image.size(),
                        )
                    )
                }
            }

            fixPictogramSizesOnLayout()
            image.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    touchX = event.x.toInt()
                    touchY = event.y.toInt()
                    drawOrUpdateMark(this, event)
                }

                false
            }

            loadPictogram(image, pictogramId)
        }
    }

    private fun setResult(point: PointF) {
        setFragmentResult(KEY_RESULT, Result(sectionKey, pictogramId, point).toBundle())
    }

    /**
     * Internal pictograms are turned 90 degrees and the others are left at 0. The same angle feeds
     * both the displayed transformation and the coordinate conversion.
     */
    private fun getPictogramRotation(sectionKey: SectionKey): Float = when (sectionKey) {
        is SectionKey.External -> 0f
        SectionKey.Internal -> 90f
        SectionKey.Technical -> 0f
    }

    private fun loadPictogram(image: ImageView, id: Int) {
        with(binding.cLayout) {
            // If the layout already has its final size, the request starts at once. Otherwise it
            // waits for the next layout pass, so the Coil size never comes from an unmeasured 0×0
            // view.
            if (isLaidOut && !isLayoutRequested) {
                // Runs in the view lifecycle scope, so the fetch is cancelled when the fragment's
                // view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    val rotation = getPictogramRotation(sectionKey)
                    val bytes = apiRepository.getPictogramBytes(id)
                    image.load(bytes) {
                        size(width = this@with.width, height = this@with.height)
                        transformations(RotateTransformation(rotation))
                    }
                }
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // Removes itself on the first callback, so later layout changes do not
                        // fetch and load the pictogram again.
                        v.removeOnLayoutChangeListener(this)

                        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                            val rotation = getPictogramRotation(sectionKey)
                            val bytes = apiRepository.getPictogramBytes(id)
                            image.load(bytes) {
                                size(width = v.width, height = v.height)
                                transformations(RotateTransformation(rotation))
                            }
                        }
                    }
                })
            }
        }
    }

    @Parcelize
    data class Result(
        val sectionKey: SectionKey,
        val pictogramId: Int,
        val point: PointF,
    ) : Parcelable {
        companion object {
            /**
             * Returns null when the bundle has no Result under ARG_RESULT.
             */
            fun fromBundle(bundle: Bundle): Result? =
                GetParcelableCompatUtil.getBundleParcelableCompat(bundle, ARG_RESULT, Result::class.java)
        }

        fun toBundle(): Bundle = bundleOf(ARG_RESULT to this)
    }
}
