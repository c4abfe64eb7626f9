/*
 * Holds four Dp paddings as plain data and builds a Compose PaddingValues from them once.
 */
package com.rendalix.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class RawPaddingValues(
  val start: Dp = 0.dp,
  val top: Dp = 0.dp,
  val end: Dp = 0.dp,
  val bottom: Dp = 0.dp
) {
  constructor(all: Dp) : this(all, all, all, all)
  /**
   * Horizontal fills start and end, and vertical fills top and bottom: (8.dp, 2.dp) gives 8, 2, 8,
   * 2.
   */
  constructor(horizontal: Dp = 0.dp, vertical: Dp = 0.dp) : this(horizontal, vertical, horizontal, vertical)

  val paddingValues: PaddingValues = PaddingValues(start, top, end, bottom)
}
