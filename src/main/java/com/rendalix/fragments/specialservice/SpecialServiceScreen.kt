/*
 * Renders a special-service form for a vehicle and connects it to a view model.
 * SpecialServiceScreen passes the view model's state and handlers into the stateless
 * SpecialServiceScreenContent. It also shows an error bottom sheet while state.isServicesSheetOpen
 * is true. The content shows service codes as checkboxes, a note section, photos and a done
 * button. Checkbox and note changes are sent as SpecialServiceEvent values through eventAction,
 * and the done button calls submitAction. Two previews render the content with five codes and with
 * none.
 */
package com.rendalix.fragments.specialservice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rendalix.R
import com.rendalix.ServiceCode
import com.rendalix.compose.components.CheckboxWithLabel
import com.rendalix.compose.components.DefaultCard
import com.rendalix.compose.components.DefaultDivider
import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.repositories.api.response.VehicleEntity
import com.rendalix.compose.components.SectionLabel
import com.rendalix.compose.components.SpacerHorizontal
import com.rendalix.compose.components.WarningView
import com.rendalix.compose.components.button.DefaultTextButton
import com.rendalix.compose.components.modal_bottom_sheet.ErrorModalBottomSheet
import com.rendalix.compose.components.photogrid.PhotosSection
import com.rendalix.compose.components.sections.NoteSection
import com.rendalix.compose.theme.AppTheme
import com.rendalix.fragments.services.ServiceScreen
import com.rendalix.views.WarningType
import kotlinx.coroutines.launch

/**
 * Reads specialServiceViewModel.state on each recomposition, so the content and the sheet follow
 * whatever the view model currently holds.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SpecialServiceScreen(
    specialServiceViewModel: SpecialServiceViewModel,
    backAction: () -> Unit
) {
    // The scope and sheet state are remembered across recompositions, so the dismiss lambda can
    // run the hide animation on the same sheet instance.
    val coroutineScope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState()

    SpecialServiceScreenContent(
        state = specialServiceViewModel.state,
        backAction = backAction,
        eventAction = specialServiceViewModel::onEvent,
        submitAction = specialServiceViewModel::onSubmit
    )

    // The sheet is composed only while this flag is true, so closing it means sending
    // IsServicesSheetOpenChanged(false).
    if (specialServiceViewModel.state.isServicesSheetOpen) {
        val text = stringResource(R.string.at_least_one_service_checked_required)
        // Hides the sheet first and clears the flag only in invokeOnCompletion. Clearing it first
        // would drop the sheet from composition before it finishes hiding. invokeOnCompletion also
        // runs if the hide is cancelled, so the flag is still cleared.
        val onDismissAction: () -> Unit = remember(coroutineScope, sheetState, specialServiceViewModel, ) {
            {
                coroutineScope
                    .launch { sheetState.hide() }
                    .invokeOnCompletion {
                        specialServiceViewModel.onEvent(
                            SpecialServiceEvent.IsServicesSheetOpenChanged(false)
                        )
                    }
            }
        }

        // The OK button clears the flag directly, without the hide animation, so the sheet simply
        // leaves composition.
        val onOkClick = remember(specialServiceViewModel) {
            {
                specialServiceViewModel.onEvent(
                    SpecialServiceEvent.IsServicesSheetOpenChanged(false)
                )
            }
        }

        ErrorModalBottomSheet(
            title = text,
            onDismissRequest = onDismissAction,
            onActionButtonClick = onOkClick,
            sheetState = sheetState
        )
    }
}

/**
 * Holds no state of its own: everything comes from state and leaves through the three lambdas,
 * which is why the previews can pass a plain state and no-op callbacks.
 */
@Composable
fun SpecialServiceScreenContent(
    state: SpecialServiceState,
    backAction: () -> Unit,
    eventAction: (SpecialServiceEvent) -> Unit,
    submitAction: () -> Unit
) {
    ServiceScreen(
        titleResId = R.string.special_service,
        vehicle = state.vehicle,
        backAction = backAction,
    ) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(start = 12.dp, end = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // it is the padding ServiceScreen gives its content. This spacer and the one at the
            // end offset the scrolling column by that top and bottom padding.
            Spacer(modifier = Modifier.height(it.calculateTopPadding()))

            SectionLabel(text = stringResource(R.string.service_code))
            DefaultCard {
                // An empty code list shows a yellow warning instead of checkboxes.
                if (state.serviceCodes.isNotEmpty()) {
                    // A row is checked when selectedIds contains its id. For example, selectedIds
                    // = {1, 3} checks only Code #1 and Code #3.
                    state.serviceCodes.forEachIndexed { index: Int, serviceCode: ServiceCode ->
                        CheckboxWithLabel(
                            text = serviceCode.name,
                            checked = state.selectedIds.contains(serviceCode.id),
                            onCheckedChange = remember(eventAction, serviceCode) {
                                { eventAction(SpecialServiceEvent.SelectedIdChanged(serviceCode.id, it)) }
                            },
                            modifier = Modifier.padding(horizontal = 12.dp),
                        )
                        // Draws a divider only between rows. With five codes, indices 0 to 3 get
                        // one and index 4 does not, giving four dividers.
                        if (index != state.serviceCodes.size - 1) {
                            DefaultDivider(12.dp)
                        }
                    }
                } else {
                    WarningView(
                        stringResource(R.string.no_service_codes),
                        warningType = WarningType.YELLOW
                    )
                }
            }
            // The note's checked flag and text live in state, and each change goes back as an
            // event.
            NoteSection(
                checked = state.noteChecked,
                text = state.noteText,
                onCheckedChange = remember(eventAction) { { eventAction(SpecialServiceEvent.NoteCheckedChanged(it)) } },
                onTextChange = remember(eventAction) { { eventAction(SpecialServiceEvent.NoteTextChanged(it)) } }
            )

            PhotosSection(
                photoSession = state.photoSession
            )

            SpacerHorizontal(8.dp)
            // Done only calls submitAction; nothing here checks the selection before calling it.
            DefaultTextButton(
                text = stringResource(R.string.done),
                onClick = remember(submitAction) { { submitAction() } },
                modifier = Modifier.fillMaxWidth()

            )

            Spacer(modifier = Modifier.height(it.calculateBottomPadding()))
        }
    }
}

@Preview
@Composable
fun SpecialServiceScreenContentPreview1() {
    AppTheme {
        // Five codes with none selected, so every checkbox starts unchecked and four dividers
        // appear.
        SpecialServiceScreenContent(
            state = SpecialServiceState(
                isServicesSheetOpen = false,
                serviceCodes = listOf(
                    ServiceCode(id = 0, name = "Code #0"),
                    ServiceCode(id = 1, name = "Code #1"),
                    ServiceCode(id = 2, name = "Code #2"),
                    ServiceCode(id = 3, name = "Code #3"),
                    ServiceCode(id = 4, name = "Code #4"),
                ),
                selectedIds = setOf(),
                vehicle = VehicleEntity.mocked,
                photoSession = PhotoSession.mocked,
            ),
            backAction = {},
            eventAction = {},
            submitAction = {},
        )
    }
}

@Preview
@Composable
fun SpecialServiceScreenContentPreview2() {
    AppTheme {
        // An empty code list, which exercises the warning branch in the service code card.
        SpecialServiceScreenContent(
            state = SpecialServiceState(
                isServicesSheetOpen = false,
                serviceCodes = listOf(),
                selectedIds = setOf(),
                vehicle = VehicleEntity.mocked,
                photoSession = PhotoSession.mocked,
            ),
            backAction = {},
            eventAction = {},
            submitAction = {}
        )
    }
}
