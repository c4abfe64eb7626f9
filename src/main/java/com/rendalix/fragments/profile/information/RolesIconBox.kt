/*
 * Shows a square icon box with the roles drawable on grey3, with SquareIconBox's default icon
 * tint.
 */
package com.rendalix.fragments.profile.information

import androidx.compose.runtime.Composable

import com.rendalix.R
import com.rendalix.compose.components.SquareIconBox
import com.rendalix.compose.theme.AppColors

@Composable
fun RolesIconBox() {
    SquareIconBox(backgroundColor = AppColors.grey3, iconRes = R.drawable.roles)
}
