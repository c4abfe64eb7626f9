/*
 * Renders a scrollable child-seat maintenance screen from a MaintenanceState held by
 * MaintenanceViewModel: an info grid, selectable cleaning codes, a note, photos and action buttons
 * gated by state flags. MaintenanceScreen pushes the incoming response into the view model, then
 * hands its state and callbacks to the stateless MaintenanceScreenContent. User input flows back
 * either as MaintenanceEvent values through onEvent or as direct view-model calls. The remove
 * confirmation sheet lives outside the content and appears only while state.isRemoveSheetOpen is
 * true; the content's remove button sets that flag and the sheet's close paths clear it.
 */
package com.rendalix.fragments.childseats.maintenance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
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
import com.rendalix.compose.components.SectionLabel
import com.rendalix.compose.components.SpacerHorizontal
import com.rendalix.compose.components.WarningView
import com.rendalix.compose.components.button.DefaultTextButton
import com.rendalix.compose.components.modal_bottom_sheet.InfoModalBottomSheet
import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.compose.components.photogrid.PhotosSection
import com.rendalix.compose.components.sections.NoteSection
import com.rendalix.compose.style.button.negativeTextButtonColors
import com.rendalix.compose.style.button.positiveTextButtonColors
import com.rendalix.compose.style.button.transparentTextButtonColors
import com.rendalix.compose.theme.AppColors
import com.rendalix.compose.theme.AppTheme
import com.rendalix.fragments.childseats.ChildSeatHeader
import com.rendalix.fragments.childseats.ChildSeatInfoGrid
import com.rendalix.fragments.childseats.ChildSeatInfoModel
import com.rendalix.fragments.childseats.ChildSeatScreen
import com.rendalix.repositories.api.response.childseat.ChildSeatResponse
import com.rendalix.views.WarningType

import kotlinx.coroutines.launch

@Composable
fun MaintenanceScreen(
    onClose: () -> Unit,
    response: ChildSeatResponse?,
    vm: MaintenanceViewModel
) {
    // Keyed on response, so setChildSeatData runs on first composition and again only when a
    // response unequal to the previous one arrives, not on every recomposition.
    LaunchedEffect(response) {
        vm.setChildSeatData(response)
    }

    // Passing method references instead of the view model keeps the content composable stateless,
    // which is what lets the preview below drive it with plain lambdas.
    MaintenanceScreenContent(
        onClose = onClose,
        state = vm.state,
        onEvent = vm::onEvent,
        onPutOnStock = vm::putOnStock,
        onForceRent = vm::forceRent
    )

    // The sheet enters and leaves composition purely through this flag, so both opening and
    // closing must go through MaintenanceEvent.IsRemoveSheetOpenChanged.
    if (vm.state.isRemoveSheetOpen) {
        RemoveModalBottomSheet(
            onRemoveFromStock = vm::removeFromStock,
            onCloseSheet = { vm.onEvent(MaintenanceEvent.IsRemoveSheetOpenChanged(false)) }
        )
    }
}

/**
 * Draws everything from state alone and reports changes outward; it holds no state of its own
 * besides scroll position.
 */
@Composable
fun MaintenanceScreenContent(
    onClose: () -> Unit,
    state: MaintenanceState,
    onEvent: (MaintenanceEvent) -> Unit,
    onPutOnStock: () -> Unit,
    onForceRent: () -> Unit,
) {
    ChildSeatScreen(onClose = onClose) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 12.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ChildSeatHeader(stringResource(R.string.maintenance), AppColors.grey10)
            SpacerHorizontal(height = 8.dp)

            ChildSeatInfoGrid(model = state.infoModel)

            CleaningCodesSection(state = state, onEvent = onEvent)
            NoteSection(
                checked = state.noteChecked,
                text = state.noteText,
                onCheckedChange = { onEvent(MaintenanceEvent.NoteCheckedChanged(it)) },
                onTextChange = { onEvent(MaintenanceEvent.NoteTextChanged(it)) }
            )

            PhotosSection(photoSession = state.photoSession)

            // The three action flags are checked independently, so any combination of the buttons
            // can appear together.
            if (state.canPutOnStock) {
                SpacerHorizontal(height = 8.dp)
                DefaultTextButton(
                    text = stringResource(R.string.put_on_stock),
                    modifier = Modifier.fillMaxWidth(),
                    colors = positiveTextButtonColors(),
                    onClick = onPutOnStock
                )
            }

            if (state.canForceRent) {
                SpacerHorizontal(height = 8.dp)
                DefaultTextButton(
                    text = stringResource(R.string.force_rent),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onForceRent
                )
            }

            // This button does not remove anything; it only opens the confirmation sheet through
            // an event.
            if (state.canRemove) {
                SpacerHorizontal(height = 8.dp)
                DefaultTextButton(
                    text = stringResource(R.string.remove_from_stock),
                    modifier = Modifier.fillMaxWidth(),
                    colors = negativeTextButtonColors(),
                    onClick = { onEvent(MaintenanceEvent.IsRemoveSheetOpenChanged(true)) }
                )
            }

            // Shown only when all three actions are denied; the message is the permission string
            // filled with the lowercased put-on-stock label.
            if (!state.canPutOnStock && !state.canForceRent && !state.canRemove) {
                SpacerHorizontal(height = 8.dp)
                WarningView(
                    message = stringResource(
                        R.string.you_havent_got_enough_permissions,
                        stringResource(R.string.put_on_stock).lowercase()
                    ),
                    warningType = WarningType.RED
                )
            }
        }
    }
}

