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
    // A null response is passed on as a null model, so the info grid still renders inside the
    // screen rather than the screen being skipped.
    RemovedScreenContent(
        onClose = onClose,
        childSeatInfo = response?.toChildSeatInfoModel(),
    )
}

@Composable
private fun RemovedScreenContent(
    onClose: () -> Unit,
    childSeatInfo: ChildSeatInfoModel?,
) {
    ChildSeatScreen(onClose = onClose) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 12.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val title = stringResource(R.string.removed)
            ChildSeatHeader(title = title, headerColor = AppColors.red100)
            SpacerHorizontal(8.dp)
            ChildSeatInfoGrid(childSeatInfo = childSeatInfo)
            SpacerHorizontal(20.dp)
        }
    }
}

@Preview
@Composable
private fun RemovedScreenPreview() {
    AppTheme {
        // The model is built directly, so the preview skips the response conversion and needs no
        // API data.
        RemovedScreenContent(
            childSeatInfo = ChildSeatInfoModel(
                qrCode = "SEAT-001",
                itemTitle = "Booster",
                itemSubtitle = "ISOFIX",
                orderNumber = "ORD-1",
                color = "Blue",
                age = "4-7",
                weight = "15-25",
                height = "90-120",
                mount = "ISOFIX",
            ),
            onClose = {},
        )
    }
}
