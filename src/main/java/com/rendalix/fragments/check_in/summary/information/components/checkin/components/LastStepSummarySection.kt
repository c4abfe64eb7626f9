/*
 * Renders the last step of a check-in summary as a labelled card with up to three blocks: the
 * chosen actions, a note and a photo grid. LastStepSummarySection draws nothing when all three are
 * empty; otherwise it draws the label and hands the state to LastStepSummaryCard. The card shows
 * each block only when it has data. It puts a divider after a block only when a later block will
 * follow, so the card never ends with a divider.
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
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.unit.dp

import com.rendalix.R
import com.rendalix.compose.components.DefaultCard
import com.rendalix.compose.components.DefaultDivider
import com.rendalix.compose.components.SectionLabel
import com.rendalix.compose.components.SpacerHorizontal
import com.rendalix.compose.components.photogrid.PhotosGridView
import com.rendalix.compose.style.text.body3TextStyle
import com.rendalix.compose.style.text.body4TextStyle
import com.rendalix.compose.theme.AppColors

@Composable
fun LastStepSummarySection(
    state: LastStepSummaryState
) {
    val (actions, photos, note) = state
    // Returning here means no label and no empty card appear when there is nothing to show.
    if (actions.isEmpty() && note.isEmpty() && photos.isEmpty()) return

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionLabel(
            text = stringResource(id = R.string.last_step)
        )
        LastStepSummaryCard(state)
    }
}

@Composable
fun LastStepSummaryCard(
    state: LastStepSummaryState
) {
    val (actions, photos, note) = state
    // joinToString separates items with ", " by default, so ["Clean", "Lock"] becomes "Clean,
    // Lock". An empty list gives "", which hides the actions block.
    val lastStepStr = actions.joinToString()
    DefaultCard {
        if (lastStepStr.isNotEmpty()) {
            Column(
                modifier = Modifier.padding(
                    horizontal = 12.dp,
                    vertical = 16.dp,
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The label is capitalized using the current locale's rules, so a lowercase
                // resource string still starts with a capital.
                Text(
                    text = stringResource(id = R.string.actions)
                        .capitalize(androidx.compose.ui.text.intl.Locale.current),
                    style = body4TextStyle(AppColors.grey3)
                )
                SpacerHorizontal(height = 2.dp)
                Text(
                    text = lastStepStr,
                    style = body3TextStyle(AppColors.grey4),
                )
            }
            // Either later block needs the divider. With actions and photos but no note, one
            // divider still separates the actions from the grid.
            if (photos.isNotEmpty() || note.isNotEmpty()) {
                DefaultDivider(startPadding = 12.dp)
            }
        }
        // The note block uses 8.dp of vertical padding, unlike the 16.dp used by the actions block
        // and the grid.
        if (note.isNotEmpty()) {
            Column(
                modifier = Modifier.padding(
                    horizontal = 12.dp,
                    vertical = 8.dp,
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.note)
                        .capitalize(androidx.compose.ui.text.intl.Locale.current),
                    style = body4TextStyle(AppColors.grey3)
                )
                SpacerHorizontal(height = 2.dp)
                Text(
                    text = note,
                    style = body3TextStyle(AppColors.grey4),
                )
            }
            // Only the grid can follow the note, so only photos decide whether this divider
            // appears.
            if (photos.isNotEmpty()) {
                DefaultDivider(startPadding = 12.dp)
            }
        }
        if (photos.isNotEmpty()) {
            PhotosGridView(
                photos = photos,
                modifier = Modifier.padding(
                    horizontal = 12.dp,
                    vertical = 16.dp,
                ),
            )
        }
    }
}
