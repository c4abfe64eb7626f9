/*
 * Forces a LinearLayout to a fixed aspect ratio by deriving one dimension from the other during
 * measurement. It passes the driving side's spec through unchanged and hands LinearLayout an
 * EXACTLY spec for the other side. The ratio and the driving side come from the L-suffixed XML
 * attributes and default to 16:9 by width.
 */
package com.rendalix.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.rendalix.R

class FixedRatioLinearLayout : LinearLayout {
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
        val ta = context.obtainStyledAttributes(attrs, R.styleable.FixedRatioLinearLayout)
        calcBy = ta.getInt(R.styleable.FixedRatioLinearLayout_calcByL, ASPECT_WIDTH)
        aspectWidth = ta.getInt(R.styleable.FixedRatioLinearLayout_aspectWidthL, 16)
        aspectHeight = ta.getInt(R.styleable.FixedRatioLinearLayout_aspectHeightL, 9)
        ta.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width: Int = MeasureSpec.getSize(widthMeasureSpec)
        val height: Int = MeasureSpec.getSize(heightMeasureSpec)
        // Example, portrait 9:16 driven by width: the ratio is 0.5625, so a width of 720 gives a
        // height of 720 / 0.5625 = 1280.
        val desiredAspect = aspectWidth.toFloat() / aspectHeight
        if (calcBy == ASPECT_WIDTH) {
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec((width / desiredAspect).toInt(), MeasureSpec.EXACTLY)
            )
        } else if (calcBy == ASPECT_HEIGHT) {
            // With a 1:1 ratio the height-driven branch makes the width equal the height.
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
