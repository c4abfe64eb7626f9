/*
 * Builds the Compose screen for adding or editing a vehicle. AddEditVehicleScreen reads the view
 * model's state and error, then hands the state to a stateless content composable. The content
 * renders the form fields and the Save button, plus one picker bottom sheet for each selector
 * whose showSelector flag is set. An error sheet is shown while the view model's error is
 * non-null, and closing it clears the error again. Two previews feed the content hand-built forms
 * in ADD and EDIT mode.
 */
package com.rendalix.fragments.add_new_vehicle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.rendalix.R
import com.rendalix.compose.components.DefaultCard
import com.rendalix.compose.components.DefaultDivider
import com.rendalix.compose.components.DefaultTopAppBar
import com.rendalix.compose.components.SectionLabel
import com.rendalix.compose.components.SpacerHorizontal
import com.rendalix.compose.components.button.DefaultIconButton
import com.rendalix.compose.components.button.DefaultTextButton
import com.rendalix.compose.components.input.DefaultTextField
import com.rendalix.compose.components.input.SelectableField
import com.rendalix.compose.components.modal_bottom_sheet.ErrorModalBottomSheet
import com.rendalix.compose.components.modal_bottom_sheet.PickerModalBottomSheet
import com.rendalix.compose.style.text.body3TextStyle
import com.rendalix.compose.style.top_app_bar.whiteTopAppBarColors
import com.rendalix.compose.theme.AppTheme
import com.rendalix.compose.util.PreviewSuperLongDevice
import com.rendalix.test.form_lib.getText

import kotlinx.coroutines.launch

/**
 * Wires the view model into the stateless content and adds the error sheet, which is composed only
 * while an error is present.
 */
@Composable
fun AddEditVehicleScreen(onClose: () -> Unit, vm: AddEditVehicleViewModel) {
    val coroutineScope = rememberCoroutineScope()
    val errorSheetState = rememberModalBottomSheetState()
    // Collecting the error as Compose state means that setting or clearing it in the view model
    // recomposes this function and so adds or removes the sheet.
    val error by vm.error.collectAsState()
    val state = vm.state
    // Only plain state and callbacks go down to the content, so the previews below can render it
    // without a view model.
    AddEditVehicleScreenContent(state, onClose, vm::save)
    error?.let {
        // Falls back to a localized unknown-error text when the throwable carries no message.
        val errorMessage = it.message ?: stringResource(R.string.error_unknown)
        // Back or swipe dismissal clears the error at once, because the sheet is already closing
        // by itself.
        ErrorModalBottomSheet(errorMessage, onActionButtonClick = {
            coroutineScope.launch {
                // The action button first animates the sheet away. invokeOnCompletion clears the
                // error only after hide() ends. Clearing it first would drop the sheet from
                // composition in mid-animation.
                errorSheetState.hide()
            }.invokeOnCompletion {
                vm.clearErrors()
            }
        }, onDismissRequest = { vm.clearErrors() }, sheetState = errorSheetState)
    }
}

/**
 * Renders the whole form from AddEditVehicleState. Field values, validation errors and picker
 * visibility all come from state.form, and its only outputs are the two callbacks.
 */
