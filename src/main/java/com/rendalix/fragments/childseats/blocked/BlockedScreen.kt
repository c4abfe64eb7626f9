/*
 * Shows a blocked child seat. The entry point turns an optional response into an info model. The
 * content then places a red header with the blocked title and an info grid in a scrollable column
 * inside the shared child seat frame. A null response reaches the grid as a null model.
 */
package com.rendalix.fragments.childseats.blocked

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rendalix.R
import com.rendalix.compose.components.SpacerHorizontal
import com.rendalix.compose.theme.AppColors
import com.rendalix.compose.theme.AppTheme
import com.rendalix.fragments.childseats.ChildSeatHeader
import com.rendalix.fragments.childseats.ChildSeatInfoGrid
import com.rendalix.fragments.childseats.ChildSeatInfoModel
import com.rendalix.fragments.childseats.ChildSeatScreen
import com.rendalix.fragments.childseats.toChildSeatInfoModel
import com.rendalix.repositories.api.response.childseat.ChildSeatResponse

@Composable
fun BlockedScreen(
    onClose: () -> Unit,
    response: ChildSeatResponse?
) {
    // The safe call skips the mapping for a null response and passes null on.
    BlockedScreenContent(onClose, response?.toChildSeatInfoModel())
}

/**
 * Blocked childseat screen content
 */
@Composable
fun BlockedScreenContent(
    onClose: () -> Unit,
    childSeatInfo: ChildSeatInfoModel?
) {
    // The close callback goes straight to the shared frame, and this screen adds no close handling
    // of its own.
    ChildSeatScreen(
        onClose = onClose
    ) {
        // Scroll comes before padding, so the 12 dp side inset lies inside the scrolled area and
        // moves with the content.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(
                    horizontal = 12.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header
            ChildSeatHeader(
                title = stringResource(R.string.blocked),
                color = AppColors.red100
            )
            SpacerHorizontal(8.dp)
            // Info
            ChildSeatInfoGrid(model = childSeatInfo)
            // This leaves a gap below the grid at the end of the scrolled content.
            SpacerHorizontal(20.dp)
        }
    }
}

/**
 * Blocked childseat screen preview
 */
@Preview
@Composable
fun RemovedScreenPreview() {
    AppTheme {
    }
}
