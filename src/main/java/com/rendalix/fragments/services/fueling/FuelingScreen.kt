/*
 * Builds the fueling service screen in Compose. FuelingScreen reads state and form from the view
 * model and passes them to FuelingScreenContent. That content shows the fuel type, an added-amount
 * field, a note section, photos and a Done button wired to onSubmit. While
 * state.isFuelAmountSheetOpen is true, a confirmation bottom sheet is also composed. Accepting it
 * calls finishFueling, while cancelling or dismissing it sends
 * IsFuelAmountSheetOpenChanged(false). Field edits go straight to the form fields' update
 * functions, so the content composable keeps only focus and scroll state of its own.
 */
package com.rendalix.fragments.services.fueling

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
import com.rendalix.compose.components.grid.GridTextComponent
import com.rendalix.compose.components.input.NumberTextField
import com.rendalix.compose.components.button.DefaultTextButton
import com.rendalix.compose.components.modal_bottom_sheet.ConfirmationModalBottomSheet
import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.compose.components.photogrid.PhotosSection
import com.rendalix.compose.components.sections.NoteSection
import com.rendalix.compose.style.text.body3TextStyle
import com.rendalix.compose.theme.AppTheme
import com.rendalix.fragments.services.ServiceScreen
import com.rendalix.test.FuelType
import com.rendalix.test.form_lib.getString
import com.rendalix.test.form_lib.getText

@Composable
fun FuelingScreen(
    fuelingViewModel: FuelingViewModel,
    backAction: () -> Unit,
) {
    val state = fuelingViewModel.state
    val form = fuelingViewModel.form

    FuelingScreenContent(
        state = state,
        backAction = backAction,
        submitAction = fuelingViewModel::onSubmit,
        form = form,
    )

    // The sheet exists only while the flag is set, and it reads addedFuel.value on each
    // recomposition, so it always shows the field's current text.
    if (fuelingViewModel.state.isFuelAmountSheetOpen) FuelAmountModalBottomSheet(
        eventAction = fuelingViewModel::onEvent,
        finishFueling = fuelingViewModel::finishFueling,
        addedFuel = fuelingViewModel.form.addedFuel.value,
    )
}

@Composable
fun FuelingScreenContent(
    state: FuelingState,
    backAction: () -> Unit,
    submitAction: () -> Unit,
    form: FuelingForm,
) {
    // Used by the Next keyboard action to move focus to the next focusable element below the
    // amount field.
    val focusManager = LocalFocusManager.current

    ServiceScreen(
        titleResId = R.string.fueling,
        vehicle = state.vehicle,
        backAction = backAction,
        content = { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 12.dp)
                    .imePadding()
                    .verticalScroll(rememberScrollState())
            ) {
                // ServiceScreen's insets are applied as spacers inside the scrolling column rather
                // than as padding on it, so the top inset scrolls together with the content.
                Spacer(
                    modifier = Modifier.height(padding.calculateTopPadding())
                )

                SectionLabel(
                    stringResource(R.string.item_details, stringResource(R.string.fueling)),
                )

                DefaultCard {
                    // The fuel type row is skipped when the vehicle, its fuelType or its
                    // displayName is null, as happens in the preview with a null vehicle.
                    state.vehicle?.fuelType?.displayName?.let { displayName ->
                        GridTextComponent(
                            mapOf(
                                stringResource(R.string.fuel_type) to displayName.getString()
                            ),
                            Modifier.padding(12.dp),
                        )
                    }

                    DefaultDivider(12.dp)

                    // The IME action follows isNoteChecked. With the note enabled the keyboard
                    // offers Next, which moves focus down toward the note input. With it disabled
                    // it offers Done, for which no handler is supplied here.
                    NumberTextField(
                        value = form.addedFuel.value,
                        options = KeyboardOptions(
                            autoCorrect = false,
                            imeAction =
                            if (form.isNoteChecked.value)
                                ImeAction.Next
                            else
                                ImeAction.Done
                        ),
                        actions = KeyboardActions(
                            onNext = {
                                focusManager.moveFocus(FocusDirection.Down)
                            }
                        ),
                        onValueChange = form.addedFuel::update,
                        labelText = stringResource(R.string.added_amount),
                        supportingText = form.addedFuel.error?.getText(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 12.dp),
                        decimals = 2,
                        trailingIcon = {
                            Text(
                                modifier = Modifier
                                    .padding(end = 12.dp),
                                style = body3TextStyle(),
                                text = when (state.vehicle?.fuelType) {
                                    // Only FuelType.Electric shows the literal unit kWh. Every
                                    // other fuel type, and a null vehicle, falls back to the
                                    // litres string resource.
                                    FuelType.Electric -> "kWh"
                                    else -> stringResource(R.string.litres)
                                },
                            )
                        },
                    )
                }

                // Checkbox and note text are bound two-way to the form, so toggling the checkbox
                // also changes the amount field's IME action on the next recomposition.
                NoteSection(
                    checked = form.isNoteChecked.value,
                    text = form.note.value,
                    onCheckedChange = form.isNoteChecked::update,
                    onTextChange = form.note::update,
                )

                PhotosSection(
                    photoSession = state.photoSession,
                )

                SpacerHorizontal(16.dp)

                // The button only invokes submitAction. Whether the confirmation sheet opens
                // afterwards is decided by the view model through isFuelAmountSheetOpen.
                DefaultTextButton(
                    text = stringResource(R.string.done),
                    onClick = { submitAction() },
                    modifier = Modifier.fillMaxWidth(),
                )

                Spacer(modifier = Modifier.height(16.dp))

                // The bottom inset mirrors the top spacer, so the Done button can scroll clear of
                // whatever ServiceScreen reserves at the bottom.
                Spacer(
                    modifier = Modifier.height(padding.calculateBottomPadding())
                )
            }
        },
    )
}

/**
 * Preview with a mocked photo session and no vehicle, so the fuel type row is hidden and the unit
 * shows litres.
 */
@Preview
@Composable
fun FuelingScreenContentPreview() {
    AppTheme {
        FuelingScreenContent(
            state = FuelingState(
                photoSession = PhotoSession.mocked,
                vehicle = null,
                isFuelAmountSheetOpen = false,
            ),
            form = FuelingForm(),
            backAction = {},
            submitAction = { }
        )
    }
}

@Composable
fun FuelAmountModalBottomSheet(
    eventAction: (FuelingEvent) -> Unit,
    finishFueling: () -> Unit,
    addedFuel: String,
) {
    // addedFuel is parsed with toFloat, so the text must be numeric. For example, "12.5" is
    // formatted into the confirmation text as 12.5, followed by the lowercased fuel word. Cancel
    // and dismiss both send the same close event, while accept leaves closing to finishFueling.
    ConfirmationModalBottomSheet(
        description = stringResource(
            R.string.fluid_amount_confirmation_item,
            addedFuel.toFloat(),
            stringResource(R.string.fuel).lowercase()
        ),
        onAccept = finishFueling,
        onCancel = { eventAction(FuelingEvent.IsFuelAmountSheetOpenChanged(false)) },
        title = stringResource(R.string.fluid_amount_confirmation_header),
        onDismissRequest = { eventAction(FuelingEvent.IsFuelAmountSheetOpenChanged(false)) },
    )
}
