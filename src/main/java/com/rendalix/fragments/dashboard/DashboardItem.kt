/*
 * Pairs a dashboard task with an optional, absent-by-default indicator.
 */
package com.rendalix.fragments.dashboard

import androidx.compose.runtime.Immutable
import com.rendalix.test.Task

@Immutable
data class DashboardItem(
    val task: Task,
    val indicator: Indicator? = null
)
