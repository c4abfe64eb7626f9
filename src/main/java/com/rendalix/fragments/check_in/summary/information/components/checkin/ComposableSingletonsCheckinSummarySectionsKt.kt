package com.rendalix.fragments.check_in.summary.information.components.checkin

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding

/**
 * Kept as one object so each lambda is built once and shared. lambda_2 passes lambda_1 as content,
 * so lambda_1 must stay declared first to be initialized.
 */
internal object ComposableSingletonsCheckinSummarySectionsKt {
    // Check-in summary sections filled with mocked state
    val lambda_1: @Composable () -> Unit = {
        CheckinSummarySections(
            CheckinSummaryState.mocked,
            Modifier.padding(horizontal = 16.dp)
        )
    }

    // The mocked sections on a light gray surface
    val lambda_2: @Composable () -> Unit = {
        Surface(
            color = Color.LightGray,
            content = lambda_1
        )
    }
}
