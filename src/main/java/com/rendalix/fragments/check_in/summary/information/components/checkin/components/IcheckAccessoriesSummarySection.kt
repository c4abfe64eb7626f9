/*
 * Shows the accessories recorded for a check-in as a labelled card, and shows nothing when the
 * list is empty. The section composable stops before emitting any layout on an empty list;
 * otherwise it stacks the label above the card, which joins the list into one text line.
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
import com.rendalix.compose.components.SectionLabel
import com.rendalix.compose.style.text.body3TextStyle
import com.rendalix.compose.theme.AppColors

@Composable
fun IcheckAccessoriesSummarySection(state: IcheckAccessoriesSummaryState) {
    if (state.accessories.isEmpty()) return

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionLabel(stringResource(id = R.string.icheck_accessories))
        IcheckAccessoriesSummaryCard(state)
    }
}

/**
 * Does not check for an empty list itself, so calling it directly with no accessories draws a card
 * with blank text.
 */
@Composable
fun IcheckAccessoriesSummaryCard(state: IcheckAccessoriesSummaryState) {
    DefaultCard {
        // joinToString defaults to ", ", so ["Helmet", "Lock"] displays as "Helmet, Lock".
        Text(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 16.dp),
            text = state.accessories.joinToString(),
            style = body3TextStyle(color = AppColors.grey4),
        )
    }
}
