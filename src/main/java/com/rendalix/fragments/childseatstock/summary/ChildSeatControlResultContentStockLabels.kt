/*
 * Draws the stock status cards of the child seat control result inside a flow row.
 * ScannedChildSeatFlow packs its arguments into a ChildSeatControlResultContentStockLabels and
 * invokes it at once with its own FlowRowScope receiver, so the object lasts only for that one
 * call. Each of the three LabelValueCard calls is gated on its own input, so any mix of the three
 * cards can appear.
 */
package com.rendalix.fragments.childseatstock.summary

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

import com.rendalix.compose.components.LabelValueCard

class ChildSeatControlResultContentStockLabels(
  @JvmField val `$onMissingStockSeatsSelection`: Map<ChildSeat, Boolean>,
  @JvmField val `$missingStockCount`: Int,
  @JvmField val `$onOverStockSelection`: Map<ChildSeat, Boolean>,
  @JvmField val `$overStockCount`: Int,
  @JvmField val `$scannedCount`: Int,
  @JvmField val `$isStockInOrder$delegate`: Lazy<Boolean>,
) {
  @Composable
  operator fun invoke(
    FlowRow: FlowRowScope,
  ) {
    with(FlowRow) {
      // Whether the card appears depends on the selection map being non-empty, but the number it
      // shows comes from the separate count, so a map with two entries and a count of 1 shows a
      // card reading 1.
      if (!`$onMissingStockSeatsSelection`.isEmpty()) {
        LabelValueCard(
            modifier = Modifier.weight(1.0F),
            labelText = stringResource(com.rendalix.R.string.missing_stock),
            valueText = `$missingStockCount`.toString(),
            valueColor = colorResource(com.rendalix.R.color.yellow),
        )
      }

      if (!`$onOverStockSelection`.isEmpty()) {
        LabelValueCard(
            modifier = Modifier.weight(1.0F),
            labelText = stringResource(com.rendalix.R.string.over_stock),
            valueText = `$overStockCount`.toString(),
            valueColor = colorResource(com.rendalix.R.color.yellow),
        )
      }

      // Reading value evaluates the Lazy. ScannedChildSeatFlow wraps setRentButtonClickable with
      // lazyOf, so that flag decides whether the green card appears, and the card shows the
      // scanned count.
      if (`$isStockInOrder$delegate`.value) {
        LabelValueCard(
            modifier = Modifier.weight(1.0F),
            labelText = stringResource(com.rendalix.R.string.stock_in_order),
            valueText = `$scannedCount`.toString(),
            valueColor = colorResource(com.rendalix.R.color.green100),
        )
      }
    }
  }
}

/**
 * The label cards above the control details: missing stock, over stock, or stock in order.
 */
@Composable
internal fun FlowRowScope.ScannedChildSeatFlow(
  overStockSelected: Int,
  onOverStockSelection: Map<ChildSeat, Boolean>,
  missingStockSeatsSelection: Map<ChildSeat, Boolean>,
  missingStockSeatsSelected: Int,
  onTotalChildSeatsCount: Int,
  setRentButtonClickable: Boolean,
) = ChildSeatControlResultContentStockLabels(
    missingStockSeatsSelection,
    missingStockSeatsSelected,
    onOverStockSelection,
    overStockSelected,
    onTotalChildSeatsCount,
    lazyOf(setRentButtonClickable),
)(this)
