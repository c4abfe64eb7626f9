/*
 * Draws a full-width warning card with an icon beside a bold message. WarningView turns a
 * WarningType into its drawable and color resources, resolving the colors with colorResource, and
 * hands the plain values to WarningViewContent, which does all the layout. Because
 * WarningViewContent takes no WarningType, callers can pass any icon and colors. The preview draws
 * one card per WarningType entry so all variants can be checked side by side.
 */
package com.rendalix.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rendalix.R
import com.rendalix.compose.theme.AppTypography
import com.rendalix.views.WarningType

/**
 * colorResource reads the current resources, so the color ids are resolved inside composition on
 * each recomposition.
 */
@Composable
fun WarningView(
    message: String,
    warningType: WarningType,
) {
    WarningViewContent(
        message = message,
        icon = warningType.iconResId,
        borderColor = colorResource(warningType.borderColor),
        backgroundColor = colorResource(warningType.backgroundColor)
    )
}

@Composable
fun WarningViewContent(
    message: String,
    @DrawableRes icon: Int,
    borderColor: Color,
    backgroundColor: Color,
) {
    DefaultCard(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = backgroundColor
        ),
        stroke = BorderStroke(2.dp, borderColor)
    ) {
        // Padding comes before fillMaxWidth, so the 16dp acts as an inset inside the card border.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The icon and the text sit 12dp apart, and the icon stays centered against the text
            // when a long message wraps onto several lines.
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null contentDescription marks the icon as decorative, so accessibility
                // services announce only the message.
                Image(
                    painter = painterResource(icon),
                    contentDescription = null
                )
                // The text color is always grey5, whatever the warning type; only the icon, border
                // and background change.
                Text(
                    text = message,
                    style = TextStyle(
                        color = colorResource(R.color.grey5),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppTypography.defaultFontFamily,
                        lineHeight = 16.sp
                    )
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun WarningViewContentPreview() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Cards stack with no gap between them, because Arrangement.Top adds no spacing.
        WarningType.entries.forEach {
            WarningViewContent(
                message = "This is a warning message.",
                icon = it.iconResId,
                borderColor = colorResource(it.borderColor),
                backgroundColor = colorResource(it.backgroundColor)
            )
        }
    }
}
