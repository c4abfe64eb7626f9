/*
 * Renders the car cleaning service form with Jetpack Compose. CarCleaningScreen takes state and
 * callbacks from CarCleaningViewModel and hands them to the stateless CarCleaningScreenContent.
 * The content draws inside ServiceScreen: a checkbox per cleaning code, a note section, photos and
 * a Done button. Every user change is sent back as a CarCleaningEvent, and the UI never edits the
 * state itself.
 */
package com.rendalix.fragments.services.car_cleaning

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
fun CarCleaningScreen(
    carCleaningViewModel: CarCleaningViewModel,
    backAction: () -> Unit
) {
    // The state is read once here and passed down, so the content depends only on its parameters
    // and can be shown with any CarCleaningState.
    val state = carCleaningViewModel.state
    CarCleaningScreenContent(
        state = state,
        eventAction = carCleaningViewModel::onEvent,
        backAction = backAction,
        submitAction = carCleaningViewModel::onSubmit
    )
}

@Composable
fun CarCleaningScreenContent(
    state: CarCleaningState,
    backAction: () -> Unit,
    eventAction: (CarCleaningEvent) -> Unit,
    submitAction: () -> Unit,
) {
    // ServiceScreen gives its content lambda padding values. The content applies them as spacers
    // rather than as a padding modifier.
    ServiceScreen(
        titleResId = R.string.service_car_cleaning,
        vehicle = state.vehicle,
        backAction =  backAction
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 12.dp, vertical = 0.dp)
                .imePadding()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Because this top inset is a spacer inside the scrolling column, it scrolls away with
            // the content.
            Spacer(modifier = Modifier.height(padding.calculateTopPadding()))
            SectionLabel(text = stringResource(id = R.string.service_car_cleaning))
            DefaultCard {
                // A code is shown as checked only when its id is in selectedIds. Toggling it sends
                // the id and the new value, and the view model decides the result.
                state.cleaningCodes.forEachIndexed { index, it ->
                    CheckboxWithLabel(
                        modifier = Modifier.padding(horizontal = 12.dp),
                        text = it.name,
                        checked = state.selectedIds.contains(it.id),
                        onCheckedChange = { checked ->
                            eventAction.invoke(CarCleaningEvent.SelectedIdChanged(id = it.id, newChecked = checked))
                        }
                    )
                    // Dividers go only between rows. With three codes, they follow indexes 0 and 1
                    // but not 2. An empty list draws no rows and no dividers.
                    if (index != state.cleaningCodes.size - 1) {
                        DefaultDivider(12.dp)
                    }

                }
            }
            // The note checkbox and the note text each send their own event, so either can change
            // without the other.
            NoteSection(
                checked = state.noteChecked,
                text = state.noteText,
                onCheckedChange = {
                    eventAction.invoke(CarCleaningEvent.NoteCheckedChanged(it))
                },
                onTextChange = {
                    eventAction.invoke(CarCleaningEvent.NoteTextChanged(it))
                }
            )
            PhotosSection(photoSession = state.photoSession)
            SpacerHorizontal(8.dp)
            // The button calls onSubmit directly instead of sending an event.
            DefaultTextButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.done),
                onClick = submitAction
            )
            Spacer(Modifier.height(height = 16.dp))
            // The bottom inset comes after a fixed 16 dp gap, so the button stays clear of
            // whatever the bottom padding covers.
            Spacer(modifier = Modifier.height(height = padding.calculateBottomPadding()))
        }
    }
}
