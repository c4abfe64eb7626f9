/*
 * Holds a single composable lambda that draws the arrow_right vector drawable as an Image.
 */
package com.rendalix.compose.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.rendalix.R

internal object DamageViewLambdas {
    /**
     * contentDescription is null, so accessibility services get no label for this arrow.
     */
    val lambda_1: @Composable () -> Unit = {
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.arrow_right),
            contentDescription = null,
        )
    }
}
