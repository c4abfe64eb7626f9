/*
 * Renders the check-in summary as a vertical stack of sections taken from a CheckinSummaryState.
 * Each section is drawn only when its part of the state is present. The sections appear in a fixed
 * order set here: fuel, cleanliness, missing equipment, lost property, iCheck accessories, then
 * last step.
 */
package com.rendalix.fragments.check_in.summary.information.components.checkin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.rendalix.compose.theme.AppTheme
import com.rendalix.compose.util.PreviewSuperLongDevice
import com.rendalix.fragments.check_in.summary.information.components.checkin.components.CleanlinessSummarySection
import com.rendalix.fragments.check_in.summary.information.components.checkin.components.FuelSummarySection
import com.rendalix.fragments.check_in.summary.information.components.checkin.components.IcheckAccessoriesSummarySection
import com.rendalix.fragments.check_in.summary.information.components.checkin.components.LastStepSummarySection
import com.rendalix.fragments.check_in.summary.information.components.checkin.components.LostPropertySummarySection
import com.rendalix.fragments.check_in.summary.information.components.checkin.components.MissingEquipmentSummarySection

@Composable
fun CheckinSummarySections(
    state: CheckinSummaryState,
    modifier: Modifier = Modifier
) {
    Column(
        modifier,
        Arrangement.Top,
        Alignment.Start
    ) {
        // A null summary is skipped with no placeholder, so a state with every field null produces
        // an empty Column.
        state.fuelSummary?.let { FuelSummarySection(it) }
        state.cleanlinessSummary?.let { CleanlinessSummarySection(it) }
        state.missingEquipmentSummary?.let { MissingEquipmentSummarySection(it) }
        state.lostPropertySummary?.let { LostPropertySummarySection(it) }
        // Accessories are drawn before the last step, even though the state class declares the
        // last step first, so screen order follows these calls.
        state.icheckAccessoriesSummaryState?.let { IcheckAccessoriesSummarySection(it) }
        state.lastStepSummary?.let { LastStepSummarySection(it) }
    }
}

@PreviewSuperLongDevice
@Composable
fun Preview() {
    AppTheme {
    }
}
