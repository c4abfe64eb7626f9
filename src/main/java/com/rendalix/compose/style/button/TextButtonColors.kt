/*
 * Composable factories that give the app's text buttons their Material 3 ButtonColors, each built
 * through ButtonDefaults.buttonColors during composition. The default variant reads colour
 * resources directly. The others read AppColors, whose brand getters also resolve resources. Every
 * function is @Composable, so it can only be called from composition.
 */
package com.rendalix.compose.style.button

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

import com.rendalix.R
import com.rendalix.compose.theme.AppColors

/**
 * Functions that set all four colours make disabled buttons use a grey2 container and grey3
 * content. Those setting only two leave the disabled pair to ButtonDefaults.
 */
@Composable
fun defaultTextButtonColors(): ButtonColors {
    // These colours come from Android colour resources rather than AppColors, so they resolve
    // through the resource system and its configuration qualifiers.
    return ButtonDefaults.buttonColors(
        containerColor = colorResource(R.color.primary_neutral),
        contentColor = colorResource(R.color.white),
    )
}

/**
 * Grey3 container with white content. The disabled content reuses grey3, the enabled container
 * colour, so disabling changes the container to grey2 and the text from white to grey3.
 */
@Composable
fun greyTextButtonColors(): ButtonColors {
    // The grey2 and grey3 disabled colours are used as given rather than replaced by defaults.
    return ButtonDefaults.buttonColors(
        containerColor = AppColors.grey3,
        contentColor = AppColors.white,
        disabledContainerColor = AppColors.grey2,
        disabledContentColor = AppColors.grey3,
    )
}

/**
 * Green100 container with white content. It matches the grey and negative variants except for the
 * enabled container.
 */
@Composable
fun positiveTextButtonColors(): ButtonColors {
    return ButtonDefaults.buttonColors(
        containerColor = AppColors.green100,
        contentColor = AppColors.white,
        disabledContainerColor = AppColors.grey2,
        disabledContentColor = AppColors.grey3,
    )
}

/**
 * Red100 container. It differs from the positive variant only in the enabled container colour.
 */
@Composable
fun negativeTextButtonColors(): ButtonColors {
    return ButtonDefaults.buttonColors(
        containerColor = AppColors.red100,
        contentColor = AppColors.white,
        disabledContainerColor = AppColors.grey2,
        disabledContentColor = AppColors.grey3,
    )
}

/**
 * Both enabled colours come from resource-backed getters, so every call reads two colour resources
 * against the current configuration.
 */
@Composable
fun brandTextButtonColors(): ButtonColors {
    // Brand secondary is read from the composer, so these colours track the active theme.
    return ButtonDefaults.buttonColors(
        containerColor = AppColors.brandSecondary,
        contentColor = AppColors.onBrandSecondary,
        disabledContainerColor = AppColors.grey2,
        disabledContentColor = AppColors.grey3,
    )
}

/**
 * With a transparent container the button shows whatever lies behind it, so the contrast of the
 * grey3 text depends on the surrounding background.
 */
@Composable
fun transparentTextButtonColors(): ButtonColors {
    // Transparent container with grey3 content; the disabled colours are left to ButtonDefaults.
    return ButtonDefaults.buttonColors(
        containerColor = AppColors.transparent,
        contentColor = AppColors.grey3,
    )
}
