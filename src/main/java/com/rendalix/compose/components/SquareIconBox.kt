/*
 * Draws a tinted icon centered in a fixed 32dp square with 6dp rounded corners and a solid
 * background. The resource-id overload loads the drawable with painterResource and hands it to the
 * Painter version, so layout and tinting live in one place.
 */
package com.rendalix.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rendalix.R
import com.rendalix.compose.theme.AppColors

/**
 * A small rounded-square icon box (32x32, rounded 6dp).
 *
 * Variant 1: Painter.
 */
@Composable
fun SquareIconBox(
  painter: Painter,
  backgroundColor: Color,
  modifier: Modifier = Modifier,
  iconColor: Color = AppColors.white,
) {
  // The caller's modifier is applied before the fixed chain, so its constraints wrap the 32dp
  // size; clip precedes background so the fill is rounded, and padding comes last, leaving 20dp
  // (32 minus 6 on each side) for the icon.
  Box(
    modifier = modifier.then(
      Modifier
        .size(32.dp)
        .clip(RoundedCornerShape(6.dp))
        .background(backgroundColor)
        .padding(6.dp)
    ),
    contentAlignment = Alignment.Center,
  ) {
    // With a null description, accessibility services skip the image, and the tint recolors the
    // icon's opaque pixels to iconColor.
    Image(
      painter = painter,
      contentDescription = null,
      colorFilter = ColorFilter.tint(iconColor),
    )
  }
}

/**
 * A small rounded-square icon box (32x32, rounded 6dp).
 *
 * Variant 2: convenience overload with [DrawableRes].
 */
@Composable
fun SquareIconBox(
  backgroundColor: Color,
  modifier: Modifier = Modifier,
  iconColor: Color = AppColors.white,
  @DrawableRes iconRes: Int,
) {
  // iconRes is last and has no default, so callers usually pass it by name, as the preview does.
  SquareIconBox(
    painter = painterResource(iconRes),
    backgroundColor = backgroundColor,
    modifier = modifier,
    iconColor = iconColor,
  )
}

@Preview
@Composable
fun SquareIconBoxPreview() {
  SquareIconBox(
    backgroundColor = AppColors.brand,
    iconColor = AppColors.onBrand,
    iconRes = R.drawable.ic_fluids,
  )
}
