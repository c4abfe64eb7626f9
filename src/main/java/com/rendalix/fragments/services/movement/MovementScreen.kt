/*
 * Renders the movement service step inside ServiceScreen: a scrollable column with a prompt, a
 * card showing the task's icon and name, an instruction text and a done button. MovementScreen
 * reads the current vehicle from the view model's flow and passes it, with the task and both
 * callbacks, to MovementScreenContent. MovementScreenContent holds all the layout, so the preview
 * can call it with a null vehicle. The done button only calls submitAction, and back handling is
 * passed through to ServiceScreen.
 */
package com.rendalix.fragments.services.movement

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rendalix.R
import com.rendalix.compose.components.DefaultCard
import com.rendalix.compose.components.SpacerHorizontal
import com.rendalix.compose.components.button.DefaultTextButton
import com.rendalix.compose.style.text.body2TextStyle
import com.rendalix.compose.style.text.body3TextStyle
import com.rendalix.compose.theme.AppColors
import com.rendalix.compose.theme.AppTheme
import com.rendalix.fragments.services.ServiceScreen
import com.rendalix.fragments.services.ServicesViewModel
import com.rendalix.repositories.api.response.VehicleEntity
import com.rendalix.test.Task
import com.rendalix.test.iconResId
import com.rendalix.test.nameResId

@Composable
fun MovementScreen(
    servicesViewModel: ServicesViewModel,
    task: Task,
    backAction: () -> Unit,
    submitAction: () -> Unit
) {
    // collectAsState recomposes this screen on every flowVehicle emission; a null value yields
    // null data through the safe call, and ServiceScreen receives that null as its vehicle.
    MovementScreenContent(
        data = servicesViewModel.flowVehicle.collectAsState().value?.vehicle,
        task,
        backAction,
        submitAction
    )
}

@Preview
@Composable
fun MovementScreenPreview() {
    // Null data previews the layout without a vehicle, and Task.Movement supplies the icon and
    // name for the card.
    AppTheme {
        MovementScreenContent(
            data = null,
            task = Task.Movement,
            backAction = {},
            submitAction = {}
        )
    }
}

@Composable
fun MovementScreenContent(
    data: VehicleEntity?,
    task: Task,
    backAction: () -> Unit,
    submitAction: () -> Unit,
) {
    // The trailing lambda receives ServiceScreen's padding values, read below as it for the top
    // and bottom insets.
    ServiceScreen(
        titleResId = R.string.movement,
        vehicle = data,
        backAction = backAction
    ) {
        // imePadding comes before verticalScroll, so the keyboard inset is applied outside the
        // scrolled content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 12.dp)
                .imePadding()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Using a spacer instead of padding keeps ServiceScreen's top inset inside the
            // scrolled content, so it scrolls with it.
            Spacer(modifier = Modifier.height(it.calculateTopPadding()))

            // weight(1f) gives this group the height left over after the button and spacers, so
            // the card and texts sit centred above the button.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.next_service_is),
                    style = body2TextStyle()
                )

                DefaultCard(
                    modifier = Modifier
                        .padding(vertical = 24.dp)
                        .height(130.dp)
                ) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The icon and the name both come from the Task extensions iconResId and
                        // nameResId, so any Task value renders here without branching; the tint is
                        // fixed to grey10.
                        Image(
                            imageVector = ImageVector.vectorResource(id = task.iconResId),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(AppColors.grey10)
                        )

                        SpacerHorizontal(12.dp)

                        Text(
                            text = stringResource(id = task.nameResId),
                            style = body3TextStyle(),
                        )
                    }
                }

                Text(
                    text = stringResource(id = R.string.please_take_vehicle_to_the_designed_area),
                    style = body2TextStyle()
                )
            }

            // This button is the only way the step completes, and it ignores the vehicle data and
            // simply calls submitAction.
            DefaultTextButton(
                text = stringResource(id = R.string.done),
                modifier = Modifier.fillMaxWidth(),
                onClick = { submitAction() }
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The bottom inset comes after the fixed 16dp gap, so the button ends 16dp above
            // ServiceScreen's bottom padding.
            Spacer(modifier = Modifier.height(it.calculateBottomPadding()))
        }
    }
}
