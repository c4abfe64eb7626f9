/*
 * Wraps the Material 3 IconButton so that every click handler first passes through
 * rememberThrottledCallback before IconButton receives it. There are two overloads: one takes
 * arbitrary composable content, and the other draws a vector drawable tinted to match the button's
 * state. A preview composable renders four Material color schemes, and each one goes through
 * StateSetPreview, which shows the same icon button enabled and disabled.
 */
package com.rendalix.compose.components.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.rendalix.R
import com.rendalix.compose.theme.AppTheme
import com.rendalix.utils.rememberThrottledCallback

/**
 * Passes every argument straight to IconButton except onClick, which is replaced by the remembered
 * wrapper. A null interactionSource is forwarded as null, so IconButton decides how to handle it.
 */
@Composable
fun DefaultIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: IconButtonColors = IconButtonDefaults.iconButtonColors(),
    interactionSource: MutableInteractionSource? = null,
    content: @Composable() (() -> Unit),
) {
    IconButton(
        modifier = modifier,
        colors = colors,
        enabled = enabled,
        onClick = rememberThrottledCallback(onClick),
        interactionSource = interactionSource,
        content = content,
    )
}

/**
 * This overload has no interactionSource parameter, so IconButton always uses its own default
 * here. The vectorResId parameter must name a vector drawable, because it is loaded through
 * ImageVector.vectorResource.
 */
@Composable
fun DefaultIconButton(
    @DrawableRes vectorResId: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentDescription: String? = null,
    contentPadding: Dp = 0.dp,
    colors: IconButtonColors = IconButtonDefaults.iconButtonColors(),
) {
    IconButton(
        modifier = modifier,
        colors = colors,
        onClick = rememberThrottledCallback(onClick),
        enabled = enabled,
    ) {
        // The image is tinted with LocalContentColor.current, which IconButton sets from colors
        // for the current enabled state. As a result, the drawable follows the chosen color scheme
        // and switches to the disabled color when enabled is false. The contentPadding value
        // insets the image inside the button and defaults to 0.dp.
        Image(
            modifier = Modifier.padding(contentPadding),
            imageVector = ImageVector.vectorResource(id = vectorResId),
            contentDescription = contentDescription,
            colorFilter = ColorFilter.tint(color = LocalContentColor.current)
        )
    }
}

@Composable
@Preview
private fun PreviewDefaultIconButton() {
    AppTheme {
        // The column spaces the four scheme samples 16.dp apart, and each sample is built from the
        // matching IconButtonDefaults factory.
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            StateSetPreview(
                title = "DefaultIconButton",
                colors = IconButtonDefaults.iconButtonColors()
            )
            StateSetPreview(
                title = "FilledIconButton",
                colors = IconButtonDefaults.filledIconButtonColors()
            )
            StateSetPreview(
                title = "FilledTonalIconButton",
                colors = IconButtonDefaults.filledTonalIconButtonColors()
            )
            StateSetPreview(
                title = "OutlinedIconButton",
                colors = IconButtonDefaults.outlinedIconButtonColors()
            )
        }
    }
}

/**
 * Shows one bordered sample with a title and then two rows that use the same colors: the first
 * enabled, the second disabled. Both buttons have a no-op onClick.
 */
@Composable
internal fun StateSetPreview(colors: IconButtonColors, title: String) {
    Column(
        modifier = Modifier
            .border(1.dp, Color.Black)
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(title)

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            DefaultIconButton(vectorResId = R.drawable.ic_arrow_left, onClick = {}, colors = colors)
            Text("Enabled")
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The only difference from the row above is enabled = false, which shows the disabled
            // content color.
            DefaultIconButton(vectorResId = R.drawable.ic_arrow_left, onClick = {}, colors = colors, enabled = false)
            Text("disabled")
        }
    }
}
