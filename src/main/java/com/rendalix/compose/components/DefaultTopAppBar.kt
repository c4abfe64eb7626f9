package com.rendalix.compose.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.rendalix.compose.style.text.headerTextStyle
import com.rendalix.compose.style.top_app_bar.defaultTopAppBarColors

/**
 * The app's top bar: a one-line [title] in the header style, an optional [navigationIcon] at the
 * start and [actions] at the end.
 *
 * @param colors brand bar by default; the title takes colors' title color, not the header style's
 * @param elevation shadow under the bar; 0.dp draws the bar flat, e.g. on top of a sheet
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DefaultTopAppBar(
    title: String,
    modifier: Modifier = Modifier,
    colors: TopAppBarColors = defaultTopAppBarColors(),
    elevation: Dp = 4.dp,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
) {
    // The shadow is drawn before the caller's modifier, so a caller's zIndex or padding still
    // applies to the whole bar.
    TopAppBar(
        title = {
            Text(
                text = title,
                // The color is left unset so the title takes colors.titleContentColor
                style = headerTextStyle().copy(color = Color.Unspecified),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        },
        modifier = Modifier
            .shadow(elevation)
            .then(modifier),
        navigationIcon = navigationIcon,
        actions = actions,
        colors = colors,
    )
}
