/*
 * Builds the app's font family from four bundled Manrope weights and derives a body text style and
 * a full Material Typography from it. All values are computed once, when the object is first
 * accessed. The button text styles read defaultFontFamily from here, and bodyBase reads its colour
 * from AppColors, so touching it also initializes AppColors.
 */
package com.rendalix.compose.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.rendalix.R

/**
 * The app's fonts and text styles. Every text style of the app uses the Manrope family; the
 * Material [typography] given to the theme is the Material default with Manrope in every style.
 */
data object AppTypography {
    /**
     * Each Font maps one weight to one file. Text that asks for a weight not listed here, such as
     * Light, is resolved by font matching to a nearby listed weight.
     */
    val manropeFontFamily = FontFamily(
        Font(R.font.manrope_regular, FontWeight.Normal),
        Font(R.font.manrope_medium, FontWeight.Medium),
        Font(R.font.manrope_semibold, FontWeight.SemiBold),
        Font(R.font.manrope_bold, FontWeight.Bold),
    )

    /**
     * Family of the text that sets no family of its own (buttons, default text style, theme).
     */
    val defaultFontFamily = manropeFontFamily

    /**
     * Plain body text: regular weight, 16.sp on a 20.sp line, grey4, with the 0.28.sp letter
     * spacing of the other app styles.
     */
    val bodyBase = TextStyle(
        fontFamily = manropeFontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 20.sp,
        letterSpacing = 0.28.sp,
        color = AppColors.grey4
    )

    /**
     * Starts from a default Typography and copies each of its fifteen styles with only the family
     * replaced. Sizes, weights, line heights and spacing therefore stay at the Material defaults.
     */
    val typography: Typography = Typography().let {
        // Every style has to be listed here. A style left out of this call would take the Material
        // default family instead of Manrope.
        Typography(
            displayLarge = it.displayLarge.copy(fontFamily = defaultFontFamily),
            displayMedium = it.displayMedium.copy(fontFamily = defaultFontFamily),
            displaySmall = it.displaySmall.copy(fontFamily = defaultFontFamily),
            headlineLarge = it.headlineLarge.copy(fontFamily = defaultFontFamily),
            headlineMedium = it.headlineMedium.copy(fontFamily = defaultFontFamily),
            headlineSmall = it.headlineSmall.copy(fontFamily = defaultFontFamily),
            titleLarge = it.titleLarge.copy(fontFamily = defaultFontFamily),
            titleMedium = it.titleMedium.copy(fontFamily = defaultFontFamily),
            titleSmall = it.titleSmall.copy(fontFamily = defaultFontFamily),
            bodyLarge = it.bodyLarge.copy(fontFamily = defaultFontFamily),
            bodyMedium = it.bodyMedium.copy(fontFamily = defaultFontFamily),
            bodySmall = it.bodySmall.copy(fontFamily = defaultFontFamily),
            labelLarge = it.labelLarge.copy(fontFamily = defaultFontFamily),
            labelMedium = it.labelMedium.copy(fontFamily = defaultFontFamily),
            labelSmall = it.labelSmall.copy(fontFamily = defaultFontFamily),
        )
    }
}
