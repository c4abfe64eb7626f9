/*
 * Renders the check-vehicle screen: a view-model entry point reads the main-screen state and hands
 * it to a state-based overload, which wraps the content in a Scaffold with a back-arrow top bar.
 * The scrolling content column shows a vehicle section label, the licence plate or VIN, and a
 * summary card with the next service date. Below those it shows either a no-task message or three
 * navigation items. Click callbacks pass down unchanged from the entry point to the items, and the
 * screen holds no state of its own beyond the scroll position.
 */
package com.rendalix.fragments.services.check_vehicle

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.rendalix.compose.style.text.defaultTextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rendalix.R
import com.rendalix.compose.components.DefaultCard
import com.rendalix.compose.components.DefaultDivider
import com.rendalix.compose.components.DefaultTopAppBar
import com.rendalix.compose.components.SectionLabel
import com.rendalix.compose.components.SpacerHorizontal
import com.rendalix.compose.components.button.DefaultIconButton
import com.rendalix.compose.theme.AppColors
import com.rendalix.compose.theme.AppTheme
import com.rendalix.fragments.check_in.summary.information.VehicleSummaryState
import com.rendalix.fragments.check_in.summary.information.components.LicencePlateOrVin
import com.rendalix.fragments.check_in.summary.information.components.VehicleSummaryCard
import com.rendalix.fragments.dashboard.DashboardItem
import com.rendalix.test.form_lib.getString

@Composable
fun CheckVehicleMainScreen(
    model: CheckVehicleViewModel,
    onBack: () -> Unit = {},
    onDamagesClick: () -> Unit,
    onCheckInDetailsClick: () -> Unit,
    onTaskFlowClick: () -> Unit,
) {
    // While the view model has no main-screen state, this returns before emitting anything, so the
    // screen is blank (no Scaffold or top bar) until the state is set and recomposition runs
    // again.
    val mainScreenState = model.mainScreenState ?: return
    CheckVehicleMainScreen(
        state = mainScreenState,
        onBack = onBack,
        onDamagesClick = onDamagesClick,
        onCheckInDetailsClick = onCheckInDetailsClick,
        onTaskFlowClick = onTaskFlowClick
    )
}

@Composable
fun CheckVehicleMainScreen(
    state: CheckVehicleMainScreenState,
    onBack: () -> Unit = {},
    onDamagesClick: () -> Unit,
    onCheckInDetailsClick: () -> Unit,
    onTaskFlowClick: () -> Unit,
) {
    // The back-arrow button calls onBack, which defaults to a no-op, so the arrow does nothing
    // unless the caller supplies it.
    Scaffold(
        topBar = {
            DefaultTopAppBar(
                title = stringResource(R.string.check_vehicle),
                navigationIcon = {
                    DefaultIconButton(
                        vectorResId = R.drawable.ic_arrow_left,
                        onClick = onBack
                    )
                },
            )
        },
    ) { paddingValues ->
        CheckVehicleMainScreenContent(
            state = state,
            modifier = Modifier
                .padding(paddingValues),
            onCheckinDetailsClick = onCheckInDetailsClick,
            onDamagesClick = onDamagesClick,
            onTaskFlowClick = onTaskFlowClick
        )
    }
}

@Composable
fun CheckVehicleMainScreenContent(
    state: CheckVehicleMainScreenState,
    modifier: Modifier = Modifier,
    onCheckinDetailsClick: () -> Unit,
    onDamagesClick: () -> Unit,
    onTaskFlowClick: () -> Unit,
) {
    // The caller's modifier is chained after the fixed 12/16 dp padding and the scroll. Scaffold
    // insets passed in from the overload above therefore add to that padding inside the scrolled
    // area, not around it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.grey1)
            .verticalScroll(rememberScrollState())
            .padding(
                start = 12.dp,
                top = 0.dp,
                end = 12.dp,
                bottom = 16.dp,
            )
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The vehicle label is passed as the format argument of the item_details string, so the
        // section title is built from two resources.
        SectionLabel(
            text = stringResource(
                R.string.item_details,
                stringResource(R.string.vehicle)
            ),
        )

        LicencePlateOrVin(state.vehicleState)
        SpacerHorizontal(8.dp)
        // The next service value is converted to a string here. A null result is handled by the
        // overload below.
        VehicleSummaryCard(
            vehicle = state.vehicleState,
            nextServiceDate = state.nextService.getString()
        )
        SpacerHorizontal(8.dp)

        // hasTask alone chooses the branch: false shows only the message card, true shows the
        // three navigation items, and the two are never shown together.
        if (!state.hasTask) {
            NoTaskCard()
        } else {
            TaskCardItems(
                onCheckinDetailsClick = onCheckinDetailsClick,
                onDamagesClick = onDamagesClick,
                onTaskFlowClick = onTaskFlowClick,
            )
        }
    }
}

/**
 * Builds a one-entry map from the next_service label to the date and delegates to the map-taking
 * VehicleSummaryCard. A null date becomes an empty string, so the label is still passed with a
 * blank value rather than dropped.
 */
@Composable
fun VehicleSummaryCard(
    vehicle: VehicleSummaryState,
    nextServiceDate: String?,
) {
    VehicleSummaryCard(
        vehicle = vehicle,
        map = mapOf(stringResource(R.string.next_service) to (nextServiceDate ?: ""))
    )
}

@Composable
fun TaskCardItems(
    onCheckinDetailsClick: () -> Unit,
    onDamagesClick: () -> Unit,
    onTaskFlowClick: () -> Unit,
) {
    // The first item gets extra top padding and the last gets extra bottom padding, which balance
    // the card's edges. The dividers sit only between items.
    DefaultCard {
        DashboardItem(
            modifier = Modifier.padding(
                top = 4.dp,
            ),
            title = stringResource(R.string.check_in_details),
            icon = painterResource(id = R.drawable.checkin),
            onClick = onCheckinDetailsClick
        )
        DefaultDivider(12.dp)
        DashboardItem(
            title = stringResource(R.string.damages),
            icon = painterResource(id = R.drawable.mark_repaired),
            onClick = onDamagesClick
        )

        DefaultDivider(12.dp)
        DashboardItem(
            modifier = Modifier.padding(
                bottom = 4.dp,
            ),
            title = stringResource(R.string.task_flow),
            icon = painterResource(id = R.drawable.ic_task_flow),
            onClick = onTaskFlowClick
        )
    }
}

@Composable
fun NoTaskCard() {
    // This is the hasTask == false branch: centred, full-width text inside the same card style as
    // the task items.
    DefaultCard {
        Text(
            text = stringResource(R.string.you_dont_have_any_tasks),
            style = defaultTextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal),
            color = AppColors.black,
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Calls the content composable directly, without the Scaffold or top bar, using the mocked state
 * and no-op callbacks.
 */
@Composable
@Preview
private fun CheckVehicleMainScreenPreview() {
    AppTheme {
        CheckVehicleMainScreenContent(
            state = CheckVehicleMainScreenState.mocked,
            modifier = Modifier,
            onCheckinDetailsClick = {},
            onDamagesClick = {},
            onTaskFlowClick = {},
        )
    }
}

/**
 * Same as the first preview but with the mockedNoTask state, so the other branch of the hasTask
 * check can be viewed.
 */
@Composable
@Preview
private fun CheckVehicleMainScreenPreview2() {
    AppTheme {
        CheckVehicleMainScreenContent(
            state = CheckVehicleMainScreenState.mockedNoTask,
            modifier = Modifier,
            onCheckinDetailsClick = {},
            onDamagesClick = {},
            onTaskFlowClick = {},
        )
    }
}
