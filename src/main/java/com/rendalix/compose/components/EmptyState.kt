/*
 * Shows a centered placeholder for screens with no content: an optional tinted image, a title and
 * an optional subtitle. The resource-ID overload looks up the strings and the drawable, then hands
 * the results to the string-and-painter overload, which does all the layout. A null optional
 * argument drops that element and the spacing before it.
 */
package com.rendalix.compose.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rendalix.R
import com.rendalix.compose.style.text.body3TextStyle
import com.rendalix.compose.style.text.headerTextStyle
import com.rendalix.compose.theme.AppColors

/**
 * Each nullable ID is looked up only when present, so a null subtitleRes or painterRes gives no
 * subtitle or image.
 */
@Composable
fun EmptyState(
    @StringRes titleRes: Int,
    modifier: Modifier = Modifier,
    @StringRes subtitleRes: Int? = null,
    @DrawableRes painterRes: Int? = null,
) {
    EmptyState(
        painter = painterRes?.let { painterResource(it) },
        title = stringResource(titleRes),
        modifier = modifier,
        subtitle = subtitleRes?.let { stringResource(it) },
    )
}

@Composable
fun EmptyState(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    painter: Painter? = null,
) {
    // Contents are centered both ways within the size the caller's modifier gives, and the 20.dp
    // horizontal padding keeps wrapped text off the edges.
    Column(
        modifier = modifier.padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        if (painter != null) {
            // The image has a null contentDescription, a fixed 56.dp size and a grey tint that
            // replaces the drawable's own colors.
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.size(56.dp),
                colorFilter = ColorFilter.tint(AppColors.grey5)
            )
            SpacerHorizontal(24.dp)
        }
        Text(
            text = title,
            style = headerTextStyle()
                .copy(textAlign = TextAlign.Center)
        )
        // The 4.dp gap is added only together with the subtitle, so a title-only state has no
        // trailing space.
        if (subtitle != null) {
            SpacerHorizontal(4.dp)
            Text(
                text = subtitle,
                style = body3TextStyle()
                    .copy(textAlign = TextAlign.Center)
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun EmptyStatePreview() {
    EmptyState(
        titleRes = R.string.defleet,
        modifier = Modifier.fillMaxSize(),
        subtitleRes = R.string.child_seat_error_inc_cl,
        painterRes = R.drawable.ic_car_exterior
    )
}
