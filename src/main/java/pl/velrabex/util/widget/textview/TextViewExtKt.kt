@file:JvmName("TextViewExtKt")

package pl.velrabex.util.widget.textview

import android.widget.TextView
import pl.velrabex.util.view.NOOP_ACTION_MODE_CALLBACK

fun TextView.disableCopyPaste() {
    // Consumes copy-paste
    disableTextSelection()
    // Selection and insertion use separate action-mode callbacks, so both are replaced; each also
    // clears long-click.
    disableTextInsertion()
}

fun TextView.disableTextInsertion() {
    // prevents text insertion in edit texts
    isLongClickable = false
    customInsertionActionModeCallback = NOOP_ACTION_MODE_CALLBACK
}

fun TextView.disableTextSelection() {
    // prevents that blue blob to appear and context-menu to pop up
    isLongClickable = false
    setTextIsSelectable(false)
    customSelectionActionModeCallback = NOOP_ACTION_MODE_CALLBACK
}
