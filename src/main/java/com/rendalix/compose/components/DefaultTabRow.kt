/*
 * Wraps a Material 3 TabRow so that a green100 secondary indicator sits under the tab at
 * selectedTabIndex. Callers supply the tab content.
 */
package com.rendalix.compose.components

import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.rendalix.compose.theme.AppColors

@Composable
fun DefaultTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    tabs: @Composable () -> Unit,
) {
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        indicator = { tabPositions ->
            TabRowDefaults.SecondaryIndicator(
                modifier = with(TabRowDefaults) {
                    // tabPositions has one entry per tab emitted by tabs, so a selectedTabIndex at
                    // or past that count throws here.
                    Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex])
                },
                color = AppColors.green100,
            )
        },
        tabs = tabs,
    )
}
