/*
 * Shows one car-section pictogram and lets the user place or drag a single damage mark on it,
 * storing the mark's position as a normalized point. onViewCreated first copies max sizes onto the
 * image. drawPictogram then loads the pictogram bytes on the IO dispatcher and lets Coil draw
 * them, rotated by rotationDegrees. After layout, setupPoint either turns the stored normalized
 * point into pixels or waits for a first tap. When the fragment is editable, a drag listener on
 * cLayout moves the mark, and every placement goes through saveState, which rewrites args and
 * publishes them as a fragment result. loadPictogram must set rotationDegrees before any
 * coordinate conversion runs.
 */
package com.rendalix.fragments.check_in.damages.wen

import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.util.Size

import com.rendalix.databinding.FragmentEditablePictogramPartBinding
import com.rendalix.repositories.api.response.SectionKey
import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.os.Bundle
import android.os.Parcelable
import android.view.DragEvent
import android.view.MotionEvent
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.Coil
import coil.request.Disposable
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.rendalix.LegacyApiRepository
import com.rendalix.R
import com.rendalix.adapters.damages.DamageMarkView
import com.rendalix.coil.RotateTransformation
import com.rendalix.fragments.check_in.damages.CoordConverter
import com.rendalix.fragments.check_in.damages.DamageMarkType
import com.rendalix.utils.setImageTint
import com.rendalix.utils.setResult
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import pl.velrabex.util.fragmentArgs
import pl.velrabex.util.view.dpToPx
import timber.log.Timber
import javax.inject.Inject

/**
 * Clamps each axis on its own, with right and bottom included. With bounds (0,0,100,50), the point
 * (120,-5) becomes (100,0).
 */
fun Point.coerceInBounds(bounds: Rect): Point {
    val x = x.coerceIn(bounds.left, bounds.right)
    val y = y.coerceIn(bounds.top, bounds.bottom)
    return Point(x, y)
}

/**
 * Copies cLayout's max sizes onto the image. If the root is already laid out with no layout
 * pending, this happens at once. Otherwise it waits for the next layout change. coerceAtLeast(0)
 * keeps negative max values from reaching the ImageView.
 */
fun FragmentEditablePictogramPartBinding.fixPictogramSizesOnLayout() {
    val root = root
    if (root.isLaidOut && !root.isLayoutRequested) {
        image.maxHeight = cLayout.maxHeight.coerceAtLeast(0)
        image.maxWidth = cLayout.maxWidth.coerceAtLeast(0)
        image.requestLayout()
    } else {
        root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself first, so the sizes are copied after one layout
                // only.
                view.removeOnLayoutChangeListener(this)
                image.maxHeight = cLayout.maxHeight.coerceAtLeast(0)
                image.maxWidth = cLayout.maxWidth.coerceAtLeast(0)
                image.requestLayout()
            }
        })
    }
}

/**
 * Maps a section to the pictogram's rotation. Right turns 90 degrees, Left and Roof turn -90, and
 * the rest stay unrotated. Because the when has no else branch, a new SectionKey value must be
 * handled here before the code compiles.
 */
private fun getPictogramRotation(key: SectionKey): Float = when (key) {
    SectionKey.Right -> 90f
    SectionKey.Left,
    SectionKey.Roof -> -90f
    SectionKey.Rear,
    SectionKey.Internal,
    SectionKey.Front,
    SectionKey.Technical -> 0f
}

/**
 * The view's current laid-out size in pixels; 0 x 0 before the first layout pass.
 */
val View.size: Size
    get() = Size(width, height)

/**
 * Function form of the size property; it returns the same value.
 */
fun View.size(): Size = size

