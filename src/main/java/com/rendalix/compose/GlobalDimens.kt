package com.rendalix.compose

import androidx.compose.ui.unit.dp

/**
 * All values are in dp.
 */
object GlobalDimens {
    /**
     * Properties initialise in textual order. Both dp values must stay above
     * screenContentPadding, or it would be built from 0.dp.
     */
    val cardContentPadding = 16.dp

    val screenHorizontalPadding = 12.dp

    /**
     * Three arguments take screenHorizontalPadding (12 dp) and the fourth takes cardContentPadding
     * (16 dp).
     */
    val screenContentPadding = RawPaddingValues(screenHorizontalPadding, screenHorizontalPadding, screenHorizontalPadding, cardContentPadding)
}
