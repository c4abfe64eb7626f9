/*
 * Renders the fuel step of a check-in as a scrollable form for mileage, fuel or battery level,
 * AdBlue and receipt checkboxes and photos, all read from the view model's FuelState. The entry
 * composable draws the form and, while any mileage error in the state is not yet confirmed, layers
 * a confirmation bottom sheet over it. The sheet reports back only through FuelEvent callbacks:
 * accepting confirms the shown error, and cancelling or dismissing sends a reset. Which error is
 * shown is recomputed on each recomposition, so errors surface one at a time in list order.
 */
package com.rendalix.fragments.check_in.fuel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rendalix.R
import com.rendalix.compose.components.CheckboxWithLabel
import com.rendalix.compose.components.DefaultCard
import com.rendalix.compose.components.DefaultDivider
import com.rendalix.compose.components.DefaultSlider
import com.rendalix.compose.components.SectionLabel
import com.rendalix.compose.components.grid.GridTextComponent
import com.rendalix.compose.components.input.NumberTextField
import com.rendalix.compose.components.modal_bottom_sheet.ConfirmationModalBottomSheet
import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.compose.components.photogrid.PhotosSection
import com.rendalix.compose.theme.AppColors
import com.rendalix.compose.theme.AppTheme
import com.rendalix.compose.theme.AppTypography
import com.rendalix.fragments.services.park.MileageError
import com.rendalix.test.FuelType
import com.rendalix.test.form_lib.getString
import com.rendalix.test.form_lib.getText

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CheckInStepFuelScreen(checkInStepFuelViewModel: CheckInStepFuelViewModel) {
    val scope = rememberCoroutineScope()
    val mileageErrorSheetState = rememberModalBottomSheetState()

    FuelScreenContent(checkInStepFuelViewModel.state)
    // Picks the first error in mileageErrors that is absent from mileageErrorsConfirmed. For
    // example, errors [A, B] with confirmed [A] shows B. The result is null when the list is empty
    // or every error is confirmed, and then no sheet is composed.
    val unconfirmedMileageErrors = checkInStepFuelViewModel.state.mileageErrors.firstOrNull { !checkInStepFuelViewModel.state.mileageErrorsConfirmed.contains(it) }
    unconfirmedMileageErrors?.let {
        // The mileage falls back to 0 when there is no vehicle; it is only used as the format
        // argument of the LOWER_THAN_BEFORE message.
        MileageModalBottomSheet(
            scope,
            mileageErrorSheetState,
            checkInStepFuelViewModel::onEvent,
            it,
            checkInStepFuelViewModel.state.vehicle?.mileage ?: 0
        )
    }
}

@Composable
fun FuelScreenContent(
    state: FuelState,
) {
    // Vertical scrolling combined with imePadding lets the mileage field be scrolled above the
    // on-screen keyboard instead of being covered by it.
    Column(
        modifier = Modifier
            .background(color = AppColors.grey1)
            .verticalScroll(rememberScrollState())
            .imePadding()
            .padding(start = 12.dp, end = 12.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SectionLabel(stringResource(R.string.item_details, stringResource(R.string.vehicle)))
        DefaultCard {
            // The fuel-type row and its divider appear only when the vehicle, its fuel type and
            // its display name are all non-null.
            state.vehicle?.fuelType?.displayName?.let {
                GridTextComponent(
                    data = mapOf(stringResource(R.string.fuel_type) to it.getString()),
                    modifier = Modifier.padding(12.dp)
                )
                DefaultDivider(12.dp)
            }
            // MILEAGE
            NumberTextField(
                value = state.form.mileage.value,
                labelText = stringResource(R.string.mileage),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 12.dp),
                onValueChange = state.form.mileage::update,
                supportingText = state.form.mileage.error?.getText(),
                trailingIcon = {
                    Text(
                        text = stringResource(R.string.km),
                        style = AppTypography.bodyBase.copy(color = AppColors.textPlaceHolderGrey1s),
                        modifier = Modifier.padding(end = 12.dp)
                    )
                },
            )
        }
        // FUEL
        SectionLabel(stringResource(R.string.item_details, stringResource(R.string.fueling)))
        DefaultCard {
            // Electric vehicles get the battery title and a percent label, and all others get tank
            // filling shown against fuelSteps. For example, value 3 with fuelSteps 8 reads "3 /
            // 8", while an electric value of 40 reads "40%". The same fuelSteps also sets the
            // slider's step count.
            DefaultSlider(
                title = if (state.vehicle?.fuelType == FuelType.Electric) stringResource(R.string.battery_level) else stringResource(R.string.tank_filling),
                value = state.form.fuel.value,
                onValueChange = state.form.fuel::update,
                modifier = Modifier.padding(16.dp),
                valueMapper = { value ->
                    if (state.vehicle?.fuelType == FuelType.Electric) "$value%" else "$value / ${state.fuelSteps}"
                },
                error = state.form.fuel.error?.getText(),
                steps = state.fuelSteps,
                pair = stringResource(R.string.empty).lowercase() to stringResource(R.string.full).lowercase(),
            )
            DefaultDivider(12.dp)
            //Adblue
            CheckboxWithLabel(
                text = stringResource(R.string.adblue_is_missing),
                checked = state.form.isAdblueChecked.value,
                onCheckedChange = { state.form.isAdblueChecked.update(it) },
                modifier = Modifier.padding(horizontal = 12.dp)
            )
            DefaultDivider(12.dp)
            //Recepisse
            CheckboxWithLabel(
                text = stringResource(R.string.fuel_receipt_available),
                checked = state.form.isReceiptChecked.value,
                onCheckedChange = { state.form.isReceiptChecked.update(it) },
                modifier = Modifier.padding(horizontal=12.dp)
            )
        }
        PhotosSection(photoSession = state.photoSession)
    }
}

/**
 * Uses a default FuelState with an empty photo session, so there is no vehicle: the fuel-type row
 * is hidden and the slider shows the tank filling title.
 */
@Preview
@Composable
fun FuelScreenContentPreview() {
    AppTheme {
        FuelScreenContent(
            state = FuelState(photoSession = PhotoSession.empty)
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MileageModalBottomSheet(
    scope: CoroutineScope,
    sheetState: SheetState,
    onEvent: (FuelEvent) -> Unit,
    mileageError: MileageError,
    mileage: Int,
) {
    val confirmationNeededString = stringResource(R.string.confirmation_needed)
    // Only LOWER_THAN_BEFORE formats its message with the current mileage; every other error uses
    // its string resource without arguments.
    val messageText = when (mileageError) {
        MileageError.LOWER_THAN_BEFORE -> stringResource(
            mileageError.errorMessageResId,
            mileage
        )

        else -> stringResource(mileageError.errorMessageResId)
    }

    // Accept confirms just this one error, while cancel sends ResetMileageErrors rather than a
    // confirmation.
    ConfirmationModalBottomSheet(
        description = messageText,
        onAccept = { onEvent(FuelEvent.ConfirmMileageError(mileageError)) },
        onCancel = { onEvent(FuelEvent.ResetMileageErrors) },
        title = confirmationNeededString,
        onDismissRequest = {
            scope.launch {
                // Dismissal first animates the sheet away, and the reset event is sent only
                // afterwards.
                sheetState.hide()
            }.invokeOnCompletion {
                // invokeOnCompletion runs whether hide finished or was cancelled, so a dismissal
                // always ends in a reset.
                onEvent(FuelEvent.ResetMileageErrors)
            }
        },
    )
}
