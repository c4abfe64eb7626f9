/*
 * Exposes the damage list samples as composable values, where lambda2 shows the gray-surface
 * version of lambda1.
 */
package com.rendalix.fragments.services.check_vehicle

import androidx.compose.runtime.Composable

internal object DamageListItemLambdas {
  val lambda1: @Composable () -> Unit = {
      DamageListItemLambda1()
  }

  val lambda2: @Composable () -> Unit = {
      DamageListItemLambda2()
  }
}
