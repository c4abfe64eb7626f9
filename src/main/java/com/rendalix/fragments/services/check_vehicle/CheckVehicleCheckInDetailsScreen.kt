/*
 * Shows a read-only view of a vehicle's check-in details. The view-model overload reads
 * `checkInDetailsState` and passes it to the stateless overload. That overload builds a scaffold
 * with a white top bar holding an optional license badge and a close button. A null state shows an
 * empty placeholder. Otherwise a scrolling grey column stacks the check-in summary sections and
 * then the client's read-only signature section.
 */
package com.rendalix.fragments.services.check_vehicle

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rendalix.R
import com.rendalix.compose.components.DefaultTopAppBar
import com.rendalix.compose.components.EmptyState
import com.rendalix.compose.components.LicenseBadge
import com.rendalix.compose.components.SpacerHorizontal
import com.rendalix.compose.components.button.DefaultIconButton
import com.rendalix.compose.style.top_app_bar.whiteTopAppBarColors
import com.rendalix.compose.theme.AppColors
import com.rendalix.compose.theme.AppTheme
import com.rendalix.compose.util.PreviewSuperLongDevice
import com.rendalix.fragments.check_in.summary.information.components.checkin.CheckinSummarySections
import com.rendalix.fragments.check_in.summary.information.components.signature.ClientSignatureReadOnlySection

@Composable
fun CheckVehicleCheckInDetailsScreen(vm: CheckVehicleViewModel, onClose: (() -> Unit)? = {}) {
    // Delegates to the stateless overload so the screen can also be rendered without a view model;
    // `onClose` is passed through unchanged, including null.
    CheckVehicleCheckInDetailsScreen(checkInDetailsState = vm.checkInDetailsState, onClose)
}


@Composable
fun CheckVehicleCheckInDetailsScreen(checkInDetailsState: CheckVehicleCheckInDetailsState?, onClose: (() -> Unit)? = {}) {
    // The license badge appears only when both the state and its `licensePlate` are non-null; the
    // close button uses a safe call, so a null `onClose` makes it do nothing.
    Scaffold(
        topBar = {
            DefaultTopAppBar(title = stringResource(R.string.check_in_details), colors = whiteTopAppBarColors(), actions = {
                checkInDetailsState?.licensePlate?.let { LicenseBadge(it) }
                DefaultIconButton(
                    vectorResId = R.drawable.close,
                    onClick = { onClose?.invoke() }
                )
            })
        },
        content = { contentPadding ->
            if (checkInDetailsState == null) {
                // The placeholder fills the whole content slot but applies the scaffold padding,
                // so it sits below the top bar rather than under it.
                EmptyState(
                    titleRes = R.string.no_data,
                    painterRes = R.drawable.ic_checkin,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(contentPadding)
                )
            } else {
                // The scaffold padding is handed down as a modifier, and the content column
                // appends it last.
                CheckVehicleCheckInDetailsContent(
                    checkinDetailsState = checkInDetailsState,
                    modifier = Modifier.padding(contentPadding)
                )
            }
        }
    )
}

@Composable
fun CheckVehicleCheckInDetailsContent(
    checkinDetailsState: CheckVehicleCheckInDetailsState,
    modifier: Modifier = Modifier
) {
    // Because the caller's modifier is chained after `verticalScroll`, the grey background fills
    // the full slot, while the scaffold's top inset becomes part of the scrolled content. Top
    // padding of 0 leaves that inset as the only top gap.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.grey1)
            .verticalScroll(rememberScrollState())
            .padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 16.dp)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        CheckinSummarySections(
            state = checkinDetailsState.checkinSummaryState
        )

        ClientSignatureReadOnlySection(
            state = checkinDetailsState.signatureSummaryState
        )
        SpacerHorizontal(4.dp)
    }
}


//region Preview
@PreviewSuperLongDevice
@Composable
fun Preview() {
    // All four previews pass a null state, so each one renders only the empty-placeholder path.
    AppTheme {
        CheckVehicleCheckInDetailsScreen(checkInDetailsState = null)
    }
}

/**
 * `Preview0`, `Preview2` and `Preview3` are identical standard-size previews; only `Preview` uses
 * the long-device annotation.
 */
@Preview
@Composable
fun Preview0() {
    AppTheme {
        CheckVehicleCheckInDetailsScreen(checkInDetailsState = null)
    }
}

@Preview
@Composable
fun Preview2() {
    AppTheme {
        CheckVehicleCheckInDetailsScreen(checkInDetailsState = null)
    }
}

@Preview
@Composable
fun Preview3() {
    AppTheme {
        CheckVehicleCheckInDetailsScreen(checkInDetailsState = null)
    }
}
//endregion
