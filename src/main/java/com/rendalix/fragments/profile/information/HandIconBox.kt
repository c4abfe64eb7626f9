/*
 * Shows a square icon box with the hand drawable, grey1 background and grey3 icon tint.
 */
package com.rendalix.fragments.profile.information

import androidx.compose.runtime.Composable

import com.rendalix.R
import com.rendalix.compose.components.SquareIconBox
import com.rendalix.compose.theme.AppColors

@Composable
fun HandIconBox() {
    SquareIconBox(backgroundColor = AppColors.grey1, iconColor = AppColors.grey3, iconRes = R.drawable.hand)
}
