/*
 * Builds the Compose screen for entering a custom service: client and service-code pickers, an
 * amount field, a note section, photos and a submit button. The view-model overload reads state
 * and form from the view model and passes its clearErrors, refresh and submit methods down as
 * callbacks. The stateless overload wraps the content in a Scaffold with a back-arrow top bar and
 * hands the loading flag and error to Screen. The content reads the form's selectors to decide
 * which picker sheets to show, and reads the note section's checked flag to choose the amount
 * field's keyboard action.
 */
package com.rendalix.fragments.customservice

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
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
import com.rendalix.compose.components.DefaultDivider
import com.rendalix.compose.components.DefaultTopAppBar
import com.rendalix.compose.components.SectionLabel
import com.rendalix.compose.components.SpacerHorizontal
import com.rendalix.compose.components.button.DefaultIconButton
import com.rendalix.compose.components.button.DefaultTextButton
import com.rendalix.compose.components.input.NumberTextField
import com.rendalix.compose.components.input.SelectableField
import com.rendalix.compose.components.modal_bottom_sheet.PickerModalBottomSheet
import com.rendalix.compose.components.photogrid.PhotosSection
import com.rendalix.compose.components.screen.Screen
import com.rendalix.compose.components.sections.NoteSection
import com.rendalix.compose.theme.AppTheme

@Composable
fun CustomServiceScreen(
    onBack: () -> Unit,
    customServiceViewModel: CustomServiceViewModel
) {
    // The stateless overload takes only plain values and callbacks, so it can be driven by any
    // CustomServiceState and CustomServiceForm without a view model.
    CustomServiceScreen(
        state = customServiceViewModel.state,
        form = customServiceViewModel.form,
        onBack = onBack,
        onClearErrorRequest = customServiceViewModel::clearErrors,
        onRefreshRequest = customServiceViewModel::refresh,
        onSubmit = customServiceViewModel::submit
    )
}

@Composable
fun CustomServiceScreen(
    state: CustomServiceState,
    form: CustomServiceForm,
    onBack: () -> Unit,
    onClearErrorRequest: () -> Unit,
    onRefreshRequest: () -> Unit,
    onSubmit: () -> Unit
) {
    // The Scaffold's content lambda receives its inner padding as values; that padding is
    // forwarded to the content instead of being applied here.
    Scaffold(
        topBar = {
            DefaultTopAppBar(
                title = stringResource(R.string.custom_service),
                navigationIcon = {
                    DefaultIconButton(
                        vectorResId = R.drawable.ic_arrow_left,
                        onClick = onBack
                    )
                }
            )
        }
    ) { values ->
        Screen(
            isLoading = state.isLoading,
            throwable = state.error,
            onRefresh = onRefreshRequest,
            onClearErrorRequest = onClearErrorRequest
        ) {
            // The content is composed inside Screen, which also receives the loading flag, the
            // error and the refresh and clear-error callbacks.
            CustomServiceScreenContent(
                state = state,
                form = form,
                onSubmit = onSubmit,
                values = values
            )
        }
    }
}

@Composable
fun CustomServiceScreenContent(
    state: CustomServiceState,
    form: CustomServiceForm,
    onSubmit: () -> Unit,
    values: PaddingValues = PaddingValues(0.dp)
) {
    // Captured here so the amount field's Next action can move focus down the column.
    val focusManager = LocalFocusManager.current

    // padding(values) comes before verticalScroll, so the Scaffold inset stays fixed outside the
    // scrolling area. The 12/12/16 dp padding comes after it, so that padding scrolls with the
    // content.
    Column(
        modifier = Modifier
            .padding(values)
            .verticalScroll(rememberScrollState())
            .padding(start = 12.dp, end = 12.dp, bottom = 16.dp)
    ) {
        // Service  creator
        SectionLabel(text = stringResource(R.string.custom_service))
        DefaultCard {
            // Clients selection
            Column(
                modifier = Modifier
                    .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 12.dp)
            ) {
                // Each SelectableField gets the selector object from the form. The same object is
                // passed to PickerModalBottomSheet below when its showSelector flag is true.
                SelectableField(selector = form.clientSelector)
                SpacerHorizontal(height = 2.dp)
                SelectableField(selector = form.serviceCodeSelector)
            }

            // divider
            SpacerHorizontal(4.dp)
            DefaultDivider(12.dp)

            Box(
                modifier = Modifier
                    .padding(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 12.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Amount
                NumberTextField(
                    modifier = Modifier.fillMaxWidth(),
                    validatable = form.amount,
                    labelText = stringResource(R.string.added_amount),
                    decimals = 2,
                    actions = KeyboardActions(
                        onNext = { focusManager.moveFocus(FocusDirection.Down) }
                    ),
                    options = KeyboardOptions(
                        autoCorrectEnabled = false,
                        imeAction = when (form.noteSection.checked) {
                            // With the note section unchecked the keyboard shows Done. With it
                            // checked the keyboard shows Next, and the onNext handler above moves
                            // focus down.
                            false -> ImeAction.Done
                            true -> ImeAction.Next
                        }
                    )
                )
            }
        }

        // Note
        NoteSection(form.noteSection)

        // Photos are read from the screen state, not from the form.
        PhotosSection(state.photoSession)

        SpacerHorizontal(8.dp)

        // The button passes onSubmit through as-is, and nothing in this screen checks the form
        // before calling it.
        DefaultTextButton(
            text = stringResource(R.string.done),
            onClick = onSubmit,
            modifier = Modifier.fillMaxWidth()
        )

        // Each sheet is composed only while its own selector's showSelector flag is true. The two
        // checks are independent, so if both flags were true, both sheets would be composed.
        if (form.serviceCodeSelector.showSelector) {
            PickerModalBottomSheet(state = form.serviceCodeSelector)
        }
        if (form.clientSelector.showSelector) {
            PickerModalBottomSheet(state = form.clientSelector)
        }
    }
}

@Composable
@Preview
fun CustomServiceScreenContentPreview() {
    AppTheme {
    }
}
