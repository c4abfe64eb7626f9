/*
 * Sizes a FrameLayout to a fixed aspect ratio. One side keeps the parent's measure spec, and the
 * other is derived from aspectWidth / aspectHeight and forced EXACTLY before FrameLayout does its
 * normal measuring. The ratio and the driving side come from XML attributes and default to 16:9
 * driven by width.
 */
package com.rendalix.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.rendalix.R

class FixedRatioFrameLayout : FrameLayout {
    var aspectWidth: Int = 16
    var aspectHeight = 9
    var calcBy: Int = 0

    constructor(context: Context) : super(context)

    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet, defStyleAttr: Int = 0
    ) : super(
        context, attrs, defStyleAttr
    ) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.FixedRatioFrameLayout)
        calcBy = ta.getInt(R.styleable.FixedRatioFrameLayout_calcBy, ASPECT_WIDTH)
        aspectWidth = ta.getInt(R.styleable.FixedRatioFrameLayout_aspectWidth, 16)
        aspectHeight = ta.getInt(R.styleable.FixedRatioFrameLayout_aspectHeight, 9)
        ta.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width: Int = MeasureSpec.getSize(widthMeasureSpec)
        val height: Int = MeasureSpec.getSize(heightMeasureSpec)
        // Example, width-driven at 16:9 with a width of 1080: 1080 / 1.7778 = 607.5, which is
        // truncated to a height of 607.
        val desiredAspect = aspectWidth.toFloat() / aspectHeight
        if (calcBy == ASPECT_WIDTH) {
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec((width / desiredAspect).toInt(), MeasureSpec.EXACTLY)
            )
        } else if (calcBy == ASPECT_HEIGHT) {
            // Height-driven: width = height × ratio, so a height of 500 at 16:9 gives 888.9,
            // truncated to 888.
            super.onMeasure(
                MeasureSpec.makeMeasureSpec((height * desiredAspect).toInt(), MeasureSpec.EXACTLY),
                heightMeasureSpec
            )
        }
    }

    companion object {
        val ASPECT_WIDTH = 0
        val ASPECT_HEIGHT = 1
    }
}
