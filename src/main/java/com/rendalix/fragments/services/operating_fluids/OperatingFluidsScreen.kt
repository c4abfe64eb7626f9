/*
 * Renders the operating-fluids service form in Jetpack Compose and sends user input to an
 * OperatingFluidsViewModel. Both entry screens pass the view model's state, onEvent and clearError
 * to one shared content composable, and differ only in the submit method used by the Done button
 * and the warning sheet. The content stacks one numeric field per fluid, a note section, photos
 * and the Done button in a scrolling column. The warning sheet is composed only while the state's
 * isConfirmationSheetOpen flag is set.
 */
package com.rendalix.fragments.services.operating_fluids

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rendalix.R
import com.rendalix.compose.style.text.body3TextStyle
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import com.rendalix.compose.components.DefaultCard
import com.rendalix.compose.components.SectionLabel
import com.rendalix.compose.components.SpacerHorizontal
import com.rendalix.compose.components.button.DefaultTextButton
import com.rendalix.compose.components.input.NumberTextField
import com.rendalix.compose.components.modal_bottom_sheet.ConfirmationModalBottomSheet
import com.rendalix.compose.components.photogrid.PhotosSection
import com.rendalix.compose.components.screen.Screen
import com.rendalix.compose.components.sections.NoteSection
import com.rendalix.fragments.services.ServiceScreen
import com.rendalix.repositories.api.response.IdNameEntity

@Composable
private fun litresLabel(): @Composable () -> Unit = {
    Text(
        modifier = Modifier.padding(end = 12.dp),
        text = stringResource(R.string.litres),
        style = body3TextStyle(),
    )
}

/**
 * Confirmation sheet listing the fluid amounts to double-check; accepting runs
 * finishOperatingFluids, while cancelling or dismissing only sends
 * IsWarningSheetOpenChanged(false).
 */
@Composable
fun FluidsModalBottomSheet(
    eventAction: (OperatingFluidsEvent) -> Unit,
    finishOperatingFluids: () -> Unit,
    fluidsWarningValue: Map<IdNameEntity, Double>
) {

    val title = stringResource(R.string.fluid_amount_confirmation_header)
    // Formats one item per map entry from the amount and the lowercased fluid name, then joins the
    // items with no separator; e.g. {Oil → 1.5} feeds 1.5 and "oil" into the item string, and an
    // empty map gives an empty description.
    val message = fluidsWarningValue.entries.map {
        stringResource(
            R.string.fluid_amount_confirmation_item,
            it.value,
            it.key.name.lowercase()
        )
    }.joinToString("")

    ConfirmationModalBottomSheet(
        description = message,
        onAccept = finishOperatingFluids,
        onCancel = { eventAction(OperatingFluidsEvent.IsWarningSheetOpenChanged(false)) },
        title = title,
        onDismissRequest = { eventAction(OperatingFluidsEvent.IsWarningSheetOpenChanged(false)) },
    )
}

/**
 * Same wiring as OperatingFluidsScreen, but the Done button calls legacyOnSubmit() and the
 * accepted warning sheet calls legacyOnSubmit(true).
 */
@Composable
fun LegacyOperatingFluidsScreen(
    operatingFluidsViewModel: OperatingFluidsViewModel,
    backAction: () -> Unit,
) {

    val state = operatingFluidsViewModel.state

    OperatingFluidsScreenContent(
        state = state,
        backAction = backAction,
        eventAction = operatingFluidsViewModel::onEvent,
        onClearErrorRequest = operatingFluidsViewModel::clearError,
        submitAction = { operatingFluidsViewModel.legacyOnSubmit() }
    )

    // The sheet exists only while the flag is true; its cancel and dismiss callbacks send
    // IsWarningSheetOpenChanged(false) through onEvent.
    if (state.isConfirmationSheetOpen) {
        FluidsModalBottomSheet(
            eventAction = operatingFluidsViewModel::onEvent,
            finishOperatingFluids = { operatingFluidsViewModel.legacyOnSubmit(true) },
            fluidsWarningValue = state.fluidsToConfirm
        )
    }
}

@Composable
fun OperatingFluidsScreen(
    operatingFluidsViewModel: OperatingFluidsViewModel,
    backAction: () -> Unit,
) {

    val state = operatingFluidsViewModel.state

    OperatingFluidsScreenContent(
        state = state,
        backAction = backAction,
        eventAction = operatingFluidsViewModel::onEvent,
        onClearErrorRequest = operatingFluidsViewModel::clearError,
        submitAction = { operatingFluidsViewModel.onSubmit() }
    )

    if (state.isConfirmationSheetOpen) {
        FluidsModalBottomSheet(
            eventAction = operatingFluidsViewModel::onEvent,
            finishOperatingFluids = { operatingFluidsViewModel.onSubmit(true) },
            fluidsWarningValue = state.fluidsToConfirm
        )
    }
}

