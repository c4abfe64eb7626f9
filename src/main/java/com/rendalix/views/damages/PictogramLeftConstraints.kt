/*
 * Places a pictogram beside the roof's start side, spanning the roof's full height, in the space
 * between the parent's start edge and the roof.
 */
package com.rendalix.views.damages

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class PictogramLeftConstraints(
    private val roof: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(roof.top)
            bottom.linkTo(roof.bottom)
            end.linkTo(roof.start)
            start.linkTo(parent.start)

            // A bias of 1 pushes the wrap-content pictogram against the roof when the gap is wider
            // than the pictogram.
            horizontalBias = 1f

            height = Dimension.fillToConstraints
            width = Dimension.wrapContent
        }
    }
}
