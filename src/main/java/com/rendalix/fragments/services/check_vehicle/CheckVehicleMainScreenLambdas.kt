/*
 * Holds composable lambdas as shared values: one draws a placeholder scanner image at a 0.9 aspect
 * ratio, and the other two render the main screen with the mocked and mockedNoTask states.
 */
package com.rendalix.fragments.services.check_vehicle

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal object CheckVehicleMainScreenLambdas {
  /**
   * The ColumnScope receiver means this can only be invoked as content of a column-style layout.
   */
  val lambda1: @Composable ColumnScope.() -> Unit = {
      ImageWrapper(horizontalPadding = 50.dp, aspectRatio = 0.9f,
          modifier = MockUtil.MockModifier,
          painter = painterResource(AfacImages.scannerPlaceHolder),
          contentDescription = "placeholder scanner image", contentScale = ContentScale.Fit
      )
  }

  val lambda2: @Composable () -> Unit = {
      CheckVehicleMainScreenLambda2()
  }

  val lambda3: @Composable () -> Unit = {
      CheckVehicleMainScreenLambda3()
  }
}
