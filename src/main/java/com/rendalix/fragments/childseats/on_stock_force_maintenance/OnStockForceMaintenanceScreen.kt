/*
 * Shows the force-maintenance form for a child seat that is on stock, as a header, an info grid,
 * selectable cleaning codes, a note, photos and a confirm button. The public entry point hands a
 * ChildSeatResponse to the view model, then renders a stateless content composable from the view
 * model's state. User input goes back only through OnStockForceMaintenanceEvent values passed to
 * onEvent. The button calls forceMaintenance with no arguments, so it works from whatever the view
 * model already holds.
 */
package com.rendalix.fragments.childseats.on_stock_force_maintenance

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

@Preview
@Composable
private fun ChildSeatActionScreenContentPreview() {
    AppTheme {
    }
}

@Composable
private fun CleaningCodesSection(
    state: OnStockForceMaintenanceState,
    onEvent: (OnStockForceMaintenanceEvent) -> Unit
) {
    // Returning before anything is emitted means an empty code list shows neither the label nor
    // the card.
    if (state.cleaningCodes.isEmpty()) return

    SectionLabel(text = stringResource(R.string.cleaning_codes))

    DefaultCard {
        // The index is used only to decide where dividers go.
        state.cleaningCodes.forEachIndexed { index, entity ->
            CheckboxWithLabel(
                modifier = Modifier
                    .padding(horizontal = 12.dp),
                text = entity.name,
                checked = state.selectedIds.contains(entity.id),
                onCheckedChange = { onEvent(OnStockForceMaintenanceEvent.SelectedIdChanged(entity.id, it)) }
            )

            // Divider between entries, none after the last one
            if (index != state.cleaningCodes.size - 1) {
                DefaultDivider(12.dp)
            }
        }
    }
}

@Composable
fun OnStockForceMaintenanceScreen(
    onClose: () -> Unit,
    response: ChildSeatResponse?,
    vm: OnStockForceMaintenanceViewModel
) {
    // Keyed on response, this runs on first composition and then only when response changes, not
    // on every recomposition, and a null response is passed through too.
    LaunchedEffect(response) {
        vm.setChildSeatData(response)
    }

    // Method references forward events and the button tap, so the content composable depends only
    // on state and lambdas and can be driven without a view model.
    OnStockForceMaintenanceScreenContent(
        onClose = onClose,
        state = vm.state,
        onEvent = vm::onEvent,
        onForceMaintenance = vm::forceMaintenance
    )
}

@Composable
fun OnStockForceMaintenanceScreenContent(
    onClose: () -> Unit,
    state: OnStockForceMaintenanceState,
    onEvent: (OnStockForceMaintenanceEvent) -> Unit,
    onForceMaintenance: () -> Unit
) {
    ChildSeatScreen(onClose, R.drawable.ic_arrow_left) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 12.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ChildSeatHeader(stringResource(id = R.string.on_stock), AppColors.green100)

            SpacerHorizontal(8.dp)

            ChildSeatInfoGrid(state.infoModel)

            CleaningCodesSection(
                state = state,
                onEvent = onEvent
            )

            NoteSection(
                checked = state.noteChecked,
                text = state.noteText,
                onCheckedChange = { onEvent(OnStockForceMaintenanceEvent.NoteCheckedChanged(it)) },
                onTextChange = { onEvent(OnStockForceMaintenanceEvent.NoteTextChanged(it)) }
            )

            PhotosSection(state.photoSession)

            SpacerHorizontal(8.dp)

            // The tap is forwarded directly, with no check here that a code, note or photo was
            // provided.
            DefaultTextButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.force_maintain),
                colors = positiveTextButtonColors(),
                onClick = onForceMaintenance
            )
        }
    }


}
