/*
 * Shows the screen for a child seat that is on stock. The stateful OnStockScreen pushes the
 * incoming response into the view model, then hands the model's state and callbacks to the
 * stateless OnStockScreenContent. That content draws a header, info grid, entry fields, note,
 * photos and action buttons. User edits go back only as OnStockEvent values or as startRent and
 * forceMaintain calls. The date picker dialog sits outside the content and is driven by the
 * isDatePickerDialogOpen flag in state: the read-only date field sets it to true and the dialog's
 * dismiss sets it to false.
 */
package com.rendalix.fragments.childseats.on_stock

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import com.rendalix.compose.components.DefaultDatePickerDialog
import com.rendalix.compose.components.SectionLabel
import com.rendalix.compose.components.SpacerHorizontal
import com.rendalix.compose.components.WarningView
import com.rendalix.compose.components.button.DefaultTextButton
import com.rendalix.compose.components.input.DefaultTextField
import com.rendalix.compose.components.input.ReadOnlyTextField
import com.rendalix.compose.components.photogrid.PhotosSection
import com.rendalix.compose.components.sections.NoteSection
import com.rendalix.compose.style.button.positiveTextButtonColors
import com.rendalix.compose.theme.AppColors
import com.rendalix.compose.theme.AppTheme
import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.fragments.childseats.ChildSeatHeader
import com.rendalix.fragments.childseats.ChildSeatInfoGrid
import com.rendalix.fragments.childseats.ChildSeatScreen
import com.rendalix.repositories.api.response.childseat.ChildSeatResponse
import com.rendalix.views.WarningType

@Composable
fun OnStockScreen(
    onClose: () -> Unit,
    response: ChildSeatResponse?,
    vm: OnStockViewModel,
) {
    // Keyed on response, so setChildSeatData runs on first composition and again only when a
    // different response arrives, not on every recomposition; a null response is passed straight
    // through to the view model.
    LaunchedEffect(key1 = response, block = {
        vm.setChildSeatData(response)
    })
    // Passing state plus method references keeps the content free of the view model type, which
    // lets the preview below supply a plain state object and no-op lambdas.
    OnStockScreenContent(
        onClose = onClose,
        state = vm.state,
        onEvent = vm::onEvent,
        onStartRent = vm::startRent,
        onForceMaintain = vm::forceMaintain,
    )
    // Composed after the content so the dialog appears above it; onDateSelected only sends
    // DateTextChanged, and this block clears the open flag itself only in onDismiss.
    if (vm.state.isDatePickerDialogOpen) {
        DefaultDatePickerDialog(
            initialDate = vm.state.dateText,
            onDateSelected = {
                vm.onEvent(OnStockEvent.DateTextChanged(it))
            },
            onDismiss = {
                vm.onEvent(OnStockEvent.IsDatePickerDialogOpenChanged(false))
            },
        )
    }
}

