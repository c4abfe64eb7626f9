/*
 * Builds the add-equipment form inside a ServiceScreen scaffold titled and labelled with the same
 * string resource. The outer composable hands the view model's state to the content composable and
 * passes its onEvent and onSubmit as callbacks. The content composable draws only from that state
 * and those callbacks. Checkbox toggles and note edits are wrapped in AddEquipmentEvent values and
 * sent through eventAction, while the done button calls submitAction directly.
 */
package com.rendalix.fragments.services.add_equipment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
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
import com.rendalix.fragments.services.ServiceScreen

@Composable
fun AddEquipmentScreen(
    addEquipmentViewModel: AddEquipmentViewModel,
    backAction: () -> Unit,
) {
    // State is read once per composition and passed through unchanged, so this wrapper holds no
    // state of its own.
    val state = addEquipmentViewModel.state
    AddEquipmentScreenContent(
        state = state,
        backAction = backAction,
        eventAction = addEquipmentViewModel::onEvent,
        submitAction = addEquipmentViewModel::onSubmit,
    )
}

/**
 * Works from a state value and three lambdas with no view model, so any caller can drive it with
 * its own state and handlers.
 */
@Composable
fun AddEquipmentScreenContent(
    state: AddEquipmentState,
    backAction: () -> Unit,
    eventAction: (AddEquipmentEvent) -> Unit,
    submitAction: () -> Unit,
) {
    ServiceScreen(
        titleResId = R.string.service_add_equipment,
        vehicle = state.vehicle,
        backAction = backAction,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 12.dp, vertical = 0.dp)
                .imePadding()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The scaffold's top inset is added as the first item inside the scrolling column
            // rather than as column padding, so it scrolls along with the content.
            Spacer(modifier = Modifier.height(paddingValues.calculateTopPadding()))
            SectionLabel(text = stringResource(R.string.service_add_equipment))
            DefaultCard {
                // A row is checked when its entity id is in selectedIds. A toggle sends that id
                // with the new checked value, and the row only changes once the state passed in
                // changes.
                state.equipment.forEachIndexed { index, entity ->
                    CheckboxWithLabel(
                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 0.dp),
                        checked = state.selectedIds.contains(entity.id),
                        text = entity.name,
                        onCheckedChange = { checked ->
                            eventAction(
                                AddEquipmentEvent.SelectedIdChanged(entity.id, checked)
                            )
                        }
                    )
                    // Draws dividers only between rows. With three items, indices 0 and 1 get one
                    // and index 2 does not. An empty list draws no rows or dividers.
                    if (index != state.equipment.size - 1) {
                        DefaultDivider(12.dp)
                    }
                }
            }
            NoteSection(
                checked = state.noteChecked,
                text = state.noteText,
                onCheckedChange = {
                    eventAction(AddEquipmentEvent.NoteCheckedChanged(it))
                },
                onTextChange = {
                    eventAction(AddEquipmentEvent.NoteTextChanged(it))
                }
            )
            PhotosSection(photoSession = state.photoSession)
            SpacerHorizontal(8.dp)
            // Passes no arguments, so submitting relies on whatever data the handler already
            // holds.
            DefaultTextButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.done),
                onClick = submitAction,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Bottom inset comes after the fixed 16 dp gap, so the last content clears the
            // scaffold's bottom area when scrolled to the end.
            Spacer(modifier = Modifier.height(paddingValues.calculateBottomPadding()))
        }
    }
}
