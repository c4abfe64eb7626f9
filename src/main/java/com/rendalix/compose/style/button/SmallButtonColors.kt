/*
 * Supplies Material 3 color sets for small buttons. The default reuses the brand text-button
 * colors, and the navy set fixes both its enabled and disabled colors.
 */
package com.rendalix.compose.style.button

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable

import com.rendalix.compose.theme.AppColors

// SMALL BUTTON COLORS

@Composable
fun defaultSmallButtonColors(): ButtonColors {
    return brandTextButtonColors()
}

@Composable
fun navySmallButtonColors(): ButtonColors {
    // Enabled content is white at 0.8 alpha over the navy container.
    return ButtonDefaults.buttonColors(
        containerColor = AppColors.navy80,
        contentColor = AppColors.white.copy(alpha = 0.8f),
        disabledContainerColor = AppColors.grey2,
        disabledContentColor = AppColors.grey3,
    )
}
