/*
 * Immutable slider state: optional position, step count and optional error.
 */
package com.rendalix.compose.components

import androidx.compose.runtime.Immutable

@Immutable data class SliderParams(
    val position: Int?,
    val steps: Int,
    val error: String? = null,
)
