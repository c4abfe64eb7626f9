/*
 * Darkens its whole area with a translucent fill and leaves a rounded clear window over its first
 * child. It also marks that window with yellow corner brackets. After each layout, onLayout calls
 * preparePath, which rebuilds both shared paths from the current size and the child's bounds.
 * onDraw then paints the fill path, then the bracket path on top. With no child, only the
 * full-area fill is drawn.
 */
package com.rendalix.fragments.ocr.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import pl.velrabex.util.view.dpToPx

class RoiOverlay @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    var paintBackgroundColor: Int = Color.parseColor("#CC3B3C4A")

    // Hole rounding, bracket outward shift and bracket arm length, converted from dp once at
    // construction.
    val cornerRadius: Float = 8.dpToPx.toFloat()
    val cornerOffset: Float = 2.dpToPx.toFloat()
    val cornerLength: Float = 24.dpToPx.toFloat()

    val mPath: Path
    val mPaint: Paint
    val mCornerPath: Path
    val cornerPaint: Paint

    var mWidth = 0
    var mHeight = 0

    init {
        // ViewGroups skip onDraw by default, so without this the overlay would never paint.
        setWillNotDraw(false)
        mPath = Path()
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = paintBackgroundColor
        }
        mCornerPath = Path()
        cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = Color.parseColor("#E7B308")
        }
    }

    // Appends four lineLength squares, one at each corner of rect, each shifted outward by offset
    // and rounded only on its outer corner. The caller later clips them to the area outside the
    // hole. Each radii array holds x/y pairs in the order top-left, top-right, bottom-right,
    // bottom-left. For example, with 24dp and 2dp the top-left square spans from left-2 to
    // left+22.
    fun drawRoundedCornerRectangles(
        cornerPath: Path,
        rect: RectF,
        radius: Float,
        offset: Float,
        lineLength: Float
    ) {
        // Top-left corner
        val topLeftRect = RectF(
            rect.left - offset,
            rect.top - offset,
            rect.left + lineLength - offset,
            rect.top + lineLength - offset
        )
        cornerPath.addRoundRect(
            topLeftRect,
            floatArrayOf(radius, radius, 0f, 0f, 0f, 0f, 0f, 0f),
            Path.Direction.CW
        )

        // Top-right corner
        val topRightRect = RectF(
            rect.right - lineLength + offset,
            rect.top - offset,
            rect.right + offset,
            rect.top + lineLength - offset
        )
        cornerPath.addRoundRect(
            topRightRect,
            floatArrayOf(0f, 0f, radius, radius, 0f, 0f, 0f, 0f),
            Path.Direction.CW
        )

        // Bottom-left corner
        val bottomLeftRect = RectF(
            rect.left - offset,
            rect.bottom - lineLength + offset,
            rect.left + lineLength - offset,
            rect.bottom + offset
        )
        cornerPath.addRoundRect(
            bottomLeftRect,
            floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, radius, radius),
            Path.Direction.CW
        )

        // Bottom-right corner
        val bottomRightRect = RectF(
            rect.right - lineLength + offset,
            rect.bottom - lineLength + offset,
            rect.right + offset,
            rect.bottom + offset
        )
        cornerPath.addRoundRect(
            bottomRightRect,
            floatArrayOf(0f, 0f, 0f, 0f, radius, radius, 0f, 0f),
            Path.Direction.CW
        )
    }


    // Fill first, then brackets, so the brackets sit over the dark area.
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(mPath, mPaint)
        canvas.drawPath(mCornerPath, cornerPaint)
    }


    // Child bounds are only final after layout, so the paths are rebuilt here.
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        preparePath(width, height)
    }

    fun preparePath(width: Int, height: Int) {
        mWidth = width
        mHeight = height
        mPath.reset()

        mPath.run {
            // Under the winding rule, the clockwise outer rectangle and the counter-clockwise hole
            // cancel to zero inside the hole, so the hole stays unfilled.
            fillType = Path.FillType.WINDING
            // Ana arka plan piksel rect
            addRect(0f, 0f, mWidth.toFloat(), mHeight.toFloat(), Path.Direction.CW)

            // Hole by child
            children.firstOrNull()?.let { childView ->

                val hitRect = Rect()
                // Bounds are in this layout's coordinates, the same space the path uses.
                childView.getHitRect(hitRect)
                val hitRegion = RectF(hitRect)

                mPath.addRoundRect(
                    hitRegion,
                    cornerRadius,
                    cornerRadius,
                    Path.Direction.CCW
                )

                mCornerPath.reset()
                // Çizgileri çiz
                drawRoundedCornerRectangles(
                    mCornerPath,
                    hitRegion,
                    cornerRadius,
                    cornerOffset,
                    cornerLength
                )
                // hole pathini kırp
                mCornerPath.op(mPath, Path.Op.INTERSECT)
            }
        }
    }
}
