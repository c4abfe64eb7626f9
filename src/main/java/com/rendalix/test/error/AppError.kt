/*
 * Sealed error hierarchy in which every case keeps its cause and exposes user-facing text through
 * message: Unknown always shows a fixed resource, while Custom returns its own displayText.
 */
package com.rendalix.test.error

import com.rendalix.R
import com.rendalix.test.form_lib.DisplayText
import com.rendalix.test.form_lib.from

sealed interface AppError {

    companion object

    data class Unknown(val throwable: Throwable) : AppError {
        override val message: DisplayText
            get() = DisplayText.from(R.string.error_unknown)
    }

    data class Custom(val throwable: Throwable, val displayText: DisplayText) : AppError {
        override val message: DisplayText
            get() = displayText
    }

    val message : DisplayText
}
