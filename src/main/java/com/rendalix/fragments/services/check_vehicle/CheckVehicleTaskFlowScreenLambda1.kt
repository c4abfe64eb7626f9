/*
 * Renders CheckVehicleTaskFlowScreen with the mocked task-flow state and nothing else.
 */
package com.rendalix.fragments.services.check_vehicle

import androidx.compose.runtime.Composable

@Composable
internal fun CheckVehicleTaskFlowScreenLambda1() {
    CheckVehicleTaskFlowScreen(
        state = CheckVehicleTaskFlowState.mocked
    )
}
