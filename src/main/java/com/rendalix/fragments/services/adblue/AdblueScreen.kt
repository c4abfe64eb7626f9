/*
 * Renders the AdBlue service screen as a form with an added-amount field, an optional note, photos
 * and a Done button, plus a confirmation bottom sheet. AdblueScreen reads everything from
 * AdblueViewModel.state and hands down references to onEvent, onSubmit and finishAdblue, so the
 * composables below keep no form state of their own beyond focus and scroll. Each user edit goes
 * out as an AdblueEvent. The sheet appears only while state.isAdblueAmountSheetOpen is true:
 * dismissing or cancelling it sends an event that sets the flag to false, while accepting calls
 * finishAdblue.
 */
package com.rendalix.fragments.services.adblue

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
import com.rendalix.compose.components.modal_bottom_sheet.ConfirmationModalBottomSheet
import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.compose.components.photogrid.PhotosSection
import com.rendalix.compose.components.sections.NoteSection
import com.rendalix.compose.theme.AppTheme
import com.rendalix.fragments.services.ServiceScreen

@Composable
fun AdblueAmountModalBottomSheet(
    eventAction: (AdblueEvent) -> Unit,
    finishAdblue: () -> Unit,
    addedAdblue: String
) {
    val title = stringResource(R.string.fluid_amount_confirmation_header)

    // addedAdblue must parse as a float here, because String.toFloat throws NumberFormatException
    // on any other text; for example "1.5" is formatted as 1.5f together with the lowercased
    // AdBlue label.
    val listedItem = stringResource(
        R.string.fluid_amount_confirmation_item,
        addedAdblue.toFloat(),
        stringResource(R.string.adblue).lowercase()
    )
    // Swiping the sheet away and pressing cancel go through the same path, which closes the sheet
    // without calling finishAdblue.
    ConfirmationModalBottomSheet(
        description = listedItem,
        onAccept = finishAdblue,
        onDismissRequest = { eventAction(AdblueEvent.IsAdblueAmountSheetOpenChanged(false)) },
        title = title,
        onCancel = { eventAction(AdblueEvent.IsAdblueAmountSheetOpenChanged(false)) }
    )
}


@Composable
fun AdblueScreen(
    adblueViewModel: AdblueViewModel,
    backAction: () -> Unit
) {
    AdblueScreenContent(
        adblueViewModel.state,
        backAction,
        adblueViewModel::onEvent,
        adblueViewModel::onSubmit
    )
    // The sheet is composed after the content so it is drawn over it. Whether it shows is decided
    // only by view model state, so whatever sets the flag controls when confirmation happens.
    if (adblueViewModel.state.isAdblueAmountSheetOpen) {
        AdblueAmountModalBottomSheet(
            adblueViewModel::onEvent,
            adblueViewModel::finishAdblue,
            adblueViewModel.state.addedAdblue
        )
    }
}

@Composable
fun AdblueScreenContent(
    state: AdblueState,
    backAction: () -> Unit,
    eventAction: (AdblueEvent) -> Unit,
    submitAction: () -> Unit
) {
    // The focus manager is captured for the keyboard's Next action on the amount field.
    val focusManager = LocalFocusManager.current
    ServiceScreen(
        titleResId = R.string.adblue,
        vehicle = state.vehicle,
        backAction = backAction,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 12.dp)
                .imePadding()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Insets from ServiceScreen are added as spacers inside the scrolling column instead
            // of as padding on it, so they scroll together with the form.
            Spacer(Modifier.height(paddingValues.calculateTopPadding()))
            SectionLabel(
                text = stringResource(
                    R.string.item_details,
                    stringResource(R.string.adblue)
                )
            )
            DefaultCard {
                // The input is limited to 2 decimals, and the error text appears only while
                // adblueError is non-null. The IME action is Done when the note is unchecked and
                // Next when it is checked, where Next moves focus down to the next field.
                NumberTextField(
                    value = state.addedAdblue,
                    labelText = stringResource(R.string.added_amount),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 12.dp),
                    onValueChange = {
                        eventAction(AdblueEvent.AddedAdblueChanged(it))
                    },
                    supportingText = state.adblueError?.let {
                        stringResource(it.errorMessageResId)
                    },
                    decimals = 2,
                    actions = KeyboardActions(
                        onNext = {
                            focusManager.moveFocus(FocusDirection.Down)
                        }
                    ),
                    options = KeyboardOptions(
                        autoCorrect = false,
                        imeAction = if (!state.noteChecked) ImeAction.Done else ImeAction.Next
                    )
                ) { }
            }
            NoteSection(
                checked = state.noteChecked,
                text = state.noteText,
                onCheckedChange = {
                    eventAction(AdblueEvent.NoteCheckedChanged(it))
                },
                onTextChange = {
                    eventAction(AdblueEvent.NoteTextChanged(it))
                }
            )
            PhotosSection(
                photoSession = state.photoSession
            )
            SpacerHorizontal(8.dp)
            // Done only calls submitAction. Any validation and the opening of the sheet happen
            // through the view model and come back as state.
            DefaultTextButton(
                text = stringResource(R.string.done),
                onClick = { submitAction() },
                modifier = Modifier.fillMaxWidth(),
            )
            // This spacer leaves a fixed 16dp gap below the button, on top of the bottom inset
            // that follows.
            Spacer(Modifier.height(16.dp))
            Spacer(Modifier.height(paddingValues.calculateBottomPadding()))
        }
    }
}


@Preview
@Composable
fun AdblueScreenContentPreview() {
    AppTheme {
        // The preview uses a mocked PhotoSession and no-op callbacks, so it renders the form
        // without a view model.
        AdblueScreenContent(
            state = AdblueState(PhotoSession.mocked),
            backAction = {},
            eventAction = {},
            submitAction = {}
        )
    }
}
