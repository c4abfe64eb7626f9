/*
 * Shows the in-warehouse child seat screen in Jetpack Compose, with a move action.
 * InWarehouseScreen passes the incoming response to the view model and draws the content from the
 * model's state and form. It also adds a picker bottom sheet for the site or client selector
 * whenever that selector's showSelector flag is set. InWarehouseScreenContent takes no view model,
 * only plain state, form and a callback. Its last element is either a move button wired to vm.move
 * or a red permission warning, chosen by state.canMove.
 */
package com.rendalix.fragments.childseats.in_warehouse

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import com.rendalix.compose.components.DefaultCard
import com.rendalix.compose.components.SectionLabel
import com.rendalix.compose.components.SpacerHorizontal
import com.rendalix.compose.components.WarningView
import com.rendalix.compose.components.button.DefaultTextButton
import com.rendalix.compose.components.input.SelectableField
import com.rendalix.compose.components.modal_bottom_sheet.PickerModalBottomSheet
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
@Preview
fun ChildSeatActionScreenContentPreview() {
    AppTheme {

    }
}

@Composable
fun InWarehouseScreen(
    onClose: () -> Unit,
    response: ChildSeatResponse?,
    vm: InWarehouseViewModel,
) {
    // Keyed on response, so the effect runs on first composition and again only when a different
    // response arrives; a null response is passed through too.
    LaunchedEffect(response) {
        vm.setChildSeatData(response)
    }

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        val state = vm.state
        val form = vm.form

        // The view model's move method is passed as a function reference, so the content only sees
        // a plain callback.
        InWarehouseScreenContent(onClose, state, form, onMove = vm::move)

        // The two flag checks are independent, so both sheets can be requested in the same
        // composition; they come after the content inside the Box, which draws later children
        // above earlier ones.
        if (vm.form.siteSelector.showSelector) {
            PickerModalBottomSheet(vm.form.siteSelector)
        }

        if (vm.form.clientSelector.showSelector) {
            PickerModalBottomSheet(vm.form.clientSelector)
        }
    }
}

@Composable
fun InWarehouseScreenContent(
    onClose: () -> Unit,
    state: InWarehouseState,
    form: InWarehouseForm,
    onMove: () -> Unit
) {
    ChildSeatScreen(onClose) {
        // Padding is applied after verticalScroll, so the 12/16 dp insets scroll along with the
        // content.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 12.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // One gap value keeps the space below the header equal to the space above the action
            // area.
            val spacing = 8.dp

            ChildSeatHeader(
                stringResource(R.string.in_warehouse),
                AppColors.green100
            )

            SpacerHorizontal(spacing)

            ChildSeatInfoGrid(state.infoModel)

            // The item_details string is formatted with the localized move word as its argument.
            SectionLabel(stringResource(R.string.item_details, stringResource(R.string.move)))

            DefaultCard {
                Column(
                    modifier = Modifier.padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    SelectableField(form.siteSelector)

                    SpacerHorizontal(2.dp)

                    SelectableField(form.clientSelector)
                }
            }

            NoteSection(form.noteSectionState)

            PhotosSection(state.photoSession)

            SpacerHorizontal(spacing)

            // Without permission the warning reuses the move word, lowercased with Kotlin's
            // locale-invariant lowercase(), inside the permission message.
            if (state.canMove) {
                DefaultTextButton(
                    text = stringResource(R.string.move),
                    onClick = onMove,
                    modifier = Modifier.fillMaxWidth(),
                    colors = positiveTextButtonColors()
                )
            } else {
                WarningView(
                    stringResource(
                        R.string.you_havent_got_enough_permissions,
                        stringResource(R.string.move).lowercase()
                    ),
                    WarningType.RED
                )
            }
        }
    }
}
