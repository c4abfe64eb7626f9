/*
 * Builds the Compose screen for parking a vehicle, driven by a ParkViewModel. ParkScreen passes
 * the view model's state, form and submit handler into the stateless ParkScreenContent. It then
 * layers two optional bottom sheets on top: a mileage confirmation sheet and a level picker.
 * Answers from the mileage sheet go back to the view model as ParkEvent values through onEvent.
 * Because ParkScreenContent takes only plain values and callbacks, the preview at the end can
 * render it without a view model.
 */
package com.rendalix.fragments.services.park

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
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
import com.rendalix.compose.components.SpacerVertical
import com.rendalix.compose.components.button.DefaultTextButton
import com.rendalix.compose.components.input.NumberTextField
import com.rendalix.compose.components.input.SelectableField
import com.rendalix.compose.components.modal_bottom_sheet.ConfirmationModalBottomSheet
import com.rendalix.compose.components.modal_bottom_sheet.PickerModalBottomSheet
import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.compose.components.photogrid.PhotosSection
import com.rendalix.compose.components.sections.NoteSection
import com.rendalix.compose.style.button.greyTextButtonColors
import com.rendalix.compose.style.text.body3TextStyle
import com.rendalix.compose.theme.AppColors
import com.rendalix.compose.theme.AppTheme
import com.rendalix.fragments.services.ServiceScreen
import com.rendalix.test.ServiceType
import com.rendalix.test.titleResId

@Composable
fun ParkScreen(
    parkViewModel: ParkViewModel,
    backAction: () -> Unit,
    onScanClick: () -> Unit,
    serviceType: ServiceType
) {
    val title = serviceType.titleResId
    ParkScreenContent(
        title,
        parkViewModel.state,
        parkViewModel.form,
        backAction,
        parkViewModel::onSubmit,
        onScanClick
    )

    // The error list is copied before removing the confirmed ones, so the state's own list is
    // never changed. Only the first unconfirmed error gets a sheet, one at a time. For example,
    // errors [A, B] with confirmed [A] leave [B], so B is shown. When every error is confirmed or
    // the list is empty, no sheet is composed. The mileage falls back to 0 when state.vehicle is
    // null.
    parkViewModel.state.mileageErrors.toMutableList().apply {
        removeAll(parkViewModel.state.mileageErrorsConfirmed)
    }.firstOrNull()?.let { error ->
        MileageModalBottomSheet(
            eventAction = parkViewModel::onEvent,
            mileageError = error,
            mileage = parkViewModel.state.vehicle?.mileage ?: 0
        )
    }

    // The level picker stays composed as long as the form's levelSelector reports showSelector as
    // true. Any change that clears that flag removes the sheet on the next recomposition.
    if (parkViewModel.form.levelSelector.showSelector) {
        PickerModalBottomSheet(parkViewModel.form.levelSelector)
    }
}

@Composable
fun MileageModalBottomSheet(
    eventAction: (ParkEvent) -> Unit,
    mileageError: MileageError,
    mileage: Int
) {
    val confirmationNeeded = stringResource(id = R.string.confirmation_needed)

    // Only LOWER_THAN_BEFORE passes the current mileage as a format argument to its message. Every
    // other error uses its resource string unformatted.
    val errorMessageText = when (mileageError) {
        MileageError.LOWER_THAN_BEFORE -> stringResource(mileageError.errorMessageResId, mileage)
        else -> stringResource(mileageError.errorMessageResId)
    }
    // Accepting confirms only this specific error, which lets ParkScreen move on to the next
    // unconfirmed one.
    val confirmAction = { eventAction(ParkEvent.ConfirmMileageError(mileageError)) }
    // Cancelling and dismissing the sheet send the same ResetMileageErrors event, so swiping the
    // sheet away counts as a cancel.
    val onCancel = { eventAction(ParkEvent.ResetMileageErrors) }

    ConfirmationModalBottomSheet(
        onAccept = confirmAction,
        onCancel = onCancel,
        description = errorMessageText,
        title = confirmationNeeded,
        onDismissRequest = onCancel
    )
}

