package com.rendalix.fragments.childseatstock.summary

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt

import com.rendalix.compose.components.LabelValueComponentKt

import kotlin.Lazy
import kotlin.jvm.functions.Function3

/**
 * Shows up to three label cards in one flow row. Each card is weighted 1, so the visible cards
 * share the row width equally.
 */
class ChildSeatControlResultContentStockLabels(
  @JvmField val `$onMissingStockSeatsSelection`: Map<ChildSeat, Boolean>,
  @JvmField val `$missingStockCount`: Int,
  @JvmField val `$onOverStockSelection`: Map<ChildSeat, Boolean>,
  @JvmField val `$overStockCount`: Int,
  @JvmField val `$scannedCount`: Int,
  @JvmField val `$isStockInOrder$delegate`: Lazy<Boolean>,
) : Function3<FlowRowScope, Composer, Int, Unit> {
  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  public override operator fun invoke(
    FlowRow: FlowRowScope,
    p1: Composer,
    p2: Int,
  ) {
    // Skip when the scope is unchanged and the composer allows skipping.
    val dirty = if ((p2 and 6) == 0) p2 or (if (p1.changed(FlowRow)) 4 else 2) else p2
    if ((dirty and 0x13) == 18 && p1.skipping) {
      p1.skipToGroupEnd()
    } else {
      // Each optional card sits in its own replace group, so showing or hiding one card does not
      // shift the other's slots.
      p1.startReplaceGroup(-1690548162)
      // Visibility depends on the selection map being non-empty, not on the count. A count of zero
      // is still shown whenever the map has entries.
      if (!`$onMissingStockSeatsSelection`.isEmpty()) {
        LabelValueComponentKt.LabelValueCard_ww6aTOc(
            RowScope.`weight$default`(FlowRow, Modifier.Companion, 1.0F, false, 2, null),
            StringResources_androidKt.stringResource(com.rendalix.R.string.missing_stock, p1, 0),
            `$missingStockCount`.toString(),
            ColorResources_androidKt.colorResource(com.rendalix.R.color.yellow, p1, 0),
            p1,
            0,
            0,
        )
      }

      p1.endReplaceGroup()
      p1.startReplaceGroup(-1690535024)
      // Uses the same rule as above: shown only for a non-empty over-stock map, and the count
      // itself is not checked.
      if (!`$onOverStockSelection`.isEmpty()) {
        LabelValueComponentKt.LabelValueCard_ww6aTOc(
            RowScope.`weight$default`(FlowRow, Modifier.Companion, 1.0F, false, 2, null),
            StringResources_androidKt.stringResource(com.rendalix.R.string.over_stock, p1, 0),
            `$overStockCount`.toString(),
            ColorResources_androidKt.colorResource(com.rendalix.R.color.yellow, p1, 0),
            p1,
            0,
            0,
        )
      }

      p1.endReplaceGroup()
      // Shown when the in-order flag from the delegate is true. It uses green rather than the
      // yellow of the warning cards.
      if (ChildSeatControlResultScreenKt.`ChildSeatControlResultContent$lambda$11`(`$isStockInOrder$delegate`)) {
        LabelValueComponentKt.LabelValueCard_ww6aTOc(
            RowScope.`weight$default`(FlowRow, Modifier.Companion, 1.0F, false, 2, null),
            StringResources_androidKt.stringResource(com.rendalix.R.string.stock_in_order, p1, 0),
            `$scannedCount`.toString(),
            ColorResources_androidKt.colorResource(com.rendalix.R.color.green100, p1, 0),
            p1,
            0,
            0,
        )
      }

    }

  }
}
