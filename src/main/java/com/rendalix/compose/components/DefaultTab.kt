/*
 * Provides a tab whose clicks go through rememberThrottledCallback before reaching the caller,
 * with green100 content when selected and grey3 otherwise. It also provides the shared text style
 * for tab labels.
 */
package com.rendalix.compose.components

import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.rendalix.compose.theme.AppColors
import com.rendalix.utils.rememberThrottledCallback

@Composable
fun DefaultTab(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // The Tab receives this remembered wrapper, never onClick directly.
    val throttledOnClick = rememberThrottledCallback(onClick)

    Tab(
        selected = selected,
        onClick = throttledOnClick,
        text = {
            Text(
                text = text,
                style = tabTextStyle(),
            )
        },
        selectedContentColor = AppColors.green100,
        unselectedContentColor = AppColors.grey3,
    )
}

/**
 * A plain function rather than a composable, so it can be called outside composition. Each call
 * builds a new TextStyle.
 */
fun tabTextStyle() = TextStyle(
    fontSize = 15.sp,
    fontWeight = FontWeight.SemiBold,
    letterSpacing = (0.28).sp,
    lineHeight = 20.sp,
)
