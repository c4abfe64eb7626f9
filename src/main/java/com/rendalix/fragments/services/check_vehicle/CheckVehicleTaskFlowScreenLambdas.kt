/*
 * Wraps the mocked task-flow screen in a composable value that callers can pass around.
 */
package com.rendalix.fragments.services.check_vehicle

import androidx.compose.runtime.Composable

internal object CheckVehicleTaskFlowScreenLambdas {
  val lambda1: @Composable () -> Unit = {
      CheckVehicleTaskFlowScreenLambda1()
  }
}
