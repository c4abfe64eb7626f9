/*
 * Shows the cleanliness part of a check-in summary as a labeled column around a card. The card
 * lists the entries of state.dataMap in a text grid and adds a photo grid below a divider. The
 * section composable hands the whole card to CleanlinessSummaryCard and adds only the label above
 * it.
 */
package com.rendalix.fragments.check_in.summary.information.components.checkin.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.rendalix.R
import com.rendalix.compose.components.DefaultCard
import com.rendalix.compose.components.DefaultDivider
import com.rendalix.compose.components.SectionLabel
import com.rendalix.compose.components.grid.GridTextComponent
import com.rendalix.compose.components.photogrid.PhotosGridView

@Composable
fun CleanlinessSummarySection(state: CleanlinessSummaryState) {
    Column {
        SectionLabel(stringResource(R.string.cleanliness))
        CleanlinessSummaryCard(state)
    }
}

@Composable
fun CleanlinessSummaryCard(state: CleanlinessSummaryState) {
    DefaultCard {
        GridTextComponent(
            state.dataMap,
            Modifier.padding(
                horizontal = 12.dp,
                vertical = 8.dp
            )
        )
        // With an empty photo list, both the divider and the photo grid are left out, so the card
        // ends at the text grid.
        if (state.photos.isNotEmpty()) {
            DefaultDivider(12.dp)
            PhotosGridView(
                state.photos,
                Modifier.padding(horizontal = 12.dp, vertical = 16.dp)
            )
        }
    }
}
