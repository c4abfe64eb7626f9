/*
 * Gives a Color's display text: its string resource if set, otherwise the raw backend string,
 * either resolved now or wrapped as DisplayText.
 */
package com.rendalix.test

import android.content.Context

import com.rendalix.test.form_lib.DisplayText
import com.rendalix.test.form_lib.from

fun Color.getDisplayText(context: Context): String {
    return stringValueResId?.let { context.getString(it) } ?: backendValue
}

fun Color.getDisplayText(): DisplayText {
    return stringValueResId?.let { DisplayText.from(it) } ?: DisplayText.from(backendValue)
}
