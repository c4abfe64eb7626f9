/*
 * Renders the special cleaning valuation form: an added amount in euros, an optional note and a
 * photo section, with a done button at the end. SpecialCleaningValuationScreen links a
 * SpecialCleaningValuationViewModel to the stateless SpecialCleaningValuationScreenContent. The
 * content only draws what SpecialCleaningValuationState holds and turns each edit into a
 * SpecialCleaningValuationEvent passed to eventAction. Submission goes through a separate callback
 * with no arguments. The preview runs the content with a mocked photo session and callbacks that
 * do nothing.
 */
package com.rendalix.fragments.services.special_cleaning.valuation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rendalix.R
import com.rendalix.compose.components.DefaultCard
import com.rendalix.compose.components.SectionLabel
import com.rendalix.compose.components.SpacerHorizontal
import com.rendalix.compose.components.button.DefaultTextButton
import com.rendalix.compose.components.input.NumberTextField
import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.compose.components.photogrid.PhotosSection
import com.rendalix.compose.components.sections.NoteSection
import com.rendalix.compose.theme.AppTheme
import com.rendalix.fragments.services.ServiceScreen

/**
 * Passes onEvent and onSubmit as method references, so the content composable never touches the
 * view model and can run without one, as the preview does.
 */
@Composable
fun SpecialCleaningValuationScreen(
    specialCleaningValuationViewModel: SpecialCleaningValuationViewModel,
    backAction: () -> Unit,
) {
    val state = specialCleaningValuationViewModel.state
    SpecialCleaningValuationScreenContent(
        state = state,
        backAction = backAction,
        eventAction = specialCleaningValuationViewModel::onEvent,
        submitAction = specialCleaningValuationViewModel::onSubmit,
    )
}

/**
 * The fields show only values read from state, so typed input is reflected on screen only after
 * the event handler produces a state holding it.
 */
@Composable
fun SpecialCleaningValuationScreenContent(
    state: SpecialCleaningValuationState,
    backAction: () -> Unit,
    eventAction: (SpecialCleaningValuationEvent) -> Unit,
    submitAction: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    ServiceScreen(
        R.string.service_special_cleaning,
        state.vehicle,
        backAction
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 12.dp)
                .imePadding()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The scaffold insets from ServiceScreen are added as spacers inside the scrolling
            // column, so they scroll away with the content instead of staying fixed as padding.
            Spacer(modifier = Modifier.height(innerPadding.calculateTopPadding()))
            SectionLabel(
                text = stringResource(R.string.item_details, stringResource(R.string.special_cleaning))
            )
            DefaultCard {
                // supportingText is null while valuationError is null; otherwise it shows that
                // error's message resource under the field. Only onNext has a handler, so pressing
                // Done when the note is off runs no code from this screen.
                NumberTextField(
                    value = state.valuationAmount,
                    labelText = stringResource(R.string.added_amount),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 12.dp),
                    onValueChange = {
                        eventAction(SpecialCleaningValuationEvent.ValuationAmountChanged(it))
                    },
                    supportingText = state.valuationError?.let { stringResource(it.errorMessageResId) },
                    decimals = 2,
                    actions = KeyboardActions(onNext = {
                        focusManager.moveFocus(FocusDirection.Down)
                    }),
                    // With the note enabled, "next" moves on to the note field
                    options = KeyboardOptions(
                        autoCorrect = false,
                        imeAction = if (state.noteChecked) ImeAction.Next else ImeAction.Done
                    ),
                    trailingIcon = { Text(text = "€") }
                )
            }
            // The checked flag also sets the amount field's IME action above, so toggling it
            // changes the keyboard's action button.
            NoteSection(
                checked = state.noteChecked,
                text = state.noteText,
                onCheckedChange = {
                    eventAction(SpecialCleaningValuationEvent.NoteCheckedChanged(it))
                },
                onTextChange = {
                    eventAction(SpecialCleaningValuationEvent.NoteTextChanged(it))
                }
            )
            // The photo section gets the session object directly and no eventAction, so photo
            // changes never pass through the event handler.
            PhotosSection(state.photoSession)
            SpacerHorizontal(8.dp)
            // The button is enabled whether or not valuationError is set, and the click passes no
            // values to submitAction.
            DefaultTextButton(
                text = stringResource(R.string.done),
                onClick = { submitAction() },
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Mirrors the top spacer, so at full scroll the button and the 16 dp gap clear the
            // bottom inset.
            Spacer(modifier = Modifier.height(innerPadding.calculateBottomPadding()))
        }
    }
}

@Composable
@Preview
fun SpecialCleaningValuationScreenContentPreview() {
    AppTheme {
        // Every callback is a no-op, so edits made in the interactive preview are dropped and the
        // fields keep their initial state values.
        SpecialCleaningValuationScreenContent(
            state = SpecialCleaningValuationState(PhotoSession.mocked),
            backAction = { },
            eventAction = { },
            submitAction = { }
        )
    }
}