// the position returned by View.getLeft/getTop is in parent's coordinates system,
// NOT in coordinates relative to the root!
// This method calculates the desired position of the provided child view
// relative to the provided parent view coordinates system
fun getPositionInParent(parent: ViewGroup, view: View): Point {
    val location = Point(view.left, view.top)
    var current: ViewParent? = view.parent
    // Stops at the parent, or at the first ancestor that is not a ViewGroup. Only left/top are
    // summed, so scroll and translation are not included. Example: a view at (10,20) inside a
    // group at (5,5) that sits directly in parent yields (15,25).
    while (current is ViewGroup && current != parent) {
        location.x += current.left
        location.y += current.top
        current = current.parent
    }
    return location
}

@AndroidEntryPoint
class EditablePictogramPartFragment :
    Hilt_EditablePictogramPartFragment(R.layout.fragment_editable_pictogram_part) {
    /**
     * Args travel in the bundle under ARG_RES. A null normalizedPoint means no mark has been
     * placed yet, so setupPoint waits for a tap. saveState replaces the whole Args through copy
     * instead of mutating normalizedPoint.
     */
    @Parcelize
    data class Args(
        val pictogramId: Int,
        val type: DamageMarkType,
        var normalizedPoint: PointF?,
        val editable: Boolean,
        val sectionKey: SectionKey?,
    ) : Parcelable

    @Inject
    lateinit var apiRepository: LegacyApiRepository

    /**
     * Set by loadPictogram. Pixel conversion in setupPoint uses this value, while converting back
     * to normalized coordinates uses its negation.
     */
    private var rotationDegrees: Float = 0f

    /**
     * Passes the view itself as the drag's local state and hides it while dragging. The mark
     * becomes visible again when addOrUpdateMark runs on ACTION_DRAG_ENDED.
     */
    fun startDragAndDrop(v: View) {
        val shadowBuilder = ScaledDragShadowBuilder(v)
        v.startDragAndDrop(null, shadowBuilder, v, 0)
        v.visibility = View.INVISIBLE
    }

    private val binding by viewBinding(FragmentEditablePictogramPartBinding::bind)

    /**
     * Read and written through the fragmentArgs delegate under ARG_RES; saveState is the only
     * writer here.
     */
    private var args by fragmentArgs<Args>(ARG_RES)

    /**
     * Half of this size is subtracted from the point so the mark is centred on it.
     */
    val markSizePx = 24.dpToPx

    /**
     * getOrCreateMark searches for the literal "damage_mark", so this value must stay equal to it.
     */
    val markTag = "damage_mark"

    /**
     * Tints the mark with the damage type's colour when colorRes is non-null. The touch listener
     * that starts a drag is attached only for editable fragments.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun createMark(): View {
        return DamageMarkView(requireContext()).apply {
            this.id = View.generateViewId()
            this.tag = markTag
            val colorRes = args.type.colorRes
            val colorInt = colorRes?.let { requireContext().getColor(it) }
            setImageTint(colorInt)
            layoutParams = ViewGroup.LayoutParams(
                markSizePx,
                markSizePx
            )
            setImageResource(args.type.iconRes)

            if (args.editable) {
                setOnTouchListener { v, event ->
                    onTouchStartDragAndDrop(v, event)
                }
            }
        }
    }

    /**
     * Reuses the tagged mark when one exists, so the layout holds at most one mark. A new mark is
     * inserted as the first child of parent.
     */
    private fun getOrCreateMark(parent: ConstraintLayout): View {
        val existingMark = parent.findViewWithTag<View>("damage_mark")
        return existingMark?.apply {
            visibility = View.VISIBLE
        } ?: createMark().apply {
            parent.addView(this, 0)
        }
    }

    /**
     * ACTION_DOWN starts the drag and consumes the event; every other action is left unconsumed.
     */
    fun onTouchStartDragAndDrop(v: View, event: MotionEvent) = when (event.action) {
        MotionEvent.ACTION_DOWN -> {
            startDragAndDrop(v)
            true
        }

        else -> false
    }


    val coordConverter = CoordConverter()

    /**
     * Does nothing until the image has a drawable and a point is given. point is in image-local
     * pixels and is clamped to the image's drawing rect. The method then clones the root
     * constraints and ties the mark's top and start to the image's top and start. With markSizePx
     * = 48 and point (100,60), the margins become 36 (top) and 76 (start).
     */
    private fun addOrUpdateMark(
        root: ConstraintLayout,
        image: View,
        point: Point?
    ) {
        Timber.d("addOrUpdateMark point=$point")
        if (binding.image.drawable == null) {
            Timber.w("addOrUpdateMark binding.image.drawable == null")
            return
        }
        if (point == null) {
            Timber.d("addOrUpdateMark point == null")
            return
        }
        val imageBounds = Rect().apply {
            binding.image.getDrawingRect(this)
        }
        val coerceInBounds = point.coerceInBounds(imageBounds)

        if (coerceInBounds != point) {
            Timber.w("Point is outside of image bounds, adjusting to nearest edge at $coerceInBounds")
        }

        val mark = getOrCreateMark(root)
        mark.visibility = View.VISIBLE

        ConstraintSet().apply {
            clone(root)
            // Position the mark image at or below the binding.image
            connect(
                mark.id, ConstraintSet.TOP,
                image.id, ConstraintSet.TOP,
                (coerceInBounds.y - markSizePx / 2),
            )
            connect(
                mark.id, ConstraintSet.START,
                image.id, ConstraintSet.START,
                coerceInBounds.x - markSizePx / 2,
            )
        }.applyTo(root)
    }

    /**
     * Stores the new Args so later setupPoint calls see the point, then delivers them as the
     * fragment result. The NavController call sends an empty bundle under REQUEST_KEY, so the
     * point itself travels only in the fragment result.
     */
    private fun saveState(normalizedPoint: PointF?) {
        Timber.d("saveState normalizedPoint=$normalizedPoint")
        val newArgs = args.copy(normalizedPoint = normalizedPoint)
        args = newArgs
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(ARG_RES to newArgs)
        )

        findNavController().setResult(
            requestKey = REQUEST_KEY,
            bundleOf = bundleOf()
        )
    }

    /**
     * Runs in the view lifecycle scope, so it is cancelled when the view is destroyed. Awaiting
     * the Coil job means the drawable is set, or the request has failed, before placement starts.
     * doOnLayout runs at once if the image is already laid out; otherwise it runs after the
     * requested layout.
     */
    fun drawPictogram(binding: FragmentEditablePictogramPartBinding, pictogramId: Int) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            loadPictogram(binding.image, pictogramId).job.await()
            withContext(Dispatchers.Main) {
                // The mark can only be placed once the image has its final size
                binding.image.doOnLayout {
                    setupPoint(binding)
                }
                binding.image.requestLayout()
            }
        }
    }

    /**
     * With a stored point, the normalized point is converted to pixels and the mark is drawn.
     * Without one, a one-shot tap listener places the mark at the first ACTION_DOWN. That listener
     * removes itself afterwards, so later moves happen only by dragging. It returns true,
     * consuming every touch on the image until then.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setupPoint(binding: FragmentEditablePictogramPartBinding) {
        val normalizedPoint = args.normalizedPoint

        Timber.d("setupPoint normalizedPoint=$normalizedPoint")

        if (normalizedPoint != null) {
            // Used only for logging.
            val imageSize = binding.image.let {
                it.width to it.height
            }

            val point = coordConverter.toPixelPoint(
                point = normalizedPoint,
                containerSize = binding.image.size,
                rotationDegrees = rotationDegrees
            )
            Timber.d("setupPoint point=$point imageSize=$imageSize")
            addOrUpdateMark(binding.cLayout, binding.image, point)
        } else {
            binding.image.setOnTouchListener { view, motionEvent ->
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // The event coordinates are relative to the image, which is the space
                        // addOrUpdateMark expects.
                        val pointF = PointF(motionEvent.x, motionEvent.y)
                        val point = Point(pointF.x.toInt(), pointF.y.toInt())
                        Timber.d("cLayout MotionEvent.ACTION_DOWN point=$point")

                        val normalizedPoint = coordConverter.toNormalizedPoint(
                            point = point,
                            containerSize = binding.image.size,
                            rotationDegrees = -rotationDegrees
                        )

                        saveState(normalizedPoint)
                        addOrUpdateMark(binding.cLayout, view, point)
                        binding.image.setOnTouchListener(null)
                    }

                    else -> {}
                }
                true
            }
        }
    }

    /**
     * Returns as soon as the request is enqueued; the caller awaits its job. inJustDecodeBounds
     * reads only the dimensions. A landscape bitmap cancels the section rotation: 400x200 bytes
     * with Right give 0 degrees, while 200x400 give 90. When decoding fails, outWidth and
     * outHeight are -1, so the rotation is kept. Null bytes also keep it, and Coil then receives
     * null data.
     */
    suspend fun loadPictogram(
        image: ImageView,
        pictogramId: Int,
    ): Disposable {
        val sectionKey = args.sectionKey
        rotationDegrees = sectionKey?.let(::getPictogramRotation) ?: 0f
        Timber.d("loadPictogram rotationDegrees=$rotationDegrees")

        val pictogramBytes = apiRepository.getPictogramBytes(pictogramId)
        val ignoreRotation = pictogramBytes?.let {
            val options = BitmapFactory.Options().also {
                it.inJustDecodeBounds = true
            }
            BitmapFactory.decodeByteArray(pictogramBytes, 0, pictogramBytes.size, options)
            options.outWidth > options.outHeight
        } ?: false

        Timber.d("loadPictogram ignoreRotation=$ignoreRotation")

        if (ignoreRotation) {
            rotationDegrees = 0f
        }

        return Coil.imageLoader(image.context).enqueue(
            ImageRequest.Builder(image.context)
                .data(pictogramBytes)
                .target(image)
                .transformations(
                    RotateTransformation(
                        degrees = rotationDegrees,
                    )
                )
                .listener(
                    object : ImageRequest.Listener {
                        override fun onCancel(request: ImageRequest) {
                            super.onCancel(request)
                            Timber.d("loadPictogram onCancel")
                        }

                        // Logs the failure only when bytes were fetched, so a missing pictogram
                        // fails silently.
                        override fun onError(request: ImageRequest, result: ErrorResult) {
                            super.onError(request, result)
                            if (pictogramBytes != null) {
                                Timber.e(result.throwable)
                            }
                        }

                        override fun onStart(request: ImageRequest) {
                            super.onStart(request)
                            Timber.d("loadPictogram onStart")
                        }

                        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                            super.onSuccess(request, result)
                            Timber.d("loadPictogram onSuccess")
                        }
                    }
                )
                .build()
        )
    }

    /**
     * The drag listener is installed only when editable. Without it, an existing mark cannot be
     * moved.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            fixPictogramSizesOnLayout()
            drawPictogram(this, args.pictogramId)
            if (args.editable) {
                cLayout.setOnDragListener(onDragPictogramTouchListener(this))
            }
        }
    }

    /**
     * Drag coordinates arrive in cLayout space and are shifted into image space by subtracting the
     * image's offset. For example, event (150,130) with offset (20,30) gives (130,100).
     * imageBounds and offset are computed lazily at the first drag event and then cached for the
     * listener's lifetime. Returning true for every action, ACTION_DRAG_STARTED included, keeps
     * the layout receiving the drag's later events.
     */
    fun onDragPictogramTouchListener(binding: FragmentEditablePictogramPartBinding) =
        object : View.OnDragListener {
            val imageBounds: Rect by lazy {
                val imageBounds1 = Rect().apply {
                    binding.image.getDrawingRect(this)
                }
                Timber.d("imageBounds=$imageBounds1")

                imageBounds1
            }

            var lastPointOnImage: Point? = null

            val offset: Point by lazy {
                val imageOffset = getPositionInParent(binding.cLayout, binding.image)
                Timber.d("imageOffset=$imageOffset")
                imageOffset
            }

            override fun onDrag(v: View, event: DragEvent): Boolean {
                val pointOnImage = Point(
                    (event.x - offset.x).toInt(),
                    (event.y - offset.y).toInt()
                )

                val originalPoint = Point(
                    event.x.toInt(),
                    event.y.toInt()
                )

                val eventActionReadable = when (event.action) {
                    DragEvent.ACTION_DRAG_STARTED -> "ACTION_DRAG_STARTED"
                    DragEvent.ACTION_DRAG_LOCATION -> "ACTION_DRAG_LOCATION"
                    DragEvent.ACTION_DROP -> "ACTION_DROP"
                    DragEvent.ACTION_DRAG_ENDED -> "ACTION_DRAG_ENDED"
                    DragEvent.ACTION_DRAG_ENTERED -> "ACTION_DRAG_ENTERED"
                    DragEvent.ACTION_DRAG_EXITED -> "ACTION_DRAG_EXITED"
                    else -> "UNKNOWN(action=${event.action})"
                }

                when (event.action) {
                    DragEvent.ACTION_DRAG_LOCATION -> {
                        val coerceInBounds = pointOnImage.coerceInBounds(imageBounds)
                        Timber.v("cLayout event.action=$eventActionReadable originalPoint=$originalPoint, point=$pointOnImage, coerced=$coerceInBounds, imageBounds=$imageBounds offset=$offset")
                        // Remembers the last clamped location, because the final position is read
                        // from here when the drag ends.
                        lastPointOnImage = coerceInBounds
                    }

                    DragEvent.ACTION_DRAG_ENDED -> {
                        // Falls back to the ENDED event's own coordinates when no location event
                        // arrived.
                        val finalPoint = lastPointOnImage ?: pointOnImage
                        val coerceInBounds = finalPoint.coerceInBounds(imageBounds)

                        Timber.v("cLayout event.action=$eventActionReadable pointOnImage=$pointOnImage, imageBounds=$imageBounds offset=$offset, finalPoint=$coerceInBounds")

                        saveState(
                            coordConverter.toNormalizedPoint(
                                point = coerceInBounds,
                                containerSize = binding.image.size,
                                rotationDegrees = -rotationDegrees
                            )
                        )

                        addOrUpdateMark(binding.cLayout, binding.image, coerceInBounds)
                        lastPointOnImage = null
                        // v is cLayout, the view this listener is attached to, not the dragged
                        // mark.
                        v.visibility = View.VISIBLE
                    }

                    else -> {
                        Timber.v("cLayout event.action=$eventActionReadable point=$pointOnImage")
                    }
                }
                return true
            }
        }

    companion object {
        /**
         * editable defaults to false, which gives a read-only pictogram with no drag listener or
         * mark touch handler.
         */
        fun newInstance(
            pictogramId: Int,
            type: DamageMarkType,
            normalizedPoint: PointF?,
            editable: Boolean = false,
            sectionKey: SectionKey?
        ): EditablePictogramPartFragment {
            Timber.d("newInstance pictogramId=$pictogramId type=$type point=$normalizedPoint editable=$editable sectionKey=$sectionKey")
            return EditablePictogramPartFragment().apply {
                arguments = bundleOf(
                    ARG_RES to Args(
                        pictogramId = pictogramId,
                        type = type,
                        normalizedPoint = normalizedPoint,
                        editable = editable,
                        sectionKey = sectionKey
                    )
                )
            }
        }

        /**
         * saveState uses REQUEST_KEY as the result key and ARG_RES as the key of the Args inside
         * the result bundle. ARG_RES is also the key for the fragment arguments.
         */
        const val REQUEST_KEY = "res"
        const val ARG_RES = "res"
    }
}
