/*
 * Maps graphics from source-image pixels onto this view and draws them. Changes to the graphics
 * list and to the image info go through the same lock that onDraw holds. A new image size, a flip
 * or a view layout change only marks the mapping stale. onDraw recomputes scale and crop offsets
 * before each graphic draws, so once both sizes are positive, the helpers in Graphic read values
 * that match them.
 */
package com.rendalix.imageprocessing.core.graphic

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.View

/**
 * A view drawn over the camera preview (or an image) that renders a list of [Graphic]s.
 *
 * Graphics are given in the coordinates of the source image, whose size is set with
 * [setImageSourceInfo]. The overlay scales that image to fill the view (center crop, as the
 * preview does) and maps each graphic with [Graphic.translateX]/[Graphic.translateY], mirrored
 * horizontally when the image is flipped (front camera).
 */
class GraphicOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /**
     * Guards the graphics list and the image info. onDraw keeps it for the whole pass, so no
     * graphic is added or removed mid-draw.
     */
    private val lock = Any()
    private val graphics: MutableList<Graphic> = ArrayList()

    /** Maps source image coordinates to view coordinates. */
    val transformationMatrix = Matrix()

    /**
     * Zero until setImageSourceInfo runs; while either size is zero, the mapping is not computed
     * and scaleFactor keeps its last value, initially 1.
     */
    var imageWidth = 0
        private set
    var imageHeight = 0
        private set

    /** Factor from image pixels to view pixels. */
    private var scaleFactor = 1.0f

    /** Part of the scaled image cut off on the left or the top by the center crop. */
    private var postScaleWidthOffset = 0f
    private var postScaleHeightOffset = 0f
    private var isImageFlipped = false
    /**
     * Set by setImageSourceInfo and by any layout change, and cleared only after a successful
     * recompute, so a draw made with zero sizes leaves it pending.
     */
    private var needUpdateTransformation = true

    /**
     * Base class for a graphic drawn on a [GraphicOverlay]; subclasses implement [draw] in image
     * coordinates mapped with [translateX] and [translateY].
     */
    abstract class Graphic(val overlay: GraphicOverlay) {

        abstract fun draw(canvas: Canvas)

        /** An image-pixel length in view pixels. */
        fun scale(imagePixel: Float): Float = imagePixel * overlay.scaleFactor

        /** The x of the image in view coordinates, mirrored when the image is flipped. */
        fun translateX(x: Float): Float = if (overlay.isImageFlipped) {
            // Example: with scale 3 and crop offset 180 on a 1080-pixel-wide view, image x 100
            // maps to 120, or to 1080 minus 120 = 960 when flipped.
            overlay.width - (scale(x) - overlay.postScaleWidthOffset)
        } else {
            scale(x) - overlay.postScaleWidthOffset
        }

        /** The y of the image in view coordinates. */
        fun translateY(y: Float): Float = scale(y) - overlay.postScaleHeightOffset

        val applicationContext: Context
            get() = overlay.context.applicationContext

        fun postInvalidate() {
            overlay.postInvalidate()
        }
    }

    init {
        // View size feeds the scale and offsets, so any layout change makes the next draw
        // recompute them.
        addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> needUpdateTransformation = true }
    }

    /** Removes all graphics; call postInvalidate() to redraw. */
    fun clear() {
        synchronized(lock) { graphics.clear() }
        postInvalidate()
    }

    /**
     * Unlike clear and remove, this requests no redraw; the graphic appears at the next
     * invalidation.
     */
    fun add(graphic: Graphic) {
        synchronized(lock) { graphics.add(graphic) }
    }

    fun remove(graphic: Graphic) {
        synchronized(lock) { graphics.remove(graphic) }
        postInvalidate()
    }

    /**
     * Sets the size of the source image the graphics refer to, and whether it is mirrored. Width
     * and height are those of the image as displayed (already rotated upright).
     */
    fun setImageSourceInfo(imageWidth: Int, imageHeight: Int, isFlipped: Boolean) {
        require(imageWidth >= 0) { "image width must not be negative" }
        require(imageHeight >= 0) { "image height must not be negative" }
        synchronized(lock) {
            this.imageWidth = imageWidth
            this.imageHeight = imageHeight
            this.isImageFlipped = isFlipped
            needUpdateTransformation = true
        }
        postInvalidate()
    }

    private fun updateTransformationIfNeeded() {
        // Besides skipping a mapping that is still current, this keeps zero sizes out of the
        // divisions below; on return, the previous scale and offsets stay in force.
        if (!needUpdateTransformation || imageWidth <= 0 || imageHeight <= 0 || width <= 0 || height <= 0) {
            return
        }
        val viewAspectRatio = width.toFloat() / height
        val imageAspectRatio = imageWidth.toFloat() / imageHeight
        postScaleWidthOffset = 0f
        postScaleHeightOffset = 0f
        if (viewAspectRatio > imageAspectRatio) {
            // The image is taller than the view: it fills the width and is cut at top and bottom.
            scaleFactor = width.toFloat() / imageWidth
            postScaleHeightOffset = (width.toFloat() / imageAspectRatio - height) / 2
        } else {
            // The image is wider than the view: it fills the height and is cut left and right.
            scaleFactor = height.toFloat() / imageHeight
            // Example: a 1080x1920 view (ratio 0.5625) and a 480x640 image (ratio 0.75) land here.
            // Scale is 1920/640 = 3 and the scaled width is 1440, so an offset of (1440 minus
            // 1080) / 2 = 180 is cut from each side.
            postScaleWidthOffset = (height.toFloat() * imageAspectRatio - width) / 2
        }
        // The matrix repeats what translateX and translateY compute: scale, shift by the crop
        // offsets, then, if flipped, mirror around the view's centre, which turns x into width
        // minus x.
        transformationMatrix.reset()
        transformationMatrix.setScale(scaleFactor, scaleFactor)
        transformationMatrix.postTranslate(-postScaleWidthOffset, -postScaleHeightOffset)
        if (isImageFlipped) {
            transformationMatrix.postScale(-1f, 1f, width / 2f, height / 2f)
        }
        needUpdateTransformation = false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        synchronized(lock) {
            updateTransformationIfNeeded()
            for (graphic in graphics) {
                graphic.draw(canvas)
            }
        }
    }
}
