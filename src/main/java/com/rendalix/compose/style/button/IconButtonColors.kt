package com.rendalix.compose.style.button

import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable

import com.rendalix.compose.theme.AppColors

/**
 * Only the container and content colours are set here; the disabled pair is left to
 * IconButtonDefaults.
 */
@Composable
fun defaultIconButtonColors(): IconButtonColors {
    return IconButtonDefaults.iconButtonColors(
        containerColor = AppColors.transparent,
        contentColor = AppColors.red100,
    )
}

@Composable
fun whiteIconButtonColors(): IconButtonColors {
    return IconButtonDefaults.iconButtonColors(
        containerColor = AppColors.white,
        contentColor = AppColors.grey8,
    )
}

@Composable
fun transparentIconButtonColors(): IconButtonColors {
    return IconButtonDefaults.iconButtonColors(
        containerColor = AppColors.transparent,
        contentColor = AppColors.grey3,
    )
}

@Composable
fun brandIconButtonColors(): IconButtonColors {
    // Brand colours are read through the composer, so they follow the active theme.
    return IconButtonDefaults.iconButtonColors(
        containerColor = AppColors.brand,
        contentColor = AppColors.onBrand,
    )
}
