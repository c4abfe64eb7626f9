/*
 * Builds a TextStyle that defaults to 15sp SemiBold text in the app's default font with a 20sp
 * line height. Color, letter spacing and background stay Unspecified unless they are passed, so
 * they are resolved when the style is merged or applied.
 */
package com.rendalix.compose.style.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.rendalix.compose.theme.AppTypography

fun defaultTextStyle(
    fontSize: TextUnit = 15.sp,
    fontWeight: FontWeight = FontWeight.SemiBold,
    fontFamily: FontFamily = AppTypography.defaultFontFamily,
    lineHeight: TextUnit = 20.sp,
    foreground: Color = Color.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    background: Color = Color.Unspecified
): TextStyle {
    // The foreground parameter becomes the TextStyle's color.
    return TextStyle(
        color = foreground,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        background = background,
        lineHeight = lineHeight
    )
}
