/*
 * A small circular damage marker: an image on a white-tinted oval background with 2dp padding and
 * raised Z so that it casts a shadow. All three constructors run the same setup.
 */
package com.rendalix.adapters.damages

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.rendalix.R
import pl.velrabex.util.view.dpToPx

class DamageMarkView : AppCompatImageView {
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(attrs)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize(attrs)
    }

    constructor(context: Context) : super(context, null) {
        initialize(null)
    }

    fun initialize(attrs: AttributeSet?) {
        // Elevation and translationZ add up, so the mark sits at a total Z of 4dp.
        elevation = 2.dpToPx.toFloat()
        translationZ = 2.dpToPx.toFloat()

        backgroundTintList = ContextCompat.getColorStateList(context, R.color.white)
        setBackgroundResource(R.drawable.oval)
        2.dpToPx.let { setPadding(it, it, it, it) }
        // Gives the mark a default size of 20dp by 20dp on each side.
        20.dpToPx.let { layoutParams = ViewGroup.LayoutParams(it, it) }
    }
}
