/*
 * Shows a child seat that is currently rented and connects it to its view model. RentedScreen
 * passes each new response into the view model, then gives its state and callbacks to
 * RentedScreenContent. RentedScreenContent holds no state of its own and draws everything from
 * RentedState. User input goes back as RentedEvent values or as the finish and force-maintain
 * actions. Permission flags in the state decide which action buttons appear, and a red warning
 * appears when neither is allowed.
 */
package com.rendalix.fragments.childseats.rented

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rendalix.R
import com.rendalix.compose.components.CheckboxWithLabel
import com.rendalix.compose.components.DefaultCard
import com.rendalix.compose.components.SectionLabel
import com.rendalix.compose.components.SpacerHorizontal
import com.rendalix.compose.components.WarningView
import com.rendalix.compose.components.button.DefaultTextButton
import com.rendalix.compose.components.photogrid.PhotosSection
import com.rendalix.compose.components.sections.NoteSection
import com.rendalix.compose.style.button.positiveTextButtonColors
import com.rendalix.compose.theme.AppColors
import com.rendalix.compose.theme.AppTheme
import com.rendalix.fragments.childseats.ChildSeatHeader
import com.rendalix.fragments.childseats.ChildSeatInfoGrid
import com.rendalix.fragments.childseats.ChildSeatScreen
import com.rendalix.repositories.api.response.childseat.ChildSeatResponse
import com.rendalix.views.WarningType

@Composable
fun RentedScreen(
    onClose: () -> Unit,
    response: ChildSeatResponse?,
    vm: RentedViewModel
) {
    // The effect is keyed on response, so setChildSeatData runs on first composition and again
    // only when an unequal response arrives, not on every recomposition; a null response is passed
    // through unchanged.
    LaunchedEffect(response) { vm.setChildSeatData(response) }
    // Passing method references instead of the view model means the content composable can be
    // driven by plain lambdas and a hand-built state.
    RentedScreenContent(
        onClose = onClose,
        state = vm.state,
        onEvent = vm::onEvent,
        onFinishRent = vm::finishRent,
        onForceMaintain = vm::forceMaintain
    )
}

@Composable
fun RentedScreenContent(
    onClose: () -> Unit,
    state: RentedState,
    onEvent: (RentedEvent) -> Unit,
    onFinishRent: () -> Unit,
    onForceMaintain: () -> Unit
) {
    // One gap value is reused after the header and before each button or warning, keeping vertical
    // rhythm consistent.
    val spacing = 8.dp
    ChildSeatScreen(onClose = onClose) {
        // Padding comes after verticalScroll in the chain, so it applies inside the scrolling
        // content rather than around a fixed viewport.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 12.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ChildSeatHeader(stringResource(R.string.rented), AppColors.blue)
            SpacerHorizontal(spacing)
            ChildSeatInfoGrid(model = state.infoModel)
            // The rented label is passed as the format argument of item_details, so the section
            // title reuses that translated word.
            SectionLabel(stringResource(R.string.item_details,stringResource(R.string.rented)))
            DefaultCard {
                CheckboxWithLabel(
                    text = stringResource(R.string.returned_after_hours),
                    checked = state.returnedAfterHoursChecked,
                    modifier = Modifier.padding(horizontal = 12.dp),
                    onCheckedChange = { onEvent(RentedEvent.ReturnedAfterHoursCheckedChanged(it)) }
                )
            }
            NoteSection(
                checked = state.noteChecked,
                text = state.noteText,
                onCheckedChange = { onEvent(RentedEvent.NoteCheckedChanged(it)) },
                onTextChange = { onEvent(RentedEvent.NoteTextChanged(it)) }
            )
            PhotosSection(state.photoSession)
            // Both buttons can appear together, because each is guarded only by its own permission
            // flag.
            if (state.canFinishRent) {
                SpacerHorizontal(spacing)
                DefaultTextButton(
                    text = stringResource(R.string.finish_rent),
                    onClick = onFinishRent,
                    modifier = Modifier.fillMaxWidth(),
                    colors = positiveTextButtonColors()
                )
            }
            if (state.canForceMaintain) {
                SpacerHorizontal(spacing)
                DefaultTextButton(
                    text = stringResource(R.string.force_maintain),
                    onClick = onForceMaintain,
                    modifier = Modifier.fillMaxWidth()
                )
            }
            // The warning is the fallback when neither flag is set; it inserts the lowercased
            // finish_rent label into the permission message.
            if(!state.canFinishRent && !state.canForceMaintain){
                SpacerHorizontal(spacing)
                WarningView(
                    message = stringResource(R.string.you_havent_got_enough_permissions, stringResource(R.string.finish_rent).lowercase()),
                    warningType = WarningType.RED
                )
            }

        }
    }
}

@Preview
@Composable
fun ChildSeatActionScreenContentPreview() {
    AppTheme {  }
}