@Composable
fun OnStockScreenContent(
    onClose: () -> Unit,
    state: OnStockState,
    onEvent: (OnStockEvent) -> Unit,
    onStartRent: () -> Unit,
    onForceMaintain: () -> Unit,
) {
    // Used by the Next keyboard action of the text fields below to move focus to the next field
    // down.
    val focusManager = LocalFocusManager.current
    ChildSeatScreen(onClose = onClose) {
        // Scroll is applied before padding, so the padding lies inside the scrolled area and
        // scrolls with the content rather than staying fixed at the edges.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 12.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ChildSeatHeader(
                title = stringResource(id = R.string.on_stock),
                color = AppColors.green100,
            )
            SpacerHorizontal(height = 8.dp)
            ChildSeatInfoGrid(
                model = state.infoModel,
            )
            // The item_details string takes a format argument, filled here with the same on_stock
            // label used in the header title.
            SectionLabel(
                text = stringResource(
                    id = R.string.item_details,
                    stringResource(id = R.string.on_stock)
                ),
            )
            DefaultCard {
                Column(
                    modifier = Modifier.padding(
                        start = 12.dp,
                        top = 8.dp,
                        end = 12.dp,
                        bottom = 12.dp,
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // ImeAction.Next paired with moveFocus(Down) lets the keyboard step from the
                    // rental agreement number to the return place field without tapping.
                    DefaultTextField(
                        modifier = Modifier.fillMaxWidth(),
                        value = state.rentalAgreementText,
                        label = stringResource(id = R.string.rental_agreement_number),
                        onValueChange = { onEvent(OnStockEvent.RentalAgreementTextChanged(it)) },
                        keyboardOptions = KeyboardOptions(
                            autoCorrect = false,
                            imeAction = ImeAction.Next,
                        ),
                        keyboardActions = KeyboardActions(
                            onNext = { focusManager.moveFocus(FocusDirection.Down) }
                        )
                    )
                    SpacerHorizontal(height = 2.dp)
                    DefaultTextField(
                        modifier = Modifier.fillMaxWidth(),
                        value = state.locationText,
                        label = stringResource(id = R.string.child_seat_return_place),
                        onValueChange = { onEvent(OnStockEvent.LocationTextChanged(it)) },
                        keyboardOptions = KeyboardOptions(
                            autoCorrect = false,
                            imeAction = ImeAction.Next,
                        ),
                        keyboardActions = KeyboardActions(
                            onNext = { focusManager.moveFocus(FocusDirection.Down) }
                        )
                    )
                    SpacerHorizontal(height = 2.dp)
                    // The return date cannot be typed; a tap sets the open flag so OnStockScreen
                    // shows the picker, and the chosen date comes back through DateTextChanged as
                    // state.dateText.
                    ReadOnlyTextField(
                        value = state.dateText,
                        label = stringResource(id = R.string.child_seat_return_date),
                        onClick = {
                            onEvent(
                                OnStockEvent.IsDatePickerDialogOpenChanged(
                                    true
                                )
                            )
                        },
                    )
                }
            }
            // The checkbox and the note text report separate events, so the view model decides how
            // the text relates to the checked state.
            NoteSection(
                checked = state.noteChecked,
                text = state.noteText,
                onCheckedChange = {
                    onEvent(
                        OnStockEvent.NoteCheckedChanged(
                            it
                        )
                    )
                },
                onTextChange = {
                    onEvent(
                        OnStockEvent.NoteTextChanged(
                            it
                        )
                    )
                },
            )
            // The photo grid gets only the session object from state, with no callback sent back
            // through onEvent.
            PhotosSection(
                photoSession = state.photoSession,
            )
            // canStartRent and canForceMaintain are checked independently, so both buttons can
            // appear together, one above the other.
            if (state.canStartRent) {
                SpacerHorizontal(height = 8.dp)
                DefaultTextButton(
                    text = stringResource(id = R.string.start_rent),
                    onClick = onStartRent,
                    modifier = Modifier
                        .fillMaxWidth(),
                    colors = positiveTextButtonColors(),
                )
            }
            if (state.canForceMaintain) {
                SpacerHorizontal(height = 8.dp)
                DefaultTextButton(
                    text = stringResource(id = R.string.force_maintain),
                    onClick = onForceMaintain,
                    modifier = Modifier
                        .fillMaxWidth(),
                )
            }
            // Shown only when both flags are false. The message formats the lowercased start_rent
            // label into the permissions string, so it names starting a rent even though force
            // maintain is also unavailable.
            if (!state.canStartRent && !state.canForceMaintain) {
                SpacerHorizontal(height = 8.dp)
                WarningView(
                    message = stringResource(
                        id = R.string.you_havent_got_enough_permissions,
                        stringResource(id = R.string.start_rent).lowercase()
                    ),
                    warningType = WarningType.RED,
                )
            }
        }
    }
}

/**
 * Every callback is a no-op, so the preview shows layout only, and which buttons or warning appear
 * depends on the default flags of OnStockState.
 */
@Preview
@Composable
fun ChildSeatActionScreenContentPreview() {
    AppTheme {
        OnStockScreenContent(
            onClose = {},
            state = OnStockState(photoSession = PhotoSession.empty),
            onEvent = {},
            onStartRent = {},
            onForceMaintain = {}
        )
    }
}
