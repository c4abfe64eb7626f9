/*
 * Places a pictogram beside the roof's end side, spanning the roof's full height, in the space
 * between the roof and the parent's end edge.
 */
package com.rendalix.views.damages

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class PictogramRightConstraints(
    private val roof: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(roof.top)
            bottom.linkTo(roof.bottom)
            start.linkTo(roof.end)
            end.linkTo(parent.end)

            height = Dimension.fillToConstraints
            width = Dimension.wrapContent

            // A bias of 0 keeps the wrap-content pictogram against the roof when the gap is wider
            // than the pictogram.
            horizontalBias = 0f
        }
    }
}
