/*
 * Draws the two-item damage list sample on a light gray Surface, reusing the shared lambda as its
 * content.
 */
package com.rendalix.fragments.services.check_vehicle

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
internal fun DamageListItemLambda2() {
    Surface(
        color = Color.LightGray,
        content = DamageListItemLambdas.lambda1
    )
}
