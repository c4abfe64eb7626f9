/*
 * Draws a horizontal divider in the grey1 color resource, inset from the start edge by
 * startPadding, which defaults to no inset.
 */
package com.rendalix.compose.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.rendalix.R

@Composable
fun DefaultDivider(startPadding: Dp = 0.dp) {
    HorizontalDivider(
        modifier = Modifier.padding(start = startPadding),
        color = colorResource(id = R.color.grey1),
    )
}
