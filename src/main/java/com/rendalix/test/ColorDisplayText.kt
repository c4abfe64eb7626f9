package com.rendalix.test

import com.rendalix.test.form_lib.DisplayText

/**
 * The colour's name as display text: its string resource, or the raw backend value when it has
 * none.
 */
val Color.displayText: DisplayText
    get() = getDisplayText()
