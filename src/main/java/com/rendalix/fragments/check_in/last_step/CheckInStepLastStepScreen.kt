/*
 * Renders the last check-in step as a scrollable column with a card of action checkboxes, a note
 * section and a photos section. CheckInStepLastStepScreen reads the view model's state and passes
 * it, with the view model's onEvent, to LastStepScreenContent. Checkbox toggles go back as
 * SelectedIdChanged events. Note edits instead call update on the form's fields directly.
 */
package com.rendalix.fragments.check_in.last_step

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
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
import com.rendalix.compose.components.photogrid.PhotosSection
import com.rendalix.compose.components.sections.NoteSection
import com.rendalix.compose.theme.AppColors
import com.rendalix.compose.theme.AppTheme
import com.rendalix.repositories.api.response.IdNameEntity

@Composable
fun CheckInStepLastStepScreen(checkInStepLastStepViewModel: CheckInStepLastStepViewModel) {
    val state = checkInStepLastStepViewModel.state

    LastStepScreenContent(
        state = state,
        onEvent = checkInStepLastStepViewModel::onEvent
    )
}

@Composable
fun LastStepScreenContent(state: LastStepState, onEvent: (LastStepEvent) -> Unit) {
    Column(
        modifier = Modifier
            .background(AppColors.grey1)
            .verticalScroll(rememberScrollState())
            .padding(start = 12.dp, end = 12.dp, top = 0.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SectionLabel(stringResource(R.string.actions))
        DefaultCard {
            // Only the first row (index 0) adds 4.dp of top padding to its 12.dp sides. Later rows
            // get horizontal padding only.
            state.actions.forEachIndexed { index, action: IdNameEntity ->
                val modifier =
                    if (index == 0) Modifier.padding(start = 12.dp, end = 12.dp, top = 4.dp)
                    else Modifier.padding(horizontal = 12.dp)

                CheckboxWithLabel(
                    text = action.name,
                    checked = action.id in state.selectedIds,
                    onCheckedChange = { isChecked ->
                        onEvent(LastStepEvent.SelectedIdChanged(action.id, isChecked))
                    },
                    modifier = modifier,
                )
                // A divider follows every row, the last one included.
                DefaultDivider(12.dp)
            }
        }
        val form = state.form

        // These callbacks do not pass through onEvent. They go straight to the update methods of
        // form.isNoteChecked and form.note.
        NoteSection(
            checked = form.isNoteChecked.value,
            text = form.note.value,
            onCheckedChange = form.isNoteChecked::update,
            onTextChange = form.note::update,
        )

        PhotosSection(state.photoSession)
    }
}

@Preview
@Composable
fun Preview() {
    AppTheme {
    }
}
