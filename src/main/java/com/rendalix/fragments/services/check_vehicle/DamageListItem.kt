/*
 * Renders one damage record as a card, with a marker icon, an optional date line, a header, an
 * optional arrow and a wrapping row of badges. The public overload turns a DamageListItemState
 * into display values by formatting its date and mapping each badge through getString. It then
 * hands them to the internal overload, which does only the layout. Passing a null onClick makes
 * the card inert: no click handling and no arrow.
 */
package com.rendalix.fragments.services.check_vehicle

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.rendalix.R
import com.rendalix.compose.components.Badge
import com.rendalix.compose.components.DefaultCard
import com.rendalix.compose.style.text.body3TextStyle
import com.rendalix.compose.style.text.body4TextStyle
import com.rendalix.compose.theme.AppColors
import com.rendalix.compose.theme.AppTheme
import com.rendalix.test.form_lib.getString
import com.rendalix.views.damages.MarkerType
import com.rendalix.views.damages.MarkerView
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * A null state.date yields a null date string, which the internal overload treats as "no date
 * line" rather than an empty one.
 */
@Composable
fun DamageListItem(
    state: DamageListItemState,
    onClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    contentPaddingValues: PaddingValues = PaddingValues(start = 12.dp, top = 12.dp, end = 8.dp, bottom = 12.dp),
    innerContentPadding: Dp = 12.dp,
    iconSize: Dp = 16.dp,
) {
    // remember builds the formatter once per composition, so the default locale and zone are read
    // only when this item first composes. The quoted comma is a literal, and HH is 24-hour time.
    // withZone lets the formatter convert zone-less instants into the device's zone.
    val formatter = remember {
        DateTimeFormatter
            .ofPattern("d MMM yyyy',' HH:mm")
            .withLocale(Locale.getDefault())
            .withZone(ZoneId.systemDefault())
    }
    DamageListItem(
        date = state.date?.let(formatter::format),
        header = state.header,
        markerType = state.markerType,
        onClick = onClick,
        badges = state.badges.map { it.getString() },
        modifier = modifier,
        contentPaddingValues = contentPaddingValues,
        innerContentPadding = innerContentPadding,
        iconSize = iconSize
    )
}

@Composable
internal fun DamageListItem(
    date: String?,
    header: String,
    markerType: MarkerType,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    badges: List<String> = emptyList(),
    contentPaddingValues: PaddingValues = PaddingValues(start = 12.dp, top = 12.dp, end = 8.dp, bottom = 12.dp),
    innerContentPadding: Dp = 12.dp,
    iconSize: Dp = 16.dp,
) {

    DefaultCard(modifier = modifier) {
        // clickable is applied before padding, so the touch area and ripple cover the padded
        // content. It is disabled rather than removed when onClick is null, which keeps the
        // modifier chain the same either way.
        Column(
            modifier = Modifier
                .clickable(
                    enabled = onClick != null,
                    onClick = { onClick?.invoke() }
                )
                .padding(contentPaddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The marker's horizontal footprint is its end padding plus iconSize. The badge
                // indent below reuses that same sum.
                MarkerView(
                    markerType = markerType,
                    modifier = Modifier
                        .padding(end = innerContentPadding)
                        .size(iconSize)
                )

                // weight(1f) gives the text column all remaining width, so a long header wraps
                // instead of pushing the arrow off the row.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // When date is null the header becomes the first line, with no leftover 2dp
                    // gap above it.
                    if (date != null) {
                        Text(
                            date,
                            modifier = Modifier.padding(bottom = 2.dp),
                            style = body4TextStyle(AppColors.grey3)
                        )
                    }
                    Text(
                        header,
                        style = body3TextStyle(AppColors.grey4),
                    )
                }
                // The arrow appears under the same condition that enables clicking, so it only
                // shows when the card responds to taps.
                if (onClick != null) {
                    Icon(
                        painter = painterResource(R.drawable.arrow_right),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .size(24.dp)
                    )
                }
            }
            // Badges are indented to line up with the text after the marker
            if (badges.isNotEmpty()) {
                // With the defaults the start padding is 12dp + 16dp = 28dp, matching where the
                // text column begins after the marker.
                FlowRow(
                    modifier = Modifier.padding(start = innerContentPadding + iconSize, top = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // Each string becomes one Badge. FlowRow wraps them onto new lines, spaced 4dp
                    // apart in both directions.
                    badges.forEach {
                        Badge(it)
                    }
                }
            }

        }
    }
}


@Composable
@Preview
private fun DamageListItemPreview() {
    AppTheme {

    }
}
