/*
 * Shows the defleet step for a vehicle. A stateful entry point reads the vehicle and the submit
 * handler from DefleetViewModel and hands them to a stateless content composable, which the
 * preview can also render with empty callbacks. The content sits inside ServiceScreen, centers an
 * empty-state message in the free height and pins a full-width done button below it that triggers
 * submit.
 */
package com.rendalix.fragments.services.defleet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rendalix.R
import com.rendalix.compose.components.EmptyState
import com.rendalix.compose.components.button.DefaultTextButton
import com.rendalix.compose.theme.AppTheme
import com.rendalix.fragments.services.ServiceScreen
import com.rendalix.repositories.api.response.VehicleEntity

@Composable
fun DefleetScreen(
    defleetViewModel: DefleetViewModel,
    backAction: () -> Unit,
) {
    // Delegating to the property reference reads the view model's current value on every access,
    // so each recomposition passes the latest vehicle down.
    val vehicle by defleetViewModel::vehicle
    // Keyed on the view model so the same function reference survives recompositions; a different
    // view model yields a new reference.
    val submitAction = remember(defleetViewModel) { defleetViewModel::onSubmit }

    DefleetScreenContent(
        vehicle = vehicle,
        backAction = backAction,
        submitAction = submitAction,
    )
}

@Composable
fun DefleetScreenContent(
    vehicle: VehicleEntity? = null,
    backAction: () -> Unit,
    submitAction: () -> Unit,
) {
    ServiceScreen(
        titleResId = R.string.defleet,
        vehicle = vehicle,
        backAction = backAction
    ) { innerPadding ->
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // innerPadding is applied as spacers rather than a padding modifier, so the top spacer
            // keeps content clear of ServiceScreen's top area.
            Spacer(Modifier.height(innerPadding.calculateTopPadding()))
            // weight(1f) takes all height left after the spacers and button, which centers the
            // message and pushes the button to the bottom.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 48.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                EmptyState(
                    titleRes = R.string.mileage,
                    subtitleRes = R.string.vehicle_should_be_removed,
                    painterRes = R.drawable.mileage,
                )
            }
            Box(
                modifier = Modifier.padding(horizontal = 12.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                DefaultTextButton(
                    text = stringResource(R.string.done),
                    onClick = submitAction,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            Spacer(Modifier.height(16.dp))
            // Added after the fixed 16dp gap so the button also clears ServiceScreen's bottom
            // area.
            Spacer(Modifier.height(innerPadding.calculateBottomPadding()))
        }
    }
}

@Preview
@Composable
fun DefleetScreenContentPreview() {
    // No vehicle is passed, so the preview uses the null default.
    AppTheme {
        DefleetScreenContent(
            backAction = {},
            submitAction = {},
        )
    }
}
