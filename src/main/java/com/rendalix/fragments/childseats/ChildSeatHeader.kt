/*
 * Renders a fixed-height card with a centered title in the caller's color, and previews it with a
 * sample title.
 */
package com.rendalix.fragments.childseats

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rendalix.R
import com.rendalix.compose.components.DefaultCard
import com.rendalix.compose.style.text.header3TextStyle
import com.rendalix.compose.theme.AppColors

@Composable
fun ChildSeatHeader(title: String, color: Color) {
    DefaultCard(
        modifier = Modifier.height(80.dp),
        content = {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // The first character is capitalized for the current locale. The header3 style is
                // kept, and only its color is replaced by the given color.
                Text(
                    text = title.capitalize(Locale.current),
                    style = header3TextStyle().copy(color = color)
                )
            }
        })
}

@Composable
@Preview
fun ChildSeatHeaderPreview() {
    // The preview uses the rented string resource drawn in the app blue.
    ChildSeatHeader(stringResource(R.string.rented), AppColors.blue)
}
