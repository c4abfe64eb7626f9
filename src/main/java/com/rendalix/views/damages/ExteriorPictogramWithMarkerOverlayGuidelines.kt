/*
 * Constrains a layout item to the rectangle formed by four guidelines; it is used to place the
 * roof view.
 */
package com.rendalix.views.damages

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class ExteriorPictogramWithMarkerOverlayGuidelines(
  private val guidelineTop: ConstraintLayoutBaseScope.HorizontalAnchor,
  private val guidelineBottom: ConstraintLayoutBaseScope.HorizontalAnchor,
  private val guidelineStart: ConstraintLayoutBaseScope.VerticalAnchor,
  private val guidelineEnd: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
  override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
    top.linkTo(guidelineTop)
    bottom.linkTo(guidelineBottom)
    start.linkTo(guidelineStart)
    end.linkTo(guidelineEnd)
    // With wrapContent on both axes, the item keeps its own size and is centred between the
    // guidelines by the default bias instead of being stretched.
    height = Dimension.wrapContent
    width  = Dimension.wrapContent
  }
}
