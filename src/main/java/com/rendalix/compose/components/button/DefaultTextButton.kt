/*
 * Renders a Material 3 Button labelled with text and an optional leading vector icon, using the
 * theme's text-button colors, a 6dp rounded shape and a 56dp minimum height. Clicks pass through
 * rememberThrottledCallback before reaching the caller's onClick, and a preview shows the default
 * state inside AppTheme.
 */
package com.rendalix.compose.components.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rendalix.compose.components.SpacerVertical
import com.rendalix.compose.style.button.defaultTextButtonColors
import com.rendalix.compose.theme.AppTheme
import com.rendalix.utils.rememberThrottledCallback

/**
 * iconResId must name a vector drawable, since it is loaded with ImageVector.vectorResource; null
 * leaves only the text.
 */
@Composable
fun DefaultTextButton(
    text: String,
    onClick: () -> Unit,
    @DrawableRes
    iconResId: Int? = null,
    modifier: Modifier = Modifier,
    style: TextStyle? = null,
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(6.dp),
    colors: ButtonColors = defaultTextButtonColors(),
    elevation: ButtonElevation? = null,
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Button receives this remembered wrapper from rememberThrottledCallback, not onClick itself.
    val onClickThrottled = rememberThrottledCallback(onClick)

    Button(
        onClick = onClickThrottled,
        modifier = Modifier.heightIn(min = 56.dp).then(modifier),
        enabled = enabled,
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = border,
        contentPadding = contentPadding,
        interactionSource = interactionSource,
    ) {
        if (iconResId != null) {
            // Tinting with LocalContentColor makes the icon follow the content color Button
            // provides from colors, including when disabled; the description is null because the
            // text already labels the button.
            Image(
                imageVector = ImageVector.vectorResource(iconResId),
                contentDescription = null,
                colorFilter = ColorFilter.tint(LocalContentColor.current),
            )
            SpacerVertical(4.dp)
        }

        // Merging with a null style keeps the inherited text style, while a given style overrides
        // only the properties it sets.
        Text(
            text = text,
            style = LocalTextStyle.current.merge(style),
        )
    }
}

@Preview
@Composable
fun Preview() {
    AppTheme {
        DefaultTextButton(
            text = "Default",
            onClick = {},
        )
    }
}
