/*
 * Immutable tab page pairing a numeric id with its display name.
 */
package com.rendalix.fragments.services.damages.components

import androidx.compose.runtime.Immutable
import com.rendalix.test.form_lib.DisplayText

@Immutable
data class Page(
    val id: Int,
    val name: DisplayText,
)
