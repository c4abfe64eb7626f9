/*
 * Plain functions that build the button label styles, a regular and a small size sharing bold
 * weight, the default family and centred text. They are not @Composable, so they can also be
 * called outside composition.
 */
package com.rendalix.compose.style.text

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.rendalix.compose.theme.AppTypography

/**
 * Builds a new style on each call; only size, line height, weight, family and alignment are
 * set.
 */
fun defaultButtonTextStyle(): TextStyle {
    // 16sp text on a 20sp line gives 1.25x spacing; the small variant uses 14sp on 18sp, about
    // 1.29x.
    return TextStyle(
        fontSize = 16.sp,
        lineHeight = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = AppTypography.defaultFontFamily,
        textAlign = TextAlign.Center,
    )
}

/**
 * Same as defaultButtonTextStyle except for the smaller font size and line height.
 */
fun defaultSmallButtonTextStyle(): TextStyle {
    // Weight, family and alignment are repeated from the default style rather than shared, so a
    // change to one must be copied to the other by hand.
    return TextStyle(
        fontSize = 14.sp,
        lineHeight = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = AppTypography.defaultFontFamily,
        textAlign = TextAlign.Center,
    )
}
