/*
 * Renders the screen for accepting a special cleaning service and wires it to its view model. The
 * wrapper reads the view model's state and passes its methods down as callbacks, so the content
 * composable holds no state of its own. Every checkbox or text change becomes a
 * SpecialCleaningAcceptedEvent sent to eventAction. The Done button calls submitAction. Changes
 * appear on screen only after the view model updates its state and the screen recomposes.
 */
package com.rendalix.fragments.services.special_cleaning.accepted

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rendalix.R
import com.rendalix.compose.components.CheckboxWithLabel
import com.rendalix.compose.components.DefaultCard
import com.rendalix.compose.components.SectionLabel
import com.rendalix.compose.components.SpacerHorizontal
import com.rendalix.compose.components.button.DefaultTextButton
import com.rendalix.compose.components.photogrid.PhotosSection
import com.rendalix.compose.components.sections.NoteSection
import com.rendalix.compose.theme.AppTheme
import com.rendalix.fragments.services.ServiceScreen

/**
 * The state is read on each recomposition, and onEvent and onSubmit are passed as bound method
 * references.
 */
@Composable
fun SpecialCleaningAcceptedScreen(
    specialCleaningAcceptedViewModel: SpecialCleaningAcceptedViewModel,
    backAction: () -> Unit,
) {
    SpecialCleaningAcceptedScreenContent(
        state = specialCleaningAcceptedViewModel.state,
        backAction = backAction,
        eventAction = specialCleaningAcceptedViewModel::onEvent,
        submitAction = specialCleaningAcceptedViewModel::onSubmit
    )
}

/**
 * Takes only plain values and lambdas, so it can be driven without a view model.
 */
@Composable
fun SpecialCleaningAcceptedScreenContent(
    state: SpecialCleaningAcceptedState,
    backAction: () -> Unit,
    eventAction: (SpecialCleaningAcceptedEvent) -> Unit,
    submitAction: () -> Unit
) {
    // The scaffold supplies the title and vehicle header, and the content lambda receives its
    // inner padding.
    ServiceScreen(
        titleResId = R.string.service_special_cleaning,
        vehicle = state.vehicle,
        backAction = backAction
    ) { scaffoldPaddingValues ->
        Column(
            Modifier
                .fillMaxSize()
                .padding(horizontal = 12.dp)
                .imePadding()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // The top inset is a spacer inside the scrolling column rather than outer padding, so
            // the content starts below the top bar but can scroll under it.
            Spacer(Modifier.height(scaffoldPaddingValues.calculateTopPadding()))
            SectionLabel(
                text = stringResource(R.string.item_details, stringResource(R.string.special_cleaning))
            )

            DefaultCard {
                // The checkbox does not toggle itself; it shows state.specialCleaningChecked until
                // the view model handles the event and changes that field.
                CheckboxWithLabel(
                    text = stringResource(R.string.special_cleaning),
                    checked = state.specialCleaningChecked,
                    onCheckedChange = {
                        eventAction(SpecialCleaningAcceptedEvent.SpecialCleaningCheckedChanged(it))
                    },
                    modifier = Modifier.padding(
                        horizontal = 12.dp
                    )
                )
            }

            // The note's checkbox and text are reported as two separate event types.
            NoteSection(
                checked = state.noteChecked,
                text = state.noteText,
                onCheckedChange = {
                    eventAction(SpecialCleaningAcceptedEvent.NoteCheckedChanged(it))
                },
                onTextChange = {
                    eventAction(SpecialCleaningAcceptedEvent.NoteTextChanged(it))
                }
            )

            // Photo handling goes straight to state.photoSession and sends nothing through
            // eventAction.
            PhotosSection(state.photoSession)
            SpacerHorizontal(8.dp)

            // Submit passes no arguments, so the view model acts on whatever state it already
            // holds.
            DefaultTextButton(
                text = stringResource(R.string.done),
                onClick = { submitAction() },
                modifier = Modifier
                    .fillMaxWidth(),
            )

            Spacer(Modifier.height(16.dp))
            // Mirrors the top spacer, so the last items can scroll clear of any bottom bar.
            Spacer(Modifier.height(scaffoldPaddingValues.calculateBottomPadding()))
        }
    }
}

@Preview
@Composable
fun SpecialCleaningAcceptedScreenContentPreview() {
    AppTheme {

    }
}
