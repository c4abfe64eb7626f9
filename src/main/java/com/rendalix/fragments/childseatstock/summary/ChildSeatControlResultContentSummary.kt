/*
 * Draws the body of the control details card as two labelled counts, on stock and scanned, one per
 * row with a divider between them. ReadyToRentCard builds a ChildSeatControlResultContentSummary
 * from its arguments and invokes it right away, passing onTotalChildSeatsCount in as the scanned
 * count. The on-stock figure is the size of the readyToRent list, so an empty list shows 0.
 */
package com.rendalix.fragments.childseatstock.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.rendalix.compose.components.DefaultDivider

class ChildSeatControlResultContentSummary(
  val `$cardHorizontalPadding`: Dp,
  @JvmField val `$readyToRent`: List<ChildSeat>,
  @JvmField val `$scannedCount`: Int,
) {
  @Composable
  operator fun invoke(
    `$this$DefaultCard`: ColumnScope,
  ) {
      Column(
          modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start,
      ) {
      // Both rows use this fixed height, so the two lines are equally tall.
      val rowHeight = 48.dp
      Row(
          modifier = Modifier.padding(horizontal = `$cardHorizontalPadding`).height(rowHeight).fillMaxWidth(),
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically,
      ) {
        Text(stringResource(com.rendalix.R.string.on_stock))
        // The weighted spacer takes all free width, which pushes the count to the far end of the
        // row.
        Spacer(Modifier.weight(1.0F))
        Text(`$readyToRent`.size.toString())
      }
      DefaultDivider(`$cardHorizontalPadding`)
      // SpaceEvenly has no visible effect here because the weighted spacer below claims all
      // leftover width, so this row lays out like the first one.
      Row(
          modifier = Modifier.padding(horizontal = `$cardHorizontalPadding`).height(rowHeight).fillMaxWidth(),
          horizontalArrangement = Arrangement.SpaceEvenly,
          verticalAlignment = Alignment.CenterVertically,
      ) {
        Text(stringResource(com.rendalix.R.string.scanned))
        Spacer(Modifier.weight(1.0F))
        Text(`$scannedCount`.toString())
      }
      }
  }
}

/**
 * Body of the control details card: the on-stock count and the scanned count.
 */
@Composable
internal fun ColumnScope.ReadyToRentCard(
  cardHorizontalPadding: Dp,
  readyToRent: List<ChildSeat>,
  onTotalChildSeatsCount: Int,
) = ChildSeatControlResultContentSummary(cardHorizontalPadding, readyToRent, onTotalChildSeatsCount)(this)
