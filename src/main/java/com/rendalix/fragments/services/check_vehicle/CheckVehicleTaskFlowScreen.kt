/*
 * Renders a vehicle-check task flow: a top bar with an optional license plate badge and a close
 * button, then either an empty state or a scrollable list of completed and upcoming service cards.
 * The view-model overload only reads `vm.taskFlowState` and hands it to the stateless overload.
 * That stateless overload decides between the empty state and the content. The content shows each
 * section only when its list has entries.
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
import androidx.compose.ui.unit.dp

import com.rendalix.R
import com.rendalix.compose.components.DefaultTopAppBar
import com.rendalix.compose.components.EmptyState
import com.rendalix.compose.components.LicenseBadge
import com.rendalix.compose.components.SectionLabel
import com.rendalix.compose.components.button.DefaultIconButton
import com.rendalix.compose.style.top_app_bar.whiteTopAppBarColors
import com.rendalix.compose.theme.AppColors
import com.rendalix.compose.theme.AppTheme
import com.rendalix.compose.util.PreviewSuperLongDevice

/**
 * Thin adapter, so the stateless overload below can be driven directly, as the preview does,
 * without a view model.
 */
@Composable
fun CheckVehicleTaskFlowScreen(
    vm: CheckVehicleViewModel,
    onClose: () -> Unit = {},
) {
    CheckVehicleTaskFlowScreen(
        state = vm.taskFlowState,
        onClose = onClose,
    )
}

@Composable
fun CheckVehicleTaskFlowScreen(
    state: CheckVehicleTaskFlowState?,
    onClose: () -> Unit = {},
) {
    // A null state still gets the full top bar with its close button; the badge is left out when
    // either the state or its `licensePlate` is null.
    Scaffold(
        topBar = {
            DefaultTopAppBar(
                stringResource(R.string.task_flow),
                colors = whiteTopAppBarColors(),
                actions = {
                    state?.licensePlate?.let { LicenseBadge(title = it) }
                    DefaultIconButton(
                        vectorResId = R.drawable.close,
                        onClick = onClose,
                    )
                }
            )
        }
    ) { paddingValues ->
        if (state == null) {
            // `fillMaxSize` plus the scaffold padding centres the placeholder in the area below
            // the top bar.
            EmptyState(
                titleRes = R.string.no_data,
                painterRes = R.drawable.ic_task_flow,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
            )
        } else {
            CheckVehicleTaskFlowContent(
                state = state,
                modifier = Modifier.padding(paddingValues)
            )
        }
    }
}

@Composable
fun CheckVehicleTaskFlowContent(
    state: CheckVehicleTaskFlowState,
    modifier: Modifier,
) {
    val scrollState = rememberScrollState()

    // The caller's modifier (the scaffold padding) is chained last and after `verticalScroll`, so
    // both it and the 12/16 dp margins belong to the scrolled content and scroll with it. The grey
    // background still fills the whole area.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.grey1)
            .verticalScroll(scrollState)
            .padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 16.dp)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty list hides both the label and its column. If both lists are empty, the result
        // is a blank grey area, not the null-state placeholder.
        if (state.completedServices.isNotEmpty()) {
            SectionLabel(stringResource(R.string.completed))

            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                state.completedServices.forEach { service ->
                    CompletedServiceCard(service = service)
                }
            }
        }

        // Upcoming services always follow completed ones, with the same 8 dp spacing.
        if (state.upcomingServices.isNotEmpty()) {
            SectionLabel(stringResource(R.string.upcoming))

            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                state.upcomingServices.forEach { service ->
                    UpcomingServiceCard(service = service)
                }
            }
        }
    }
}

/**
 * Uses a fixed plate and the mock lists, so both sections render.
 */
@PreviewSuperLongDevice
@Composable
fun CheckVehicleTaskFlowScreenPreview() {
    AppTheme {
        CheckVehicleTaskFlowScreen(
            state = CheckVehicleTaskFlowState(
                licensePlate = "DA23831",
                completedServices = CompletedService.mockedList,
                upcomingServices = UpcomingService.mockedList,
            )
        )
    }
}
