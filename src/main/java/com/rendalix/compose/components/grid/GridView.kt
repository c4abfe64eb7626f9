package com.rendalix.compose.components.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Non-lazy grid: lays [itemCount] cells out row by row, [columns] per row, so it can sit inside a
 * scrolling column. Every cell gets the same weight, so a last row that is not full keeps the
 * cell width of the others and leaves the rest empty. [content] receives the cell index.
 */
@Composable
fun GridView(
    modifier: Modifier = Modifier,
    columns: Int,
    itemCount: Int,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    content: @Composable (index: Int) -> Unit,
) {
    // For example, 7 cells in 3 columns give 3 rows, the last holding one cell.
    val rows = (itemCount + columns - 1) / columns
    Column(
        modifier = modifier,
        verticalArrangement = verticalArrangement,
    ) {
        for (row in 0 until rows) {
            Row(
                horizontalArrangement = horizontalArrangement,
            ) {
                for (column in 0 until columns) {
                    val index = row * columns + column
                    // Empty cells still take their weight, so columns line up across rows.
                    Box(modifier = Modifier.weight(1f)) {
                        if (index < itemCount) {
                            content(index)
                        }
                    }
                }
            }
        }
    }
}
