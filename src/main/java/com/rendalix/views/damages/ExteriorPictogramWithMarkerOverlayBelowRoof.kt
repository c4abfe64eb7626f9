package com.rendalix.views.damages

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Places the item between the roof's bottom edge and the parent bottom, as wide as the roof. Bias
 * 0 keeps it against the roof whatever the spare height.
 */
class ExteriorPictogramWithMarkerOverlayBelowRoof(
  private val roof: ConstrainedLayoutReference,
): (ConstrainScope) -> Unit {
  override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
    top.linkTo(roof.bottom)
    bottom.linkTo(parent.bottom)
    start.linkTo(roof.start)
    end.linkTo(roof.end)
    height = Dimension.wrapContent
    width = Dimension.fillToConstraints

    // set a bias that the overlap to the roof is always the same, independent from the width
    // the bias defines the location on the height axis
    verticalBias = 0f
  }
}
