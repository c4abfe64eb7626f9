/*
 * Measures itself to exactly the size its parent offers and rejects UNSPECIFIED measure specs with
 * an exception. Only the first child decides the measuring path: a child that is match_parent in
 * both dimensions is measured to exactly the container's size. In every other case,
 * measureChildren measures all children with the parent's original specs.
 */
package com.rendalix.fragments.check_in.damages.exterior_damage.tabs

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import com.otaliastudios.zoom.ZoomLayout

class ZoomLayout2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : ZoomLayout(context, attrs, defStyleAttr) {

    companion object {
        @JvmField
        val TAG = "ZoomLayout2"
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // UNSPECIFIED carries no usable size, so there would be nothing to fill.
        if (widthMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.UNSPECIFIED) {
            throw RuntimeException("$TAG must be used with fixed dimensions (e.g. match_parent)")
        }
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, height)
        if (childCount > 0) {
            val child = getChildAt(0)
            val params = child.layoutParams
            // Exact specs force a child that is match_parent in both dimensions to the container
            // size.
            if (params.width == LayoutParams.MATCH_PARENT && params.height == LayoutParams.MATCH_PARENT) {
                child.measure(
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                )
            } else {
                // This measures every child, not only the first, using the incoming specs.
                measureChildren(widthMeasureSpec, heightMeasureSpec)
            }

        }
    }
}
