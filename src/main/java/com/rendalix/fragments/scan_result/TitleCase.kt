/*
 * Titlecases just the first character for the given locale, possibly into several chars; the rest
 * stays unchanged and empty input returns as is.
 */
package com.rendalix.fragments.scan_result

import java.util.Locale

fun String.titleCaseFirstChar(locale: Locale = Locale.getDefault()): String =
    if (isNotEmpty()) {
        val first = this[0]
        if (first.isLowerCase()) {
            first.titlecase(locale) + substring(1)
        } else {
            first.toString() + substring(1)
        }
    } else {
        this
    }
