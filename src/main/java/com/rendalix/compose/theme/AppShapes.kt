/*
 * Holds one Material Shapes instance, created once with the object and shared by every reader.
 */
package com.rendalix.compose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

/**
 * Being a data object gives the singleton a readable toString and equality. Its only state is
 * shapes.
 */
data object AppShapes {
    /**
     * One shared Shapes: small, medium and extraLarge corners are 6dp, large is 2dp; extraSmall is
     * left at the Material default.
     */
    val shapes = Shapes(
        small = RoundedCornerShape(6.dp),
        medium = RoundedCornerShape(6.dp),
        large = RoundedCornerShape(2.dp),
        extraLarge = RoundedCornerShape(6.dp),
    )
}
