package com.rendalix.compose.components.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.rendalix.compose.style.button.brandTextButtonColors
import com.rendalix.compose.style.text.defaultButtonTextStyle

/**
 * Brand-coloured text button with the default button text style; clicks are throttled by
 * [DefaultTextButton].
 */
@Composable
fun DefaultButton(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    DefaultTextButton(
        text = title,
        onClick = onClick,
        modifier = modifier,
        style = defaultButtonTextStyle(),
        enabled = enabled,
        colors = brandTextButtonColors(),
    )
}
