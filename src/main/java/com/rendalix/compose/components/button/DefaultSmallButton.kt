/*
 * Builds a compact pill-shaped button that shows a tinted vector icon and, when text is given, a
 * label after it, with a preview using a profile icon and a sample name. Clicks go through
 * rememberThrottledCallback instead of calling the raw onClick directly. The icon and label take
 * their colour and text style from the values TextButton provides, so the colors and style
 * parameters drive both.
 */
package com.rendalix.compose.components.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import com.rendalix.R
import com.rendalix.compose.components.SpacerVertical
import com.rendalix.compose.style.button.defaultSmallButtonColors
import com.rendalix.compose.style.text.defaultSmallButtonTextStyle
import com.rendalix.utils.rememberThrottledCallback

@Preview
@Composable
fun DefaultIconAndTextButtonPreview() {
    DefaultSmallButton(
        iconId = R.drawable.user_profile,
        onClick = {},
        text = "John Doe"
    )
}

@Composable
fun DefaultSmallButton(
    @DrawableRes iconId: Int,
    onClick: () -> Unit,
    text: String? = null,
    modifier: Modifier = Modifier,
    style: TextStyle = defaultSmallButtonTextStyle(),
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(100),
    colors: ButtonColors = defaultSmallButtonColors(),
    elevation: ButtonElevation? = null,
    border: BorderStroke? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    TextButton(
        onClick = rememberThrottledCallback(onClick),
        modifier = Modifier
            .heightIn(max = 32.dp)
            .then(modifier),
        enabled = enabled,
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = border,
        contentPadding = PaddingValues(4.dp),
        interactionSource = interactionSource
    ) {
        // LocalContentColor here is the content colour TextButton resolves from colors for the
        // current enabled state, so the tint follows enabling and disabling. The null
        // contentDescription leaves the label or the surrounding semantics to describe the button.
        Image(
            imageVector = ImageVector.vectorResource(id = iconId),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(LocalContentColor.current),
        )

        // With null text, only the 24 dp icon is drawn and neither spacer is added.
        if (text != null) {
            SpacerVertical(2.dp)
            Text(
                text = text,
                style = LocalTextStyle.current.merge(style)
            )
            SpacerVertical(4.dp)
        }
    }
}
