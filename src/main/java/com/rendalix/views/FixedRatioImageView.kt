/*
 * Gives an image view a fixed aspect ratio. It keeps the measure spec of one side and replaces the
 * other with an EXACTLY spec computed from aspectWidth / aspectHeight, then lets
 * AppCompatImageView measure with those specs. The attribute constructor reads the ratio and the
 * driving side from the I-suffixed attributes.
 */
package com.rendalix.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.rendalix.R

class FixedRatioImageView : AppCompatImageView {
    var aspectWidth: Int = 16
    var aspectHeight = 9
    var calcBy: Int = 0

    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet, defStyle: Int = 0
    ) : super(
        context, attrs, defStyle
    ) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.FixedRatioImageView)
        calcBy = ta.getInt(R.styleable.FixedRatioImageView_calcByI, ASPECT_WIDTH)
        aspectWidth = ta.getInt(R.styleable.FixedRatioImageView_aspectWidthI, 16)
        aspectHeight = ta.getInt(R.styleable.FixedRatioImageView_aspectHeightI, 9)
        ta.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width: Int = MeasureSpec.getSize(widthMeasureSpec)
        val height: Int = MeasureSpec.getSize(heightMeasureSpec)
        // Float division keeps fractional ratios: at 16:9, a width of 1000 gives 1000 / 1.7778 =
        // 562.5, truncated to 562.
        val desiredAspect = aspectWidth.toFloat() / aspectHeight
        if (calcBy == ASPECT_WIDTH) {
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec((width / desiredAspect).toInt(), MeasureSpec.EXACTLY)
            )
        } else if (calcBy == ASPECT_HEIGHT) {
            // Height-driven: a height of 300 × 1.7778 = 533.3 gives a width of 533.
            super.onMeasure(
                MeasureSpec.makeMeasureSpec((height * desiredAspect).toInt(), MeasureSpec.EXACTLY),
                heightMeasureSpec
            )
        }
    }

    /**
     * Without attributes the field defaults apply: 16:9, driven by width.
     */
    constructor(context: Context) : super(context, null)

    companion object {
        val ASPECT_WIDTH = 0
        val ASPECT_HEIGHT = 1
    }
}
