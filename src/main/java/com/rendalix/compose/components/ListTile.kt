/*
 * Renders a full-width, single-row list item in two forms: one shows a one-line title, and the
 * other hosts content supplied by the caller. Both use the same nesting. An outer Row owns the
 * size, background, shape clipping and optional click handling. An inner weighted Row applies the
 * padding and lays out, in order, the leading content, a fixed gap, the main part and a trailing
 * Row. The title form builds its text style from listTileTextStyle, then the ambient
 * LocalTextStyle, then the caller's style. The previews exercise the title form with different
 * colors and slot combinations.
 */
package com.rendalix.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rendalix.R
import com.rendalix.compose.theme.AppColors
import com.rendalix.utils.rememberThrottledCallback

/**
 * A ListTile widget is a general purpose widget that contains a single-line title
 * and an optional leading and trailing widget.
 *
 * @param title String shown as the title
 * @param modifier Modifier
 * @param onClick throttled click handler, the tile is not clickable when null
 * @param backgroundColor Color
 * @param shape Shape
 * @param style TextStyle - overrides defaults
 * @param leading Composable
 * @param values PaddingValues
 * @param trailing Composable
 */
@Composable
fun ListTile(
    title: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    backgroundColor: Color = AppColors.white,
    shape: Shape = RectangleShape,
    style: TextStyle? = null,

    leading: (@Composable () -> Unit)? = null,
    values: PaddingValues = PaddingValues(
        start = 12.dp, top = 12.dp, end = 8.dp, bottom = 12.dp,
    ),
    trailing: (@Composable RowScope.() -> Unit)? = null,
) {
    // The background is drawn with the shape, and clip is applied before clickable, so the press
    // indication stays inside the shape. The caller's modifier is chained last, so it sits inside
    // the tile's own width, minimum height, background and click handling. The handler is passed
    // through rememberThrottledCallback rather than called directly, unlike in the content
    // overload.
    Row(
        Modifier.fillMaxWidth().heightIn(min = 56.dp).background(color = backgroundColor, shape = shape).clip(shape)
            .then(if (onClick == null) Modifier else Modifier.clickable(onClick = rememberThrottledCallback(onClick))).then(modifier),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {

        // weight(1f) gives the inner Row all the width left in the outer Row. The padding values
        // apply inside the colored, clickable area, so padding does not shrink the touch target.
        Row(
            Modifier.weight(1f).padding(values),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            if (leading != null) {
                leading.invoke()
                // The 12.dp gap is added only when a leading slot exists, so a tile without one
                // starts the title right at the start padding.
                SpacerVertical(12.dp)
            }

            // For each field that is set, later merges win: defaults first, then the ambient
            // style, then style, and a null style leaves the result unchanged. In ListTilePreview1
            // the red color replaces grey4, while 15.sp and SemiBold stay.
            val _textStyle = listTileTextStyle().merge(LocalTextStyle.current).merge(style)
            // weight(1f) measures the title after the leading and trailing slots. A long title, as
            // in ListTilePreview3, is therefore cut to one line with an ellipsis instead of
            // pushing the trailing content out.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                style = _textStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            if (trailing != null) {
                // trailing has a RowScope receiver, so it runs inside its own Row, which places
                // several trailing items side by side and keeps them vertically centered.
                Row(
                    horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
                ) {
                    trailing()
                }
            }

        }
    }
}


/**
 * A ListTile widget is a general purpose widget that contains custom main content
 * and an optional leading and trailing widget.
 *
 * @param modifier Modifier
 * @param onClick click handler, the tile is not clickable when null
 * @param backgroundColor Color
 * @param shape Shape
 * @param leading Composable
 * @param values PaddingValues
 * @param trailing Composable
 * @param mainContent Composable
 */
@Composable
fun ListTile(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    backgroundColor: Color = AppColors.white,
    shape: Shape = RectangleShape,

    leading: (@Composable () -> Unit)? = null,
    values: PaddingValues = PaddingValues(
        start = 12.dp, top = 12.dp, end = 8.dp, bottom = 12.dp,
    ),
    trailing: (@Composable RowScope.() -> Unit)? = null,
    mainContent: @Composable () -> Unit,
) {
    Row(
        Modifier.fillMaxWidth().heightIn(min = 56.dp).background(color = backgroundColor, shape = shape).clip(shape)
            .then(if (onClick == null) Modifier else Modifier.clickable { onClick.invoke() }).then(modifier),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {

        Row(
            Modifier.weight(1f).padding(values),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            if (leading != null) {
                leading.invoke()
                SpacerVertical(12.dp)
            }

            // mainContent gets no weight, so the trailing Row follows right after it unless the
            // content sizes itself to fill the width.
            mainContent()

            if (trailing != null) {
                Row(
                    horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
                ) {
                    trailing()
                }
            }

        }
    }
}


/**
 * Shows the title-only form with a caller style that overrides only the text color.
 */
@Preview
@Composable
fun ListTilePreview1() {
    ListTile(
        title = "Sign out",
        onClick = { },
        style = TextStyle(color = AppColors.red100),
    )
}

/**
 * Puts a decorative image in the trailing slot with no leading slot, so the title starts at the
 * start padding.
 */
@Preview
@Composable
fun ListTilePreview2() {
    ListTile(
        title = "android", onClick = { }, trailing = {
            getImagePainter(R.drawable.examples_wikimedia_android_logo)
        }
    )
}

@Preview
@Composable
fun ListTilePreview3() {
    ListTile(
        title = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.",
        onClick = { },

        leading = {
            getImagePainter(R.drawable.examples_wikimedia_android_logo)
        }, trailing = {
            Icon(
                AppIcon.DeviceIcon(), contentDescription = null
            )
        }
    )
}

/**
 * Combines a translucent background with white text and icons in both slots; the white style color
 * overrides grey4 from listTileTextStyle.
 */
@Preview
@Composable
fun ListTilePreview4() {
    ListTile(
        title = "Complete the service",
        onClick = { },
        backgroundColor = AppColors.green100.copy(alpha = 0.7f),
        style = TextStyle(color = AppColors.white),

        leading = {
            Icon(
                AppIcon.DeviceIcon(), tint = AppColors.white, contentDescription = null
            )
        }, trailing = {
            Icon(
                AppIcon.ScheduleIcon(), contentDescription = null, tint = AppColors.white
            )
        }
    )
}


/**
 * Supplies the base title style; any field also set by LocalTextStyle or by the caller's style is
 * replaced by those values.
 */
fun listTileTextStyle(): TextStyle = TextStyle(
    color = AppColors.grey4,
    fontSize = 15.sp,
    fontWeight = FontWeight.SemiBold,
    letterSpacing = 0.28.sp,
    lineHeight = 20.sp,
)

/**
 * Draws the drawable [id] as a decorative image, for the previews' leading and trailing slots.
 */
@Composable
private fun getImagePainter(@DrawableRes id: Int) {
    Image(painter = painterResource(id), contentDescription = null)
}
