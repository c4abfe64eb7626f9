/*
 * Supplies a reusable lambda that inserts a 16 dp horizontal spacer, typed with a LazyItemScope
 * receiver so it can serve as a lazy-list item.
 */
package com.rendalix.fragments.services.check_vehicle

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.rendalix.compose.components.SpacerHorizontal

internal val damagesItemSpacer: @Composable LazyItemScope.() -> Unit = {
    SpacerHorizontal(16.dp)
}
