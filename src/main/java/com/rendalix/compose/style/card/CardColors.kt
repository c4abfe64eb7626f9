/*
 * Composable factories returning Material 3 CardColors that differ only in container colour, taken
 * from AppColors constants.
 */
package com.rendalix.compose.style.card

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable

import com.rendalix.compose.theme.AppColors

/**
 * Content, disabled container and disabled content are left to CardDefaults, so only the
 * container colour is chosen here.
 */
@Composable
fun defaultCardColors(): CardColors {
    // Uses AppColors.white rather than cardDefaultBackground. They hold the same value but are
    // separate constants, so editing one leaves this card unchanged.
    return CardDefaults.cardColors(
        containerColor = AppColors.white,
    )
}

@Composable
fun greyCardColors(): CardColors {
    // Same as the default card colours but with a grey1 container.
    return CardDefaults.cardColors(
        containerColor = AppColors.grey1,
    )
}
