/*
 * Renders the dashboard with fixed sample data (a mocked user, a placeholder site name, no loading
 * state and no-op callbacks), wrapping each task template in a dashboard item.
 */
package com.rendalix.fragments.dashboard

import androidx.compose.runtime.Composable
import com.rendalix.R
import com.rendalix.repositories.api.response.User
import com.rendalix.test.Task

@Composable
fun DashboardScreenContent(

) {
    // Indices 0, 2 and 4 get the green indicator, while odd indices get null from takeIf.
    DashboardScreen(
        siteName = "Site Name",
        user = User.mocked,
        profileClickedAction = {},
        isLoading = false,
        onRefreshRequest = {},
        tasks = taskListTemplate.mapIndexed { index, item ->
            DashboardItem(
                task = item,
                // Only every other item gets an indicator
                indicator = run { Indicator(R.color.green100).takeIf { index % 2 == 0 } }
            )
        },
        taskClickedAction = { _: Task -> },
    )
}
