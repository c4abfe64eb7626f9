/*
 * Shows a square icon box with the location drawable on grey3, leaving the icon tint to
 * SquareIconBox's default.
 */
package com.rendalix.fragments.profile.information

import androidx.compose.runtime.Composable

import com.rendalix.R
import com.rendalix.compose.components.SquareIconBox
import com.rendalix.compose.theme.AppColors

@Composable
fun LocationIconBox() {
    SquareIconBox(backgroundColor = AppColors.grey3, iconRes = R.drawable.location)
}
