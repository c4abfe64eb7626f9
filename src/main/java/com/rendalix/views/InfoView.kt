/*
 * Compound view that inflates its own vertical layout and shows an icon, a title and a
 * description. The values come from XML attributes at construction and can be changed later
 * through properties whose setters write straight into the inflated child views.
 */
package com.rendalix.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import com.rendalix.R

class InfoView : LinearLayoutCompat {

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet,
        @AttrRes styleAttr: Int
    ) : super(context, attrs, styleAttr) {
        // Styled attributes are read by index: 0 is the description, 1 the icon resource and 2 the
        // title. The array is recycled once all three are read.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.InfoView)
        // Inflation has to come before the assignments below, because their setters look up the
        // child views.
        LayoutInflater.from(context).inflate(R.layout.view_info, this, true)
        orientation = VERTICAL

        // A missing icon attribute yields 0, which is mapped to null so the setter leaves the
        // image as the layout defines it.
        drawableIconRes = typedArray.getResourceId(1, 0).takeIf { it != 0 }
        titleText = typedArray.getString(2).orEmpty()
        descriptionText = typedArray.getString(0).orEmpty()

        typedArray.recycle()
    }

    // Without attributes the layout is not inflated.
    constructor(context: Context) : super(context, null)

    /**
     * Looked up on first access and then cached.
     */
    private val icon: ImageView by lazy { findViewById(R.id.icon) }

    @DrawableRes
    var drawableIconRes: Int? = null
        set(value) {
            // Null and an unchanged id are both ignored, so this property can replace the icon but
            // cannot clear it.
            if (value != null && value != field) {
                icon.setImageResource(value)
                field = value
            }
        }

    var titleText: String = ""
        set(value) {
            // Only a changed value reaches the view. An absent title attribute gives "", which
            // equals the initial value, so the layout's own text is kept.
            if (field != value) {
                findViewById<TextView>(R.id.title).text = value
                field = value
            }
        }

    var descriptionText: String = ""
        set(value) {
            if (field != value) {
                findViewById<TextView>(R.id.description).text = value
                field = value
            }
        }
}
