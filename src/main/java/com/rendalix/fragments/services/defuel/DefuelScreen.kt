/*
 * Builds the defuel service form in Compose. DefuelScreen reads the state and photo session from
 * DefuelViewModel and passes them to the stateless DefuelScreenContent, along with the model's
 * onEvent and onSubmit as callbacks. The content shows the following inside the shared
 * ServiceScreen frame: the vehicle's fuel type, a removed-amount field with its validation
 * message, a note section, photos and a Done button. Each edit goes back as a DefuelEvent, and the
 * screen redraws from whatever state it is given next. The preview closes the same loop with a
 * local state and a small event reducer in place of the view model.
 */
package com.rendalix.fragments.services.defuel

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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import com.rendalix.compose.components.DefaultDivider
import com.rendalix.compose.components.SectionLabel
import com.rendalix.compose.components.SpacerHorizontal
import com.rendalix.compose.components.button.DefaultTextButton
import com.rendalix.compose.components.grid.GridTextComponent
import com.rendalix.compose.components.input.NumberTextField
import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.compose.components.photogrid.PhotosSection
import com.rendalix.compose.components.sections.NoteSection
import com.rendalix.compose.theme.AppTheme
import com.rendalix.fragments.services.ServiceScreen
import com.rendalix.repositories.InputValidationError
import com.rendalix.test.form_lib.getString

/**
 * Binds the screen to DefuelViewModel through method references, so the content composable never
 * holds the model itself.
 */
@Composable
fun DefuelScreen(defuelViewModel: DefuelViewModel, backAction: () -> Unit) {
    val state = defuelViewModel.state
    val photoSession = defuelViewModel.photoSession
    DefuelScreenContent(
        state = state,
        backAction = backAction,
        eventAction = defuelViewModel::onEvent,
        submitAction = defuelViewModel::onSubmit,
        photoSession = photoSession,
    )
}

/**
 * Renders only from state and reports all input through the callbacks. Because of this, the view
 * model or the preview's local reducer can drive it in the same way.
 */
@Composable
fun DefuelScreenContent(
    state: DefuelState,
    backAction: () -> Unit,
    eventAction: (DefuelEvent) -> Unit,
    submitAction: () -> Unit,
    photoSession: PhotoSession
) {
    // Captured here so that the amount field's Next key can move focus down to the following
    // field.
    val focusManager = LocalFocusManager.current
    ServiceScreen(
        titleResId = R.string.defuel,
        vehicle = state.vehicle,
        backAction = backAction,
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 12.dp)
                .imePadding()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The scaffold padding from ServiceScreen is added as spacers inside the scrolled
            // column instead of as padding on it. This makes the top and bottom insets scroll with
            // the content. The matching bottom spacer is the last child of the column.
            Spacer(Modifier.height(padding.calculateTopPadding()))
            SectionLabel(stringResource(R.string.item_details, stringResource(R.string.defuel)))
            DefaultCard {
                // The fuel type row appears only when the vehicle, its fuelType and its
                // displayName are all non-null. Otherwise the card starts straight at the divider.
                state.vehicle?.fuelType?.displayName?.let { fuelDisplayName ->
                    GridTextComponent(
                        data = mapOf(
                            stringResource(R.string.fuel_type) to fuelDisplayName.getString()
                        ),
                        modifier = Modifier.padding(12.dp)
                    )
                }
                DefaultDivider(12.dp)
                // Each keystroke sends the text cut to its first two characters, so typing "123"
                // sends "12". The supporting text shows only while state.fuelError is set. The IME
                // action is Next when the note section is checked, which moves focus down.
                // Otherwise it is Done, for which no handler is set here.
                NumberTextField(
                    value = state.removedFuel,
                    onValueChange = {
                        eventAction(DefuelEvent.RemovedFuelChanged(it.take(2)))
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 12.dp, end = 12.dp, top = 8.dp, bottom = 12.dp),
                    labelText = stringResource(R.string.removed_amount),
                    supportingText = state.fuelError?.let { message ->
                        stringResource(message.errorMessageResId)
                    },
                    options = KeyboardOptions(
                        autoCorrectEnabled = false,
                        imeAction = if (state.noteChecked) ImeAction.Next else ImeAction.Done
                    ),
                    actions = KeyboardActions(
                        onNext = { focusManager.moveFocus(FocusDirection.Down) }
                    ),
                    trailingIcon = {
                        Text(
                            text = "L",
                            style = MaterialTheme.typography.labelLarge,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                )
            }
            // Checkbox and text edits go out as separate events. The checked flag also chooses the
            // amount field's IME action above.
            NoteSection(
                checked = state.noteChecked,
                text = state.noteText,
                onCheckedChange = { eventAction(DefuelEvent.NoteCheckedChanged(it)) },
                onTextChange = { eventAction(DefuelEvent.NoteTextChanged(it)) },
            )
            // Photos come from the separate photo session, not from state or from the event flow.
            PhotosSection(photoSession)
            SpacerHorizontal(8.dp)
            // Done calls submitAction directly, and the screen does no checking of its own before
            // it.
            DefaultTextButton(
                text = stringResource(R.string.done),
                onClick = submitAction,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(Modifier.height(16.dp))
            Spacer(Modifier.height(padding.calculateBottomPadding()))
        }
    }
}

/**
 * Interactive preview in which states holds a DefuelState and each event is applied with copy.
 * Typing an amount, toggling the note and editing its text all update the preview just as they
 * would in the app.
 */
@Preview
@Composable
fun DefuelScreenContentPreview() {
    AppTheme {
        var states by remember { mutableStateOf(DefuelState()) }

        DefuelScreenContent(
            state = states,
            backAction = {},
            photoSession = fakePhotoSession(),
            submitAction = { },
            eventAction = { event ->
                when (event) {
                    is DefuelEvent.RemovedFuelChanged -> {
                        // The amount and its error are set in one copy, so the supporting text
                        // always matches the shown value. For example, "" gives
                        // VALIDATION_REQUIRED and "7" gives null, which hides the message.
                        states = states.copy(
                            removedFuel = event.removedFuel,
                            fuelError = validateRemovedFuel(event.removedFuel),
                        )
                    }

                    is DefuelEvent.NoteCheckedChanged -> {
                        // Toggling the note flag also switches the amount field between Next and
                        // Done on the next recomposition.
                        states = states.copy(noteChecked = event.checked)
                    }

                    is DefuelEvent.NoteTextChanged -> {
                        states = states.copy(noteText = event.noteText)
                    }
                }
            }
        )
    }
}

/**
 * Preview-only photo session: the shared mocked one, so the preview needs no session manager.
 */
private fun fakePhotoSession(): PhotoSession = PhotoSession.mocked

/**
 * The preview's stand-in for DefuelViewModel.validateFuel: an amount that does not parse as a
 * number, e.g. "" or "abc", is reported as required; "12.5" passes.
 */
private fun validateRemovedFuel(removedFuel: String): InputValidationError? =
    if (removedFuel.toDoubleOrNull() == null) InputValidationError.VALIDATION_REQUIRED else null
