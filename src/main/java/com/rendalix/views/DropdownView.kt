/*
 * Shows a hint and a chosen text in an inflated layout, and reports taps on an overlay view to an
 * optional listener. The chosen value is written back with setValue, and optionId is kept
 * alongside it for the caller. getValue reads the value back trimmed, and reset clears the id, the
 * text and any error together.
 */
package com.rendalix.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.rendalix.R
import com.rendalix.databinding.ViewDropdownBinding
import pl.velrabex.util.view.setOnSafeClickListener

class DropdownView : FrameLayout {

    // The layout must be inflated before the binding is created (eager in edit mode).
    init {
        inflate(context, R.layout.view_dropdown, this)
    }

    private val binding by viewBinding(ViewDropdownBinding::bind)

    var optionId: Int = 0
    var text: String = ""
    var dropdownViewListener: DropdownViewListener? = null

    constructor(context: Context) : super(context)

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // Only this constructor seeds the hint from the dropdownHint attribute and wires the
        // overlay click to the listener; the one-argument constructor does neither.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.DropdownView)

        attributes.getString(R.styleable.DropdownView_dropdownHint)?.let {
            text = it
        }
        attributes.recycle()
        binding.dropdown.hint = text
        binding.clickOverlay.setOnSafeClickListener {
            dropdownViewListener?.onDropdownClicked(this)
        }
    }

    fun getHint(): String {
        return binding.dropdown.hint.toString()
    }

    fun setHint(hint: String) {
        binding.dropdown.hint = hint
    }

    fun getValue(): String {
        // A null text yields "", and outer whitespace is dropped, so "  Red " reads back as "Red".
        return binding.dropdownText.text?.toString().orEmpty().trim()
    }

    fun reset() {
        optionId = 0
        setValue("")
    }

    fun setError(text: CharSequence?) {
        // Assigning only on a change leaves an identical error untouched.
        if (binding.dropdownText.error != text) {
            binding.dropdownText.error = text
        }
    }

    fun setValue(text: String?) {
        setError(null)
        binding.dropdownText.setText(text)
    }

    interface DropdownViewListener {
        fun onDropdownClicked(dropdown: DropdownView)
    }
}
