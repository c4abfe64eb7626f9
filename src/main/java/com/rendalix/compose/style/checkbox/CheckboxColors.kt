/*
 * A composable factory that gives the app's checkbox its checked and unchecked box colours from
 * colour resources through CheckboxDefaults.colors.
 */
package com.rendalix.compose.style.checkbox

import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

import com.rendalix.R

/**
 * Colour resources resolve per configuration, so these box colours can vary with resource
 * qualifiers.
 */
@Composable
fun checkboxColors(): CheckboxColors {
    // These come from color resources, not the AppColors constants of the same names, so
    // editing one does not change the other.
    // Only checked and unchecked box colors are set; the other four colors stay at
    // CheckboxDefaults.
    return CheckboxDefaults.colors(
        checkedColor = colorResource(R.color.green100),
        uncheckedColor = colorResource(R.color.grey3),
    )
}
