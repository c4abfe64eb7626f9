package com.rendalix.views.damages

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Places the item between the parent top and the roof's top edge. Start and end follow the roof,
 * so fillToConstraints makes it exactly as wide as the roof.
 */
class ExteriorPictogramWithMarkerOverlayAboveRoof(
  private val roof: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
  override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
    bottom.linkTo(roof.top)
    top.linkTo(parent.top)
    start.linkTo(roof.start)
    end.linkTo(roof.end)
    height = Dimension.wrapContent
    width = Dimension.fillToConstraints

    // right and left have a symmetric padding (overlap), so bias always to 1 for bottom alignment
    // the bias defines the location on the height axis
    verticalBias = 1f

  }
}
