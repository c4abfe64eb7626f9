/*
 * Renders the waiting state from the view model's flow vehicle. It collects that state, hands the
 * vehicle and the back action to ServiceScreen, and fills the body with a centred EmptyState,
 * recomposing whenever flowVehicle emits.
 */
package com.rendalix.fragments.services.special_cleaning.waiting

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.rendalix.R
import com.rendalix.compose.components.EmptyState
import com.rendalix.fragments.services.ServiceScreen
import com.rendalix.fragments.services.ServicesViewModel

/**
 * Special cleaning in its WAITING state: the valuation was sent and the cleaning waits for
 * acceptance, so there is nothing to fill in. The screen says so under the usual service bar with
 * the scanned vehicle; back leaves it.
 */
@Composable
fun SpecialCleaningWaitingScreen(
    servicesViewModel: ServicesViewModel,
    onBackClick: () -> Unit,
) {
    // Null until the scan result has reached the view model; the vehicle button shows once it has.
    val flowVehicle by servicesViewModel.flowVehicle.collectAsState()

    // The padding ServiceScreen hands in is applied first, then 48 dp more on each side, so the
    // centred message never spans the full width.
    ServiceScreen(
        titleResId = R.string.service_special_cleaning,
        vehicle = flowVehicle?.vehicle,
        backAction = onBackClick,
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(horizontal = 48.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Built from fixed resources only; nothing here reads the vehicle, so the message is
            // the same whichever vehicle was scanned.
            EmptyState(
                titleRes = R.string.special_cleaning,
                subtitleRes = R.string.special_cleaning_waiting_for_acceptance,
                painterRes = R.drawable.special_cleaning,
            )
        }
    }
}