/**
 * Stateless body of the form: it only reads state and forwards each user action through
 * eventAction, submitAction, backAction or onClearErrorRequest, so both entry screens can share
 * it.
 */
@Composable
fun OperatingFluidsScreenContent(
    state: OperatingFluidsState,
    backAction: () -> Unit,
    eventAction: (OperatingFluidsEvent) -> Unit,
    onClearErrorRequest: () -> Unit,
    submitAction: () -> Unit,
) {
    // ServiceScreen supplies the title, vehicle and back handling and hands its content paddings
    // to the lambda; Screen receives the loading flag, the error and the clear-error callback.
    ServiceScreen(
        titleResId = R.string.service_operating_fluids,
        vehicle = state.vehicle,
        backAction = backAction
    ) { paddings ->
        Screen(
            isLoading = state.isLoading,
            throwable = state.error,
            onClearErrorRequest = onClearErrorRequest,
        ) {
            // Horizontal padding comes before imePadding and verticalScroll, so the column shrinks
            // above the on-screen keyboard and its content can still be scrolled down to the Done
            // button.
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(horizontal = 12.dp)
                    .imePadding()
                    .verticalScroll(rememberScrollState()),
                Arrangement.Top,
                Alignment.Start
            ) {
                // The top inset is added as a spacer inside the scrolling column rather than as
                // padding, so it scrolls with the content; the bottom inset is handled the same
                // way at the end.
                Spacer(Modifier.height(paddings.calculateTopPadding()))

                OperatingFluidsSection(
                    state = state,
                    eventAction = eventAction
                )

                NoteSection(
                    checked = state.noteChecked,
                    text = state.noteText,
                    onCheckedChange = { eventAction(OperatingFluidsEvent.NoteCheckedChanged(it)) },
                    onTextChange = { event -> eventAction(OperatingFluidsEvent.NoteTextChanged(event)) }
                )

                PhotosSection(
                    photoSession = state.photoSession
                )

                SpacerHorizontal(8.dp)

                DefaultTextButton(
                    text = stringResource(id = R.string.done),
                    onClick = submitAction,
                    modifier = Modifier.fillMaxWidth()
                )

                Spacer(Modifier.height(16.dp))

                Spacer(modifier = Modifier.height(paddings.calculateBottomPadding()))
            }
        }
    }
}

/**
 * Section label plus a card holding one NumberTextField per entry of fluidsWithValue, each edit
 * sent as FluidValueChanged with the entry's key and the raw text.
 */
@Composable
private fun OperatingFluidsSection(
    state: OperatingFluidsState,
    eventAction: (OperatingFluidsEvent) -> Unit,
) {
    // Captured here so each field's Next action can move focus to the next focusable element below
    // it.
    val focusManager = LocalFocusManager.current

    SectionLabel(
        text = stringResource(
            id = R.string.item_details,
            stringResource(id = R.string.service_operating_fluids)
        )
    )

    // The last field gets ImeAction.Done only when the note is unchecked; every other field gets
    // Next. With three fluids and no note, indices 0 and 1 show Next and index 2 shows Done; with
    // the note checked, all three show Next.
    DefaultCard(
        modifier = Modifier.animateContentSize(),
        content = {
            SpacerHorizontal(8.dp)

            state.fluidsWithValue.entries.forEachIndexed { index, (fluidId, fluidValue) ->
                NumberTextField(
                    value = fluidValue.orEmpty(),
                    labelText = fluidId.name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp),
                    onValueChange = {
                        eventAction(OperatingFluidsEvent.FluidValueChanged(fluidId, it))
                    },
                    decimals = 2,
                    placeholder = "0",
                    actions = KeyboardActions(
                        onNext = {
                            focusManager.moveFocus(FocusDirection.Down)
                        }
                    ),
                    options = KeyboardOptions(
                        autoCorrectEnabled = false,
                        imeAction = if (index == state.fluidsWithValue.size - 1 && !state.noteChecked)
                            ImeAction.Done else ImeAction.Next
                    ),
                    trailingIcon = {
                        Text(text = "L")
                    }
                )

                // A 4 dp gap goes only between fields, never after the last one; with three fluids
                // the gaps follow indices 0 and 1, and a single fluid gets none.
                if (index != state.fluidsWithValue.size - 1 && state.fluidsWithValue.size != 1) {
                    SpacerHorizontal(4.dp)
                }
            }

            SpacerHorizontal(12.dp)
        }
    )
}
