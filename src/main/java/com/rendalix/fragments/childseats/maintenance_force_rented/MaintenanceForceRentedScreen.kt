/*
 * Shows a child-seat maintenance screen where staff fill in a rental agreement number, return
 * place, return date, note and photos, then press a button to start a rent. The stateful
 * MaintenanceForceRentedScreen hands the incoming response to the view model, then passes the view
 * model's state, its onEvent handler and its forceRent method to the stateless
 * MaintenanceForceRentedScreenContent. The content composable only reads state and emits
 * MaintenanceForceRentedEvent values, so every field edit goes back through onEvent and the view
 * model holds all field values. The date picker lives outside the content and appears only while
 * the state's dialog flag is set.
 */
package com.rendalix.fragments.childseats.maintenance_force_rented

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
import com.rendalix.compose.components.button.DefaultTextButton
import com.rendalix.compose.components.input.DefaultTextField
import com.rendalix.compose.components.input.ReadOnlyTextField
import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.compose.components.photogrid.PhotosSection
import com.rendalix.compose.components.sections.NoteSection
import com.rendalix.compose.style.button.positiveTextButtonColors
import com.rendalix.compose.theme.AppColors
import com.rendalix.compose.theme.AppTheme
import com.rendalix.fragments.childseats.ChildSeatHeader
import com.rendalix.fragments.childseats.ChildSeatInfoGrid
import com.rendalix.fragments.childseats.ChildSeatInfoModel
import com.rendalix.fragments.childseats.ChildSeatScreen
import com.rendalix.repositories.api.response.childseat.ChildSeatResponse

/**
 * Drives the content with fixed sample state and no-op callbacks, so fields and the button look
 * live but nothing changes in the preview.
 */
@Preview
@Composable
private fun ChildSeatActionScreenContentPreview() {
    AppTheme {
        MaintenanceForceRentedScreenContent(
            onClose = {},
            state = MaintenanceForceRentedScreenState(
                infoModel = ChildSeatInfoModel(
                    id = 1L,
                    pid = "1",
                    model = "SIMPLE COLOR",
                    type = "INFANT SAFETY",
                    client = "Сегасять Поготеть",
                    lastUpdate = "dd mmmm OK",
                    site = null,
                ),
                noteText = "Lorem Ipsum is simply dummy text of the printing and typesetting industry. Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type specimen book. It has survived not only five centuries, but also the leap into electronic typesetting, remaining essentially unchanged. It was popularised in the 1960s with the release of Letraset sheets containing Lorem Ipsum passages, and more recently with desktop publishing software like Aldus PageMaker including versions of Lorem Ipsum",
                locationText = "Brasil, São Paulo State, Brasil, São Paulo State",
                photoSession = PhotoSession.mocked,
            ),
            onEvent = {},
            onForceRent = {}
        )
    }
}

@Composable
fun MaintenanceForceRentedScreen(
    onClose: () -> Unit,
    response: ChildSeatResponse?,
    vm: MaintenanceForceRentedViewModel
) {
    // Keyed on response, so setChildSeatData runs on first composition and again only when a
    // response unequal to the previous one arrives, not on every recomposition; a null response is
    // passed through as is.
    LaunchedEffect(response){
        vm.setChildSeatData(response)
    }
    MaintenanceForceRentedScreenContent(
        onClose = onClose,
        state = vm.state,
        onEvent = vm::onEvent,
        onForceRent = vm::forceRent
    )

    // Drawn after the content so it sits above it; the initial date is taken from the current
    // dateText, a picked date is sent as DateTextChanged, and dismissing sends
    // IsDatePickerDialogOpenChanged(false) to clear the flag.
    if (vm.state.isDatePickerDialogOpen) {
        DefaultDatePickerDialog(
            initialDate = vm.state.dateText,
            onDateSelected = { vm.onEvent(MaintenanceForceRentedEvent.DateTextChanged(it)) },
            onDismiss = { vm.onEvent(MaintenanceForceRentedEvent.IsDatePickerDialogOpenChanged(false)) }
        )
    }
}

