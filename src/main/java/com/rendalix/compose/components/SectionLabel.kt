/*
 * Draws a section heading with preset padding, uppercased by default, over the ambient text style.
 * It also exposes padding presets, the heading style and a themed preview.
 */
package com.rendalix.compose.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rendalix.compose.style.text.header2TextStyle
import com.rendalix.compose.theme.AppTheme
import java.util.Locale

/**
 * The larger top than bottom spacing separates the label from the content above it.
 */
val sectionLabelContentPadding = PaddingValues(start = 4.dp, top = 20.dp, end = 4.dp, bottom = 12.dp)
val sectionDisclaimerContentPadding = PaddingValues(start = 4.dp, top = 8.dp, end = 4.dp, bottom = 8.dp)

@Composable
fun SectionLabel(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = header2TextStyle(),
    values: PaddingValues = sectionLabelContentPadding,
    uppercase: Boolean = true,
) {
    // Locale.ROOT keeps the casing the same whatever the device locale, for example with the
    // Turkish dotted i.
    Text(
       if(uppercase) text.uppercase(Locale.ROOT) else text,
        modifier = modifier.padding(values),
        style = LocalTextStyle.current.merge(style),
    )
}

/**
 * Returns the same style SectionLabel uses by default.
 */
fun sectionLabelTextStyle(): TextStyle {
    return header2TextStyle()
}

@Preview(showBackground = true)
@Composable
fun SectionLabelPreview() {
    AppTheme {
        Column {
            SectionLabel(
                text = "form label"
            )
        }
    }
}
