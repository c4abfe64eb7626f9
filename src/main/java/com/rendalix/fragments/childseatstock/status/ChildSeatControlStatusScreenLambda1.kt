/*
 * Renders the child seat control status screen from mocked statuses turned into UI state, with a
 * false flag and two empty callbacks.
 */
package com.rendalix.fragments.childseatstock.status

import androidx.compose.runtime.Composable
import com.rendalix.fragments.childseatstock.mock.mockedStatuses
import com.rendalix.fragments.childseatstock.toUiState

@Composable
fun ChildSeatControlStatusScreenLambda1() {
    ChildSeatControlStatusScreen(
        mockedStatuses.toUiState(1689689580000),
        false,
        {},
        {},
    )
}