/**
 * Holds no state of its own: it renders whatever state it is given and reports every user action
 * through onEvent or onForceRent, which is what lets the preview reuse it with sample data.
 */
@Composable
fun MaintenanceForceRentedScreenContent(
    onClose: () -> Unit,
    state: MaintenanceForceRentedScreenState,
    onEvent: (MaintenanceForceRentedEvent) -> Unit,
    onForceRent: () -> Unit
) {
    ChildSeatScreen(
        onClose,
        R.drawable.ic_arrow_left,
    ) {
        // The vertical scroll lets a long note and the photo grid extend past the screen height
        // without clipping the button at the bottom.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 12.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            ChildSeatHeader(
                title = stringResource(R.string.maintenance),
                color = AppColors.grey10
            )
            SpacerHorizontal(8.dp)
            ChildSeatInfoGrid(model = state.infoModel)
            // The on_stock string is passed as the format argument of item_details, so the section
            // label shows the item-details text with the stock wording filled in.
            val itemDetailsLabel = stringResource(
                R.string.item_details,
                stringResource(R.string.on_stock)
            )

            SectionLabel(itemDetailsLabel)
            DetailsSection(
                state,
                onEvent
            )
            // Both the checkbox state and the note text come from state, and each change is sent
            // back as its own event rather than being kept locally.
            NoteSection(
                state.noteChecked,
                state.noteText,
                onCheckedChange = { onEvent(MaintenanceForceRentedEvent.NoteCheckedChanged(it)) },
                onTextChange = { onEvent(MaintenanceForceRentedEvent.NoteTextChanged(it)) },
            )
            PhotosSection(photoSession = state.photoSession)
            SpacerHorizontal(8.dp)
            // Calls onForceRent directly, with no check of the entered fields here; any validation
            // is left to the callback it was given.
            DefaultTextButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.start_rent),
                onClick = onForceRent,
                colors = positiveTextButtonColors()
            )
        }
    }
}

@Composable
private fun DetailsSection(
    state: MaintenanceForceRentedScreenState,
    onEvent: (MaintenanceForceRentedEvent) -> Unit
) {
    // Read once per composition and captured by the keyboard actions below, so pressing Next can
    // move focus between the text fields.
    val focusManager = LocalFocusManager.current
    DefaultCard {
        Column(
            modifier = Modifier.padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Autocorrect is off for the agreement number, and Next moves focus down toward the
            // return-place field.
            DefaultTextField(
                modifier = Modifier.fillMaxWidth(),
                value = state.rentalAgreementText,
                label = stringResource(R.string.rental_agreement_number),
                onValueChange = {
                    onEvent(
                        MaintenanceForceRentedEvent.RentalAgreementTextChanged(it)
                    )
                },
                keyboardOptions = KeyboardOptions(
                    autoCorrectEnabled = false,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onNext = { focusManager.moveFocus(FocusDirection.Down) }
                )
            )
            SpacerHorizontal(2.dp)
            // Same keyboard setup as the agreement field: Next moves focus down, and each edit is
            // sent as LocationTextChanged.
            DefaultTextField(
                modifier = Modifier.fillMaxWidth(),
                value = state.locationText,
                label = stringResource(R.string.child_seat_return_place),
                onValueChange = { onEvent(MaintenanceForceRentedEvent.LocationTextChanged(it)) },
                keyboardOptions = KeyboardOptions(
                    autoCorrectEnabled = false,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onNext = { focusManager.moveFocus(FocusDirection.Down) }
                ))

            SpacerHorizontal(2.dp)
            // Tapping only sets the dialog flag through an event; the picker itself is drawn by
            // MaintenanceForceRentedScreen, so if the content is used on its own, as in the
            // preview, a tap opens nothing.
            ReadOnlyTextField(
                value = state.dateText,
                label = stringResource(R.string.child_seat_return_date),
                onClick = { onEvent(MaintenanceForceRentedEvent.IsDatePickerDialogOpenChanged(true)) },
            )
        }
    }
}
