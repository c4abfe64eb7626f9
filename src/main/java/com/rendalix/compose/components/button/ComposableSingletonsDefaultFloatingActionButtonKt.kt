/*
 * Holds one shared composable lambda that draws the add icon from a vector drawable resource as an
 * Image.
 */
package com.rendalix.compose.components.button

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.rendalix.R

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsDefaultFloatingActionButtonKt {
    @JvmField
    val lambda1 = @Composable {
        // A null contentDescription marks the image as decorative, so accessibility services
        // announce no text for it.
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_baseline_add_24),
            contentDescription = null,
        )
    }
}
