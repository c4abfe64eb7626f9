/*
 * Builds the force-maintenance screen for a rented child seat. A stateful entry point passes the
 * incoming seat response to the view model, then hands the view model's state and callbacks to a
 * stateless content composable. The content shows a header, an info grid, optional cleaning-code
 * checkboxes, a note, photos and a force-maintain button inside one scrolling column. Note and
 * cleaning-code input goes back through onEvent as events, while the button calls the view model's
 * forceMaintenance directly.
 */
package com.rendalix.fragments.childseats.rented_force_maintenance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rendalix.R
import com.rendalix.compose.components.CheckboxWithLabel
import com.rendalix.compose.components.DefaultCard
import com.rendalix.compose.components.DefaultDivider
import com.rendalix.compose.components.SectionLabel
import com.rendalix.compose.components.SpacerHorizontal
import com.rendalix.compose.components.button.DefaultTextButton
import com.rendalix.compose.components.photogrid.PhotosSection
import com.rendalix.compose.components.sections.NoteSection
import com.rendalix.compose.style.button.positiveTextButtonColors
import com.rendalix.compose.theme.AppColors
import com.rendalix.compose.theme.AppTheme
import com.rendalix.fragments.childseats.ChildSeatHeader
import com.rendalix.fragments.childseats.ChildSeatInfoGrid
import com.rendalix.fragments.childseats.ChildSeatScreen
import com.rendalix.repositories.api.response.childseat.ChildSeatResponse

@Composable
fun RentedForceMaintenanceScreen(
    onClose: () -> Unit,
    response: ChildSeatResponse?,
    vm: RentedForceMaintenanceViewModel
) {
    // The effect restarts only when response changes by equality, so recompositions do not push
    // the same seat data into the view model again. A null response is passed through unchanged.
    LaunchedEffect(key1 = response) {
        vm.setChildSeatData(response)
    }
    RentedForceMaintenanceScreenContent(
        onClose,
        vm.state,
        vm::onEvent,
        vm::forceMaintenance
    )
}

/**
 * Takes plain state and lambdas instead of the view model, so any state and callbacks can drive
 * this layout.
 */
@Composable
fun RentedForceMaintenanceScreenContent(
    onClose: () -> Unit,
    state: RentedForceMaintenanceState,
    onEvent: (RentedForceMaintenanceEvent) -> Unit,
    onForceMaintenance: () -> Unit
) = ChildSeatScreen(onClose, R.drawable.ic_arrow_left) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(
                horizontal = 12.dp,
                vertical = 16.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ChildSeatHeader(stringResource(R.string.rented), AppColors.blue)
        SpacerHorizontal(8.dp)
        ChildSeatInfoGrid(state.infoModel)
        CleaningCodesSection(
            state = state,
            onEvent = onEvent
        )
        NoteSection(
            checked = state.noteChecked,
            text = state.noteText,
            onCheckedChange = { onEvent(RentedForceMaintenanceEvent.NoteCheckedChanged(it)) },
            onTextChange = { onEvent(RentedForceMaintenanceEvent.NoteTextChanged(it)) }
        )
        PhotosSection(
            photoSession = state.photoSession
        )
        SpacerHorizontal(8.dp)
        DefaultTextButton(
            text = stringResource(R.string.force_maintain),
            onClick = onForceMaintenance,
            modifier = Modifier.fillMaxWidth(),
            colors = positiveTextButtonColors()
        )
    }
}

@Composable
private fun CleaningCodesSection(
    state: RentedForceMaintenanceState,
    onEvent: (RentedForceMaintenanceEvent) -> Unit
) {
    // With no codes, neither the section label nor an empty card is drawn.
    if (state.cleaningCodes.isEmpty()) return
    SectionLabel(text = stringResource(R.string.cleaning_codes))
    DefaultCard {
        // Each checkbox's checked value comes from membership in selectedIds, so the checkbox
        // keeps no state of its own. A toggle only sends SelectedIdChanged, and the box changes
        // only after the view model updates selectedIds.
        state.cleaningCodes.forEachIndexed { index, item ->
            CheckboxWithLabel(
                text = item.name,
                checked = state.selectedIds.contains(item.id),
                onCheckedChange = {
                    onEvent(
                        RentedForceMaintenanceEvent.SelectedIdChanged(
                            id = item.id,
                            newChecked = it
                        )
                    )
                },
                modifier = Modifier.padding(horizontal = 12.dp)
            )
            // Dividers go only between rows. With three codes, dividers follow indexes 0 and 1 but
            // not the last row, index 2.
            if (index != state.cleaningCodes.size - 1) {
                DefaultDivider(12.dp)
            }
        }
    }
}

@Preview
@Composable
fun ChildSeatActionScreenContentPreview() {
    AppTheme(false) {

    }
}
