package com.rendalix.views.damages

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.layout
import kotlin.math.abs

public fun Modifier.flexibleRotate(degrees: Float): Modifier {
    // Only odd multiples of 90 (e.g. 90 or 270) also swap the layout bounds; 0 and 180 keep them, and
    // 45 only rotates the drawing.
    return if (abs(degrees).mod(180f) == 90f) {
        this.vertical().rotate(degrees)
    } else {
        rotate(degrees)
    }
}

// Lays the content out with width and height swapped, centred on the original bounds.
public fun Modifier.vertical(): Modifier {
    return layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        layout(placeable.height, placeable.width) {
            // Example: a 100x40 placeable reports 40x100 and is placed at (-30, 30), keeping its
            // centre. Halves use integer division.
            placeable.place(
                -(placeable.width / 2 - placeable.height / 2),
                -(placeable.height / 2 - placeable.width / 2)
            )
        }
    }
}
