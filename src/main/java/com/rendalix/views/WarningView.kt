/*
 * Hosts a Compose warning banner inside a FrameLayout, driven by snapshot state for text, type,
 * colours and icon, so each setter recomposes the content. The constructors that take attributes
 * set up content first and then apply XML attributes. The type attribute goes through
 * setWarningType first, and explicit icon and colour attributes then override what it set. When no
 * override is set, the content falls back to the current type's resources.
 */
package com.rendalix.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.core.content.ContextCompat
import com.rendalix.R
import com.rendalix.compose.components.WarningViewContent

class WarningView : FrameLayout {

    private var text by mutableStateOf("")
    private var type by mutableStateOf(WarningType.YELLOW)
    private var borderColorInt by mutableStateOf<Int?>(null)
    private var backgroundColorInt by mutableStateOf<Int?>(null)
    private var iconResId by mutableStateOf<Int?>(null)
    val composeView = ComposeView(context)

    constructor(context: Context) : super(context) {
        // Index -1 appends the ComposeView as the last child.
        addView(composeView, -1)
        setupComposeView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(composeView, -1)
        setupComposeView()
        applyAttrs(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addView(composeView, -1)
        setupComposeView()
        applyAttrs(attrs)
    }

    fun applyAttrs(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WarningView)
        // Index 4 is the position of the type attribute in the styleable array. The default -1
        // makes getOrNull return null, so a missing type leaves the type and overrides untouched.
        val typeIndex = typedArray.getInt(4, -1)
        WarningType.entries.getOrNull(typeIndex)?.let {
            setWarningType(it)
        }
        // If a type was applied above, its icon is the fallback. With no attributes at all, the
        // result is ic_yellow_alert, R.color.yellow, R.color.yellow_light and empty text.
        iconResId = typedArray.getResourceId(2, iconResId ?: R.drawable.ic_yellow_alert)
        text = typedArray.getString(3) ?: ""
        borderColorInt = typedArray.getColor(1,
            borderColorInt ?: ContextCompat.getColor(context, R.color.yellow))
        backgroundColorInt = typedArray.getColor(0,
            backgroundColorInt ?: ContextCompat.getColor(context, R.color.yellow_light))
        // Recycled only after every read.
        typedArray.recycle()
    }

    fun setMessage(message: String) {
        text = message
    }

    /**
     * Replaces all three overrides, including any colours or icon that applyAttrs set earlier.
     */
    fun setWarningType(type: WarningType) {
        this.type = type
        borderColorInt = context.getColor(type.borderColor)
        backgroundColorInt = context.getColor(type.backgroundColor)
        iconResId = type.iconResId
    }

    fun setupComposeView() {
        composeView.setContent {
            // Keyed on both values, so a change to either recomputes the icon.
            val currentIconResId = remember(iconResId, type.iconResId) {
                iconResId ?: type.iconResId
            }
            // The override is null only when neither applyAttrs nor setWarningType has run, as
            // after the single-argument constructor.
            val borderColor = borderColorInt?.let { Color(it) } ?: colorResource(type.borderColor)
            val backgroundColor = backgroundColorInt?.let { Color(it) } ?: colorResource(type.backgroundColor)
            WarningViewContent(text, currentIconResId, borderColor, backgroundColor)
        }
    }
}
