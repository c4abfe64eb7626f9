/*
 * Hosts the sample-data dashboard inside a Material 3 Surface.
 */
package com.rendalix.fragments.dashboard

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

@Composable
fun DashboardSurface() {
    Surface {
        DashboardScreenContent()
    }
}
