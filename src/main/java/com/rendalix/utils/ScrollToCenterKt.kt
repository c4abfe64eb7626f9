/*
 * Scrolls a RecyclerView to its middle adapter position.
 */
package com.rendalix.utils

import androidx.recyclerview.widget.RecyclerView

// function as RecyclerView extension
inline fun RecyclerView.scrollToCenter() {
    val itemCount = adapter?.itemCount ?: return
    if (itemCount <= 2) {
        // do nothing
    } else {
        // For example, 5 items give position 2 and 4 items give position 2.
        val centerPosition = itemCount / 2
        scrollToPosition(centerPosition)
    }
}
