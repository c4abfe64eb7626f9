package com.rendalix.fragments.services.damages

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController

import com.rendalix.R
import com.rendalix.compose.components.DefaultTopAppBar
import com.rendalix.compose.components.LoadingScreen
import com.rendalix.compose.components.Spacer
import com.rendalix.compose.components.button.DefaultIconButton
import com.rendalix.compose.components.button.DefaultSmallButton
import com.rendalix.compose.components.modal_bottom_sheet.VehicleModalBottomSheet
import com.rendalix.fragments.services.check_vehicle.DamageListItemState
import com.rendalix.repositories.api.response.SectionKey

@Composable
internal fun DamageServiceFlow(
    model: AddDamageServiceViewModel,
    onExit: () -> Unit,
    onAddDamageClick: (SectionKey) -> Unit,
    onDamageClick: (DamageListItemState) -> Unit,
    showAlertIcon: Boolean = false,
    showAlertsAction: () -> Unit,
) {
    // Held with remember, not rememberSaveable, so it resets to closed after a configuration
    // change.
    val isVehicleSheetOpen = remember {
        mutableStateOf(false)
    }

    val damageServiceState = model.damageServiceState

    // Created here rather than inside the graph so the top bar's back button can call navigateUp
    // on it.
    val navigateController = rememberNavController()
    // Stays null until AddDamageServiceGraph reports its first screen through
    // onCurrentScreenUpdate. It drives both the title and the back behaviour.
    val currentScreen = remember {
        mutableStateOf<DamageServiceNavDirections?>(null)
    }

    val topBarText = when (currentScreen.value) {
        DamageServiceNavDirections.ExternalDamages -> stringResource(id = R.string.exterior_damage)
        DamageServiceNavDirections.InternalDamages -> stringResource(id = R.string.interior_damage)
        DamageServiceNavDirections.TechnicalDamages -> stringResource(id = R.string.technical_damange)
        DamageServiceNavDirections.SummaryDamages -> stringResource(id = R.string.summary)
        null -> stringResource(id = R.string.service_add_damage)
    }

    Scaffold(
        topBar = {
            DefaultTopAppBar(
                text = topBarText,
                navigationIcon = {
                    DefaultIconButton(
                        resId = R.drawable.ic_arrow_left,
                        onClick = {
                            when (currentScreen.value) {
                                // Back leaves the whole flow from ExternalDamages, or before the
                                // graph has reported any screen; every other screen pops one step
                                // inside the graph.
                                DamageServiceNavDirections.ExternalDamages, null -> {
                                    onExit()
                                }

                                else -> {
                                    navigateController.navigateUp()
                                }
                            }
                        }
                    )
                },
                actions = {
                    if (showAlertIcon) {
                        DefaultIconButton(
                            action = showAlertsAction,
                            icon = {
                                AFSAlertCountBadge()
                            }
                        )
                    }

                    damageServiceState.vehicleSummaryState?.licencePlateNumber?.let {
                        DefaultSmallButton(
                            iconResId = R.drawable.ic_car_details,
                            text = it,
                            modifier = Modifier.height(32.dp),
                            onClick = { isVehicleSheetOpen.value = true }
                        )
                    }

                    Spacer(value = 12.dp)
                },
            )
        }
    ) {
        // While loading, the graph is not composed, so currentScreen stays null and back calls
        // onExit.
        if (damageServiceState.isInitial) {
            LoadingScreen()
        } else {
            // Consuming the Scaffold insets stops content inside the graph from applying the same
            // insets a second time.
            Box(
                modifier = Modifier
                    .padding(it)
                    .consumeWindowInsets(it),
                contentAlignment = Alignment.TopStart
            ) {
                AddDamageServiceGraph(
                    navigateController = navigateController,
                    viewModel = model,
                    onAddDamageClick = onAddDamageClick,
                    onDamageClick = onDamageClick,
                    onCurrentScreenUpdate = { currentScreen.value = it },
                )
            }
        }

        // This sits outside the loading branch, so the sheet can show over the loading screen.
        val vehicleSheetState = damageServiceState.vehicleSummaryState
        // The open flag is not cleared when the summary becomes null, so the sheet reappears once
        // a summary is present again.
        if (vehicleSheetState != null && isVehicleSheetOpen.value) {
            VehicleModalBottomSheet(
                vehicleSummaryState = vehicleSheetState,
                onDismissRequest = { isVehicleSheetOpen.value = false },
            )
        }
    }
}
