/*
 * Builds a vertical box from the view_info_boxed layout and fills its icon, title and top text
 * from XML attributes. setIcon and setIconText then change the icon and title directly. The
 * attributes are read and recycled first, then the layout is inflated, and only after that are the
 * lazily looked-up child views touched.
 */
package com.rendalix.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.rendalix.R

/**
 * Box with an icon, an icon title and a top text.
 *
 * Styleable properties:
 *      - titleTextX - text of the icon title
 *      - topTextX - text of the top text view, shown when not blank
 *      - drawableIconRes - icon resource, shown when set
 */
class InfoBoxedView : LinearLayoutCompat {

    /**
     * Each lookup runs once on first access and its result is kept, so these must not be read
     * before the layout is inflated into this view.
     */
    val icon_text: TextView by lazy { findViewById<TextView>(R.id.icon_text) }
    val top_text: TextView by lazy { findViewById<TextView>(R.id.top_text) }
    val icon: ImageView by lazy { findViewById<ImageView>(R.id.icon) }

    var titleText = ""
    var topText: CharSequence = ""
    var drawableIconRes = 0

    constructor(context: Context) : super(context, null)

    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet, defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        val attributes = context.obtainStyledAttributes(
            attrs, R.styleable.InfoBoxedView
        )
        // hasValue is checked, so topText stays "" when the attribute is absent.
        if (attributes.hasValue(R.styleable.InfoBoxedView_topTextX)) {
            topText = attributes.getText(R.styleable.InfoBoxedView_topTextX)
        }

        drawableIconRes = attributes.getResourceId(R.styleable.InfoBoxedView_drawableIconRes, 0)

        attributes.getString(R.styleable.InfoBoxedView_titleTextX)?.let {
            titleText = it
        }
        attributes.recycle()

        LayoutInflater.from(context).inflate(R.layout.view_info_boxed, this, true)
        orientation = VERTICAL
        icon_text.text = titleText
        // A blank top text leaves the layout's own text in place.
        if (!topText.isBlank()) {
            top_text.text = topText
        }
        // A resource id of 0 means no icon was given, so the layout's own image stays.
        if (drawableIconRes != 0) {
            icon.setImageResource(drawableIconRes)
        }
    }

    /**
     * Only the view changes; drawableIconRes keeps the value read at construction.
     */
    fun setIcon(iconRes: Int) {
        icon.setImageResource(iconRes)
    }

    fun setIconText(iconText: String) {
        icon_text.text = iconText
    }
}