@Composable
fun ParkScreenContent(
    @StringRes title: Int,
    state: ParkState,
    form: ParkForm,
    backAction: () -> Unit,
    submitAction: () -> Unit,
    onScanClick: () -> Unit
) {
    // ServiceScreen supplies the scaffold padding. It is applied as spacers at the top and bottom
    // of the column rather than as a modifier, so that space scrolls together with the content.
    // imePadding comes before verticalScroll, which shrinks the scrollable area while the keyboard
    // is open.
    ServiceScreen(title, state.vehicle, backAction) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 12.dp)
                .imePadding()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(Modifier.height(padding.calculateTopPadding()))

            // The park string is substituted into the item_details format string to build this
            // label.
            SectionLabel(
                text = stringResource(id = R.string.item_details, stringResource(id = R.string.park)),
            )
            ParkDetailsSection(form = form, onScanClick = onScanClick)

            SectionLabel(text = stringResource(id = R.string.vehicle))
            ParkVehicleSection(form = form)
            NoteSection(state = form.noteSectionState)
            PhotosSection(photoSession = state.photoSession)

            SpacerHorizontal(8.dp)
            DefaultTextButton(
                onClick = submitAction,
                text = stringResource(id = R.string.done),
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(Modifier.height(16.dp))
            Spacer(Modifier.height(padding.calculateBottomPadding()))
        }
    }
}

@Composable
private fun ParkDetailsSection(form: ParkForm, onScanClick: () -> Unit) {
    // The focus manager backs the keyboard's Next action, which moves focus to the next field
    // below.
    val focusManager = LocalFocusManager.current
    // This copies the shared body3 style with the colour changed to grey4, leaving the shared
    // style itself untouched.
    val body3TextStyle = body3TextStyle().copy(color = AppColors.grey4)

    DefaultCard {
        Column(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = stringResource(id = R.string.specify_where_the_car_was_parked), style = body3TextStyle)
            SpacerHorizontal(8.dp)
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The weight of 1f gives the bay number field all the width the scan button does
                // not use. Next on the keyboard moves focus downward from this field.
                NumberTextField(
                    validatable = form.bayNumberText,
                    labelText = stringResource(id = R.string.place_number),
                    modifier = Modifier.weight(1f),
                    actions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
                    options = KeyboardOptions(autoCorrectEnabled = false, imeAction = ImeAction.Next),
                )
                SpacerVertical(8.dp)
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    SpacerHorizontal(8.dp)
                    DefaultTextButton(
                        text = stringResource(id = R.string.scan),
                        onClick = onScanClick,
                        iconResId = R.drawable.scan,
                        enabled = true,
                        colors = greyTextButtonColors(),
                        contentPadding = PaddingValues(horizontal = 20.dp)
                    )
                }
            }
            SpacerHorizontal(2.dp)
            // This field shares form.levelSelector with the PickerModalBottomSheet that ParkScreen
            // composes whenever showSelector is true.
            SelectableField(form.levelSelector)
        }
    }
}

@Composable
private fun ParkVehicleSection(form: ParkForm) {
    val focusManager = LocalFocusManager.current
    DefaultCard {
        // The keyboard shows Next only when the note section is checked, and Done otherwise. The
        // onNext focus move therefore only runs while a note is enabled. The trailing "km" label
        // is a fixed string, not a resource.
        NumberTextField(
            validatable = form.mileageText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, end = 12.dp, top = 8.dp, bottom = 12.dp),
            labelText = stringResource(id = R.string.mileage),
            actions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            options = KeyboardOptions(
                autoCorrectEnabled = false,
                imeAction = if (form.noteSectionState.checked) ImeAction.Next else ImeAction.Done
            ),
            trailingIcon = { Text(text = "km") }
        )
    }
}

@Composable
@Preview
fun ParkScreenContentPreview() {
    AppTheme {
        // The preview uses a mocked PhotoSession, a default ParkForm and no-op callbacks. This
        // lets the layout render with no view model and no navigation.
        ParkScreenContent(title = ServiceType.PARK.titleResId, state = ParkState(PhotoSession.mocked), form = ParkForm(),
            backAction = {}, submitAction = {}, onScanClick = {})
    }
}
