/*
 * Displays a child seat under the removed title. RemovedScreen converts an optional
 * ChildSeatResponse into a ChildSeatInfoModel and hands it, with the close callback, to
 * RemovedScreenContent. That function lays out a red header and the info grid in a scrolling
 * column inside ChildSeatScreen. A preview renders the same content with fixed sample data under
 * AppTheme.
 */
@file:JvmName("RemovedScreenKt")

package com.rendalix.fragments.childseats.removed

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
fun RemovedScreen(
    onClose: () -> Unit,
    response: ChildSeatResponse?,
) {
    // The safe call means a null response reaches ChildSeatInfoGrid as a null model rather than
    // failing here.
    RemovedScreenContent(
        onClose = onClose,
        childSeatInfo = response?.toChildSeatInfoModel(),
    )
}

/**
 * Taking the model instead of the response lets the preview supply a ChildSeatInfoModel directly.
 */
@Composable
private fun RemovedScreenContent(
    onClose: () -> Unit,
    childSeatInfo: ChildSeatInfoModel?,
) {
    ChildSeatScreen(onClose = onClose) {
        // Scroll is applied before padding, so the 12dp and 16dp insets scroll with the content.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 12.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title is resolved here because stringResource needs a composable scope.
            val title = stringResource(R.string.removed)
            ChildSeatHeader(title = title, color = AppColors.red100)
            SpacerHorizontal(8.dp)
            ChildSeatInfoGrid(model = childSeatInfo)
            SpacerHorizontal(20.dp)
        }
    }
}

@Preview
@Composable
private fun RemovedScreenPreview() {
    AppTheme {
        RemovedScreenContent(
            childSeatInfo = ChildSeatInfoModel(
                id = 1L,
                pid = "SEAT-001",
                type = "Booster",
                model = "ISOFIX",
                site = "Site1",
                client = "ORD-1",
                lastUpdate = "2024-02-12T11:00:00",
            ),
            onClose = {},
        )
    }
}
