/*
 * Builds the Compose screen for adding a child seat to stock: a form with an ID text field,
 * pickers for type and model, and an add button. ChildSeatAddScreen connects a view model to the
 * stateless ChildSeatAddScreenContent, which draws only from the state it is given and sends every
 * edit out as a ChildSeatAddEvent. Whether each picker sheet is open is kept locally in the
 * composable, not in that state. The model list comes from the selected type, so a type has to be
 * chosen before the model picker offers any items.
 */
package com.rendalix.fragments.childseats.add

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rendalix.R
import com.rendalix.compose.components.DefaultCard
import com.rendalix.compose.components.DefaultTopAppBar
import com.rendalix.compose.components.SectionLabel
import com.rendalix.compose.components.SpacerHorizontal
import com.rendalix.compose.components.button.DefaultIconButton
import com.rendalix.compose.components.button.DefaultTextButton
import com.rendalix.compose.components.input.DefaultTextField
import com.rendalix.compose.components.input.SelectableField
import com.rendalix.compose.components.modal_bottom_sheet.PickerModalBottomSheet
import com.rendalix.compose.style.top_app_bar.whiteTopAppBarColors
import com.rendalix.compose.theme.AppTheme
import com.rendalix.repositories.api.response.childseat.ChildSeatModel
import com.rendalix.repositories.api.response.childseat.ChildSeatType

/**
 * Passes the state and method references instead of the view model itself, so the content can also
 * be drawn, as in the preview, with a plain state object and no-op callbacks.
 */
@Composable
fun ChildSeatAddScreen(
    onClose: () -> Unit,
    vm: ChildSeatAddViewModel
) {
    ChildSeatAddScreenContent(
        onClose,
        state = vm.state,
        onEvent = vm::onEvent,
        onAddToStock = vm::addToStock
    )
}

/**
 * Field values come only from state, and edits leave only through onEvent, so the form shows a
 * change only after the caller hands back updated state.
 */
@Composable
fun ChildSeatAddScreenContent(
    onClose: () -> Unit,
    state: ChildSeatAddState,
    onEvent: (ChildSeatAddEvent) -> Unit,
    onAddToStock: () -> Unit
) {
    // Both flags are remembered, so they survive recomposition but reset to false when the screen
    // leaves the composition; this screen sets them true from a field's onClick and false only in
    // the sheet's onDismissRequest.
    var showTypeSelector by remember { mutableStateOf(false) }
    var showModelSelector by remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            DefaultTopAppBar(
                title = stringResource(R.string.add_new_child_seat),
                colors = whiteTopAppBarColors(),
                navigationIcon = {
                    DefaultIconButton(
                        vectorResId = R.drawable.close,
                        onClick = onClose
                    )
                }
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .padding(
                    start = 12.dp,
                    end = 12.dp,
                    bottom = 16.dp,
                    top = 0.dp
                )
        ) {
            // The item_details string is formatted with the service_child_seat string as its
            // argument.
            SectionLabel(
                text = stringResource(R.string.item_details, stringResource(R.string.service_child_seat))
            )

            DefaultCard {
                Column(Modifier.padding(start = 12.dp, end = 12.dp, top = 8.dp, bottom = 12.dp)) {
                    // A null childSeatIdError shows no error text; otherwise its errorMessageResId
                    // is resolved to a string on each recomposition.
                    DefaultTextField(
                        value = state.childSeatIdText,
                        label = stringResource(R.string.child_seat_id),
                        onValueChange = {
                            onEvent(ChildSeatAddEvent.ChildSeatIdTextChanged(it))
                        },
                        error = state.childSeatIdError?.let { stringResource(id = it.errorMessageResId) },
                        modifier = Modifier.fillMaxWidth()
                    )
                    SpacerHorizontal(height = 2.dp)
                    // Shows the selected type's type string, or an empty value while no type is
                    // selected; tapping opens the type sheet rather than accepting typed input.
                    SelectableField(
                        value = state.selectedType?.type.orEmpty(),
                        labelText = stringResource(R.string.type),
                        errorText = state.typeError?.let { stringResource(id = it.errorMessageResId) },
                        onClick = { showTypeSelector = true },
                        trailingIcon = {
                            Icon(
                                imageVector = Icons.Default.ArrowDropDown,
                                contentDescription = null
                            )
                        }
                    )
                    SpacerHorizontal(height = 2.dp)
                    // Shows the selected model's name, or an empty value while selectedModel is
                    // null.
                    SelectableField(
                        value = state.selectedModel?.name.orEmpty(),
                        labelText = stringResource(R.string.model),
                        errorText = state.modelError?.let { stringResource(id = it.errorMessageResId) },
                        onClick = { showModelSelector = true },
                        trailingIcon = {
                            Icon(
                                imageVector = Icons.Default.ArrowDropDown,
                                contentDescription = null
                            )
                        }
                    )
                }
            }
            SpacerHorizontal(height = 20.dp)
            // Calls onAddToStock with no arguments, so any checks use values already in state, and
            // problems can only be shown through the three error fields.
            DefaultTextButton(
                text = stringResource(R.string.add_to_stock),
                onClick = onAddToStock,
                modifier = Modifier.fillMaxWidth()
            )
        }

        // Drawn after the Column inside the scaffold content, so the sheet appears only while the
        // flag is true and sits over the form.
        if (showTypeSelector) {
            PickerModalBottomSheet(
                items = state.types,
                selectedItem = state.selectedType,
                onSelectionChange = {
                    onEvent(ChildSeatAddEvent.SelectedTypeChanged(it))
                },
                onDismissRequest = { showTypeSelector = false },
                title = stringResource(R.string.type),
                valueMapper = { it.type }
            )
        }

        // With no selected type, orEmpty gives an empty list, so the sheet opens with nothing to
        // pick; in the preview it would list "Global" and "Saturno".
        if (showModelSelector) {
            PickerModalBottomSheet(
                items = state.selectedType?.models.orEmpty(),
                selectedItem = state.selectedModel,
                onSelectionChange = {
                    onEvent(ChildSeatAddEvent.SelectedModelChanged(it))
                },
                onDismissRequest = { showModelSelector = false },
                title = stringResource(R.string.model),
                valueMapper = { it.name }
            )
        }
    }
}

/**
 * Sets only the ID text and a type with two models, leaving the other state fields at their
 * defaults; the type field shows "Modern" and the model field is empty.
 */
@Preview
@Composable
fun ChildSeatAddScreenContentPreview() {
    AppTheme {
        ChildSeatAddScreenContent(
            onClose = {},
            state = ChildSeatAddState(
                childSeatIdText = "123",
                selectedType = ChildSeatType(
                    type = "Modern",
                    models = listOf(
                        ChildSeatModel(
                            id = 0,
                            name = "Global"
                        ),
                        ChildSeatModel(
                            id = 1,
                            name = "Saturno"
                        )
                    )
                )
            ),
            onEvent = {},
            onAddToStock = {}
        )
    }
}