@Composable
fun AddEditVehicleScreenContent(
    state: AddEditVehicleState,
    onClose: () -> Unit,
    onSave: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    // The scaffold's padding is applied before verticalScroll, so scrolling starts below the top
    // bar. The 12dp side and 16dp bottom padding sit inside the scrolled content, and imePadding
    // keeps the fields above the keyboard.
    Scaffold(topBar = {
        DefaultTopAppBar(
            title = stringResource(
                when (state.mode) {
                    // The mode picks the title. Since this when is used as a value, any new Mode
                    // constant needs a branch here.
                    AddEditVehicleFragment.Mode.ADD -> R.string.add_new_vehicle
                    AddEditVehicleFragment.Mode.EDIT -> R.string.edit_vehicle
                }
            ),
            colors = whiteTopAppBarColors(),
            actions = {
                DefaultIconButton(
                    vectorResId = R.drawable.close,
                    onClick = onClose
                )
            },
        )
    }) { paddingValues: PaddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .padding(
                    start = 12.dp,
                    top = 0.dp,
                    end = 12.dp,
                    bottom = 16.dp
                )
                .imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The section title is a format string that takes the localized word for vehicle as
            // its argument.
            SectionLabel(stringResource(R.string.item_details, stringResource(R.string.vehicle)))
            DefaultCard {
                Column(
                    modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Column(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            stringResource(R.string.enter_licence_plate_or_vin_number),
                            style = body3TextStyle()
                        )
                        // The weights split the row's width after the 8dp gap at 2:4. The
                        // country-code selector gets one third and the plate field gets two
                        // thirds, for example 100dp and 200dp of 300dp.
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            SelectableField(
                                selector = state.form.countryCodeSelector, modifier = Modifier
                                    .weight(2f)
                            )
                            // The plate field is outlined in red when the combined VIN-or-plate
                            // group fails, but it shows no message text; that text appears under
                            // the VIN field. Next moves focus down, which reaches the VIN field.
                            DefaultTextField(
                                modifier = Modifier
                                    .weight(4f),
                                validatable = state.form.licensePlate,
                                labelText = stringResource(R.string.licence_plate),
                                isError = state.form.vinOrPlateGroup.hasError,
                                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                                keyboardActions = KeyboardActions(
                                    onNext = {
                                        focusManager.moveFocus(FocusDirection.Down)
                                    }
                                )
                            )
                        }
                        SpacerHorizontal(2.dp)
                        // The VIN field's own error takes priority. If it has none, the shared
                        // group error is shown here, so one message covers both identifier fields.
                        DefaultTextField(
                            modifier = Modifier
                                .fillMaxWidth(),
                            validatable = state.form.vin,
                            labelText = stringResource(R.string.vin_number),
                            error = state.form.vin.error?.getText()
                                ?: state.form.vinOrPlateGroup.error?.getText(),
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        )
                        SpacerHorizontal(16.dp)
                    }
                    // Dividers split the card into three blocks: identifiers, then vehicle
                    // attributes, then the contract.
                    DefaultDivider(12.dp)
                    Column(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        SpacerHorizontal(8.dp)
                        // These selectors use the default item text. Each opens its own picker
                        // sheet through its showSelector flag.
                        SelectableField(selector = state.form.makeSelector)
                        SpacerHorizontal(2.dp)
                        SelectableField(selector = state.form.modelSelector)
                        SpacerHorizontal(2.dp)
                        SelectableField(selector = state.form.colorSelector)
                        SpacerHorizontal(2.dp)
                        SelectableField(selector = state.form.fuelSelector)
                        SpacerHorizontal(16.dp)
                    }
                    DefaultDivider(8.dp)
                    Column(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        SpacerHorizontal(8.dp)
                        // Contract items are shown by their name. A null item shows as an empty
                        // string rather than failing.
                        SelectableField(
                            selector = state.form.contractSelector,
                            itemText = {
                                it?.name ?: ""
                            }
                        )
                    }
                }
            }
            SpacerHorizontal(20.dp)
            // Save only invokes the callback. Validation and error reporting happen behind it in
            // the view model, which can surface failures through the error sheet.
            DefaultTextButton(
                text = stringResource(R.string.save),
                modifier = Modifier
                    .fillMaxWidth(),
                onClick = onSave,
            )
        }
        // The picker sheets are composed outside the scrolling column, so they are not clipped or
        // scrolled with the form. Each is checked on its own, so nothing here stops two from
        // opening at once if two flags are set.
        if (state.form.makeSelector.showSelector)
            PickerModalBottomSheet(state = state.form.makeSelector)
        if (state.form.modelSelector.showSelector)
            PickerModalBottomSheet(state = state.form.modelSelector)
        if (state.form.colorSelector.showSelector)
            PickerModalBottomSheet(state = state.form.colorSelector)
        if (state.form.fuelSelector.showSelector)
            PickerModalBottomSheet(state = state.form.fuelSelector)
        if (state.form.contractSelector.showSelector)
            PickerModalBottomSheet(state = state.form.contractSelector)
        if (state.form.countryCodeSelector.showSelector)
            PickerModalBottomSheet(state = state.form.countryCodeSelector)
    }
}

/**
 * Previews ADD mode with a fresh form filled with sample make, model and country items. No error
 * sheet appears because only the content composable is used.
 */
@PreviewSuperLongDevice
@Composable
fun AddPreview() = AppTheme {
    AddEditVehicleScreenContent(
        state = AddEditVehicleState(
            form = AddEditVehicleForm().apply {
                // changeItems only loads the choices into the picker. It does not open the sheet,
                // so the preview shows the closed fields.
                makeSelector.changeItems(
                    listOf(
                        ItemDto("AUDI", "AUDI"),
                        ItemDto("BMW", "BMW")
                    )
                )
                modelSelector.changeItems(
                    listOf(
                        ItemDto("A8", "A8"),
                        ItemDto("M6", "M6"),
                        ItemDto("M8", "M8"),
                    )
                )
                countryCodeSelector.changeItems(
                    listOf(
                        ItemDto("DE", "DE"),
                        ItemDto("US", "US")
                    )
                )
            },
            mode = AddEditVehicleFragment.Mode.ADD
        ),
        onClose = {},
        onSave = {}
    )
}

/**
 * Same sample data in EDIT mode, so the preview shows the edit title.
 */
@PreviewSuperLongDevice
@Composable
fun EditPreview() = AppTheme {
    AddEditVehicleScreenContent(
        state = AddEditVehicleState(
            form = AddEditVehicleForm().apply {
                makeSelector.changeItems(
                    listOf(
                        ItemDto("AUDI", "AUDI"),
                        ItemDto("BMW", "BMW")
                    )
                )
                modelSelector.changeItems(
                    listOf(
                        ItemDto("A8", "A8"),
                        ItemDto("M6", "M6"),
                        ItemDto("M8", "M8"),
                    )
                )
                // Here the first ItemDto value differs from the displayed label ("0" vs "DE"),
                // unlike in the add preview, where both values are the same.
                countryCodeSelector.changeItems(
                    listOf(
                        ItemDto("0", "DE"),
                        ItemDto("1", "US")
                    )
                )
            },
            mode = AddEditVehicleFragment.Mode.EDIT
        ),
        onClose = {},
        onSave = {}
    )
}
