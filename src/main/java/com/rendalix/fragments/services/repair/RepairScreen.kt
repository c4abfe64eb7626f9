/*
 * Builds the repair-service screen with Jetpack Compose. RepairScreen reads the vehicle from
 * RepairViewModel and passes it to RepairScreenContent, along with the back callback and the view
 * model's onSubmit. RepairScreenContent draws everything inside ServiceScreen as one vertically
 * scrolling column: centred instruction texts around a card, then a full-width done button. The
 * preview renders that content with a mocked vehicle and empty callbacks.
 */
package com.rendalix.fragments.services.repair

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rendalix.R
import com.rendalix.compose.components.DefaultCard
import com.rendalix.compose.components.button.DefaultTextButton
import com.rendalix.compose.style.text.body2TextStyle
import com.rendalix.compose.theme.AppTheme
import com.rendalix.fragments.services.ServiceScreen
import com.rendalix.repositories.api.response.VehicleEntity

@Composable
fun RepairScreen(
    repairViewModel: RepairViewModel,
    backAction: () -> Unit
) {
    val vehicle = repairViewModel.vehicle
    // Passing the onSubmit method reference keeps RepairScreenContent independent of the view
    // model, so the preview can supply its own lambdas.
    return RepairScreenContent(vehicle, backAction, repairViewModel::onSubmit)
}

@Composable
fun RepairScreenContent(
    vehicle: VehicleEntity?,
    backAction: () -> Unit,
    submitAction: () -> Unit
) {
    ServiceScreen(R.string.service_repair, vehicle, backAction) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 12.dp)
                .imePadding()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The insets from ServiceScreen are added as spacers inside the scrolled column rather
            // than as padding on it. The content then scrolls through the whole area but starts
            // below the top inset and ends above the bottom one.
            val topPadding = innerPadding.calculateTopPadding()
            val bottomPadding = innerPadding.calculateBottomPadding()
            Spacer(modifier = Modifier.height(topPadding))
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = stringResource(id = R.string.next_service_is), style = body2TextStyle())
                // The card has a fixed height of 130dp with 24dp above and below, whatever its
                // text length.
                DefaultCard(
                    modifier = Modifier
                        .padding(vertical = 24.dp)
                        .height(130.dp),
                    content = {
                        Text(
                            stringResource(id = R.string.fill_in), style = body2TextStyle()
                        )
                    })
                Text(
                    text = stringResource(id = R.string.please_take_vehicle_to_the_designed_area),
                    style = body2TextStyle()
                )
            }
            DefaultTextButton(
                text = stringResource(id = R.string.done),
                onClick = { submitAction() },
                modifier = Modifier.fillMaxWidth()
            )
            // The 16dp gap plus the bottom inset keeps the button 16dp clear of the bottom edge of
            // the usable area.
            Spacer(modifier = Modifier.height(16.dp))
            Spacer(modifier = Modifier.height(bottomPadding))
        }
    }
}

@Composable
@Preview
fun RepairScreenPreview() {
    AppTheme {
        RepairScreenContent(
            vehicle = VehicleEntity.mocked,
            backAction = {},
            submitAction = {}
        )
    }
}
