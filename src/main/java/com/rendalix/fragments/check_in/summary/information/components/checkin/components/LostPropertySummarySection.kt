/*
 * Renders the lost-property part of a check-in summary as a labelled card with item names and a
 * photo grid. The section composes nothing when both lists are empty; otherwise the card decides
 * separately whether to show the text and whether to show the photos.
 */
package com.rendalix.fragments.check_in.summary.information.components.checkin.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.rendalix.R
import com.rendalix.compose.components.DefaultCard
import com.rendalix.compose.components.DefaultDivider
import com.rendalix.compose.components.SectionLabel
import com.rendalix.compose.components.photogrid.PhotosGridView
import com.rendalix.compose.style.text.body3TextStyle
import com.rendalix.compose.theme.AppColors

@Composable
fun LostPropertySummaryCard(
    state: LostPropertySummaryState,
) {
    // Joins names with the default ", " separator, so ["Wallet", "Keys"] becomes "Wallet, Keys".
    // The text is tested on this joined string rather than on the list.
    val lostProperty = state.lostProperty.joinToString()
    DefaultCard {
        if (lostProperty.isNotEmpty()) {
            Text(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 16.dp),
                text = lostProperty,
                style = body3TextStyle(AppColors.grey4)
            )
        }
        // The divider is drawn only when both the text and the photo grid are shown.
        if (lostProperty.isNotEmpty() && state.photos.isNotEmpty()) DefaultDivider(12.dp)
        if (state.photos.isNotEmpty()) PhotosGridView(state.photos, Modifier.padding(horizontal = 12.dp, vertical = 16.dp))
    }
}

@Composable
fun LostPropertySummarySection(
    state: LostPropertySummaryState,
) {
    // With no items and no photos, even the section label is skipped.
    if (state.lostProperty.isEmpty() && state.photos.isEmpty()) return
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionLabel(stringResource(R.string.lost_property))
        LostPropertySummaryCard(state = state)
    }
}