@Composable
private fun CleaningCodesSection(
    state: MaintenanceState,
    onEvent: (MaintenanceEvent) -> Unit
) {
    // With no codes the section renders nothing at all, neither the label nor an empty card.
    if (state.cleaningCodes.isEmpty()) return

    SectionLabel(text = stringResource(R.string.cleaning_codes))
    DefaultCard {
        // Each checkbox's state comes from selectedIds, and its callback is remembered per onEvent
        // and code so the same lambda is reused across recompositions.
        state.cleaningCodes.forEachIndexed { i, code ->
            CheckboxWithLabel(
                modifier = Modifier.padding(horizontal = 12.dp),
                text = code.name,
                checked = state.selectedIds.contains(code.id),
                onCheckedChange = remember(onEvent, code) {
                    { checked ->
                        onEvent(
                            MaintenanceEvent.SelectedIdChanged(code.id, checked)
                        )
                    }
                }
            )
            // Draws dividers only between rows: with three codes, indices 0 and 1 get a divider
            // and index 2 does not.
            if (i != state.cleaningCodes.size - 1) DefaultDivider(12.dp)
        }
    }
}

@Composable
fun RemoveModalBottomSheet(
    onRemoveFromStock: () -> Unit,
    onCloseSheet: () -> Unit
) {
    // The scope and sheet state are remembered so the Cancel button can run the hide animation and
    // outlive a single recomposition.
    val scope = rememberCoroutineScope()
    val removeSheetState = rememberModalBottomSheetState()

    // Dismiss requests go straight to onCloseSheet, without the explicit hide animation that the
    // Cancel button runs.
    InfoModalBottomSheet(
        title = stringResource(R.string.confirmation_needed),
        description = stringResource(R.string.remove_child_seat_confirmation),
        onDismissRequest = onCloseSheet,
        state = removeSheetState
    ) {
        // Confirming only calls onRemoveFromStock; the sheet stays composed until something sets
        // isRemoveSheetOpen back to false.
        DefaultTextButton(
            text = stringResource(R.string.remove_from_stock),
            modifier = Modifier.fillMaxWidth(),
            colors = negativeTextButtonColors(),
            onClick = onRemoveFromStock,
        )

        SpacerHorizontal(height = 8.dp)

        DefaultTextButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.cancel),
            colors = transparentTextButtonColors(),
            onClick = remember(scope, removeSheetState, onCloseSheet) {
                {
                    // Animate the sheet away before closing it
                    scope.launch { removeSheetState.hide() }.invokeOnCompletion {
                        // invokeOnCompletion fires whether the hide finishes normally or is
                        // cancelled, so the open flag is cleared even if the animation is
                        // interrupted.
                        onCloseSheet.invoke()
                    }
                }
            }
        )
    }
}

@Preview
@Composable
private fun ChildSeatActionScreenContentPreview() {
    // Renders the content with a fixed sample state in which every cleaning code is selected and
    // the note is checked.
    AppTheme {
        MaintenanceScreenContent(
            onClose = {},
            state = MaintenanceState(
                photoSession = PhotoSession.empty,
                infoModel = ChildSeatInfoModel(
                    id = 1L,
                    type = "Title",
                    client = "managerName",
                    pid = "serialNumber",
                    lastUpdate = "10.10.22",
                    model = null,
                    site = null,
                ),
                cleaningCodes = SelectionMocks.cleaningCodes,
                selectedIds = SelectionMocks.cleaningCodes.map { it.id }.toSet(),
                noteChecked = true,
                noteText = "noteText"
            ),
            onEvent = {},
            onPutOnStock = {},
            onForceRent = {},
        )
    }
}
