/*
 * Composable factories returning TopAppBarColors for a brand-coloured bar and a white bar, built
 * with TopAppBarDefaults.topAppBarColors. @OptIn accepts the experimental Material 3 API inside
 * these functions, so their callers need no opt-in of their own.
 */
package com.rendalix.compose.style.top_app_bar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable

import com.rendalix.compose.theme.AppColors

/**
 * Brand-colored bar with white navigation icon, title and action icons. The brand color is
 * read from resources, so it follows the current configuration.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun defaultTopAppBarColors(): TopAppBarColors {
    // Only the scrolled container color is left at the library default.
    return TopAppBarDefaults.topAppBarColors(
        containerColor = AppColors.brand,
        navigationIconContentColor = AppColors.white,
        titleContentColor = AppColors.white,
        actionIconContentColor = AppColors.white,
    )
}

/**
 * White bar: navigation icon and title use grey10, action icons use grey3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun whiteTopAppBarColors(): TopAppBarColors {
    // All colours here are AppColors constants, so unlike the brand bar this one does not change
    // with resource configuration. The scrolled container colour stays at the library default.
    return TopAppBarDefaults.topAppBarColors(
        containerColor = AppColors.white,
        navigationIconContentColor = AppColors.grey10,
        titleContentColor = AppColors.grey10,
        actionIconContentColor = AppColors.grey3,
    )
}
