/*
 * Renders a card with a small uppercase caption above a large bold value, both centered
 * horizontally. LabelValueCard is the public entry point: it hands its modifier to DefaultCard and
 * places the private LabelValueComponent inside, forwarding the texts and color unchanged.
 * LabelValueComponent stacks the two Text elements in a Column. Only the value's color can be set
 * by callers; the caption always uses the grey3 resource.
 */
package com.rendalix.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rendalix.R
import com.rendalix.compose.theme.AppTheme

import java.util.Locale

/**
 * The default valueColor is resolved through colorResource during composition, so it follows the
 * current resources whenever no color is passed.
 */
@Composable
fun LabelValueCard(
    modifier: Modifier = Modifier,
    labelText: String,
    valueText: String,
    valueColor: Color = colorResource(id = R.color.grey5)
) {
    DefaultCard(modifier) {
        // Padding comes before fillMaxWidth, so the texts sit 16dp inside every edge of whatever
        // width the card's content area allows.
        LabelValueComponent(
            Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            labelText = labelText,
            valueText = valueText,
            valueColor = valueColor
        )
    }
}

/**
 * Label and Text stacked vertically
 */
@Composable
private fun LabelValueComponent(
    modifier: Modifier = Modifier,
    labelText: String,
    valueText: String,
    valueColor: Color = colorResource(id = R.color.grey5)
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Locale.ROOT keeps uppercasing the same on every device; for example, "title" becomes
        // "TITLE" even under a Turkish locale, where the dotted capital İ would otherwise appear.
        // The caption is limited to one ellipsized line, and merge keeps the inherited style
        // fields not set here.
        Text(
            text = labelText.uppercase(Locale.ROOT),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = LocalTextStyle.current.merge(
                TextStyle(
                    color = colorResource(id = R.color.grey3),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.28.sp,
                    lineHeight = 16.sp
                )
            )
        )
        // This style is built fresh instead of merged with LocalTextStyle, so inherited fields are
        // ignored. With no maxLines set, long values wrap.
        Text(
            text = valueText,
            style = TextStyle(
                color = valueColor,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = (-0.3).sp,
                lineHeight = 36.sp
            )
        )
    }
}

@Preview
@Composable
fun NumberCounterCardPreview() {
    AppTheme {

    }
}
