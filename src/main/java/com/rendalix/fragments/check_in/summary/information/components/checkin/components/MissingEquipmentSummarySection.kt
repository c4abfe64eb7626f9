/*
 * Renders the missing-equipment part of a check-in summary in the same layout as the lost-property
 * section. A label sits above a card that holds the comma-joined item names, a divider and a photo
 * grid. The section skips itself entirely when there is neither equipment nor photos, and the card
 * shows each part only when it has content.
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
fun MissingEquipmentSummaryCard(
    state: MissingEquipmentSummaryState,
) {
    // With the default separator, ["Jack", "Spare tyre"] becomes "Jack, Spare tyre", and an empty
    // list gives "". The text row below is tested against this string.
    val missingEquipmentStr = state.missingEquipment.joinToString()
    DefaultCard {
        if (missingEquipmentStr.isNotEmpty()) {
            Text(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 16.dp),
                text = missingEquipmentStr,
                style = body3TextStyle(AppColors.grey4)
            )
        }
        // The divider appears only when it has text above it and photos below it. A card with just
        // one part has no divider.
        if (missingEquipmentStr.isNotEmpty() && state.photos.isNotEmpty()) DefaultDivider(12.dp)
        if (state.photos.isNotEmpty()) PhotosGridView(state.photos, Modifier.padding(horizontal = 12.dp, vertical = 16.dp))
    }
}

/**
 * Wraps the card in a column under the missing-equipment label.
 */
@Composable
fun MissingEquipmentSummarySection(
    state: MissingEquipmentSummaryState,
) {
    // This returns early before any layout, so an empty state adds no label and no card to the
    // summary.
    if (state.missingEquipment.isEmpty() && state.photos.isEmpty()) return
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionLabel(stringResource(R.string.missing_equipments))
        MissingEquipmentSummaryCard(state = state)
    }
}
