/*
 * Builds the check-in summary screen from a vehicle, a check-in request and check-in settings.
 * These are combined into one CheckInSummaryInfoState, which drives the vehicle details, the
 * check-in sections and, when present, the client signature section. The public entry reads its
 * three inputs from CheckInViewModel and draws nothing if any of them is null. Deleting the
 * signature and changing the no-signature reason both go through saveSignature, while adding a
 * signature is left to a function supplied by the caller.
 */
package com.rendalix.fragments.check_in.summary.information

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.rendalix.compose.components.SpacerHorizontal
import com.rendalix.compose.theme.AppColors
import com.rendalix.compose.theme.AppTheme
import com.rendalix.compose.util.PreviewSuperLongDevice
import com.rendalix.fragments.check_in.CheckInViewModel
import com.rendalix.fragments.check_in.summary.information.components.checkin.CheckinSummarySections
import com.rendalix.fragments.check_in.summary.information.components.signature.ClientSignatureSection
import com.rendalix.repositories.api.request.CheckInRequest
import com.rendalix.repositories.api.response.CheckInSettings
import com.rendalix.repositories.api.response.VehicleEntity
import kotlin.reflect.KFunction

@Composable
fun SummaryInfoScreenContent(
    entity: VehicleEntity,
    request: CheckInRequest,
    settings: CheckInSettings,
    onDeleteSignatureClick: () -> Unit,
    onAddSignatureClick: () -> Unit,
    onNoSignatureReasonChange: (CheckInRequest.NoSignatureReason?) -> Unit
) {
    // The state is keyed only on request, so it is rebuilt when a different request instance
    // arrives; a new entity or settings passed with the same request keeps the previous state.
    val state by remember(request) { derivedStateOf { CheckInSummaryInfoState(entity, request, settings) } }
    SummaryInfoScreenContent(
        state,
        onDeleteSignatureClick,
        onAddSignatureClick,
        onNoSignatureReasonChange
    )
}

/**
 * Takes an already built state, so the preview can render it without a view model.
 */
@Composable
private fun SummaryInfoScreenContent(
    state: CheckInSummaryInfoState,
    onDeleteSignatureClick: () -> Unit,
    onAddSignatureClick: () -> Unit,
    onNoSignatureReasonChange: (CheckInRequest.NoSignatureReason?) -> Unit
) {
    // Padding comes after verticalScroll, so it applies inside the scrolled content and scrolls
    // with it rather than staying fixed at the edges.
    Column(
            modifier = Modifier
                    .fillMaxSize()
                    .background(AppColors.grey1)
                    .verticalScroll(rememberScrollState())
                    .padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 16.dp)
    ) {
        VehicleDetailsSummary(state = state.vehicleSummaryState)
        CheckinSummarySections(
            state = state.checkinSummaryState
        )
        // The signature section is omitted entirely when the state holds no signature summary.
        state.signatureSummary?.let { signatureSummary ->
            ClientSignatureSection(
                    state = signatureSummary,
                    onDeleteSignatureClick = onDeleteSignatureClick,
                    onAddSignatureClick = onAddSignatureClick,
                    onNoSignatureReasonChange = onNoSignatureReasonChange
            )
        }

        SpacerHorizontal(height = 4.dp)
    }
}

@Composable
fun CheckInSummaryInfoScreen(
    viewModel: CheckInViewModel,
    onAddSignature: KFunction<Unit>
) {
    // Each `?: return` leaves the composable before anything is drawn, so a missing vehicle,
    // request or settings renders an empty screen.
    SummaryInfoScreenContent(
        entity = viewModel.flowVehicle?.vehicle ?: return,
        request = viewModel.checkInRequest ?: return,
        settings = viewModel.checkInSettingsValue ?: return,
        onAddSignatureClick = onAddSignature as () -> Unit,
        onDeleteSignatureClick = {
            viewModel.saveSignature(null, null)
        },
        onNoSignatureReasonChange = {
            viewModel.saveSignature(null, it)
        }

    )
}

/**
 * Feeds fixed preview data and no-op callbacks into the private overload, bypassing
 * CheckInViewModel.
 */
@PreviewSuperLongDevice
@Composable
fun SummaryInfoScreenContentPreview() {
    AppTheme {
        SummaryInfoScreenContent(
            CheckInSummaryInfoState(
                CheckInSummaryInfoPreviewData.vehicleEntity,
                CheckInSummaryInfoPreviewData.checkinRequest,
                CheckInSummaryInfoPreviewData.settingsValue
            ),
            { },
            { },
            { }
        )
    }
}
