/*
 * Wraps the Material3 Card in one shared style: 6dp rounded corners, colors from
 * defaultCardColors, zero elevation and an optional border stroke. The two DefaultCard overloads
 * make the card span its parent's width before applying the caller's modifier. The clickable
 * overload hands Card a wrapped click handler. DefaultCard2 passes the modifier through unchanged,
 * so the caller decides its size.
 */
package com.rendalix.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rendalix.compose.style.card.defaultCardColors
import com.rendalix.compose.theme.AppTheme
import com.rendalix.utils.rememberThrottledCallback

/**
 * 1.规范卡片规则。包括：圆角、边线、背景色等。
 *
 */

@Composable
fun DefaultCard(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(6.dp),
    colors: CardColors = defaultCardColors(),
    elevation: CardElevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    stroke: BorderStroke? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // Full width comes before the caller's modifier, so width modifiers passed in cannot narrow
    // the card, while padding still insets it.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = stroke,
        content = content
    )
}

@Composable
fun DefaultCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(6.dp),
    colors: CardColors = defaultCardColors(),
    elevation: CardElevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    stroke: BorderStroke? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // Card receives the callback returned by rememberThrottledCallback, not onClick itself.
    Card(
        onClick = rememberThrottledCallback(onClick),
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = stroke,
        content = content
    )
}

@Composable
fun DefaultCard2(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(6.dp),
    colors: CardColors = defaultCardColors(),
    elevation: CardElevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    stroke: BorderStroke? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // Without fillMaxWidth, this card wraps its content unless the caller's modifier sizes it.
    Card(
        modifier = modifier,
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = stroke,
        content = content
    )
}

@Preview
@Composable
fun DefaultCardPreview() {
    AppTheme {
        DefaultCard {
            // Fills the card's column with five texts, "Hello 0" through "Hello 4".
            repeat(5) {
                Text(modifier = Modifier.padding(10.dp), text = "Hello $it")
            }
        }
    }
}
