/*
 * Screen for the lost-property check-in step. It reads state from the view model and shows either
 * an empty placeholder or a card of found items with a photo section, and it opens a bottom sheet
 * for adding a new item. List and sheet actions go back to the view model as LostPropertyEvent
 * values through onEvent. Adding goes through addProperty instead, and its Boolean result decides
 * whether the sheet closes. The sheet's visibility follows state.isNewPropertySheetOpen: the
 * floating button sets it true, and a dismiss or a successful add sets it false.
 */
package com.rendalix.fragments.check_in.lost_property

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rendalix.R
import com.rendalix.compose.components.DefaultCard
import com.rendalix.compose.components.DefaultDivider
import com.rendalix.compose.components.EmptyState
import com.rendalix.compose.components.ListTile
import com.rendalix.compose.components.SectionLabel
import com.rendalix.compose.components.SpacerHorizontal
import com.rendalix.compose.components.SpacerVertical
import com.rendalix.compose.components.button.DefaultFloatingActionButton
import com.rendalix.compose.components.button.DefaultIconButton
import com.rendalix.compose.components.button.DefaultTextButton
import com.rendalix.compose.components.input.DefaultTextField
import com.rendalix.compose.components.modal_bottom_sheet.ModalBottomSheetWithTopAppBar
import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.compose.components.photogrid.PhotosSection
import com.rendalix.compose.style.button.greyTextButtonColors
import com.rendalix.compose.theme.AppColors
import com.rendalix.compose.theme.AppTheme
import com.rendalix.test.form_lib.getText

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 *
 * Lost Property
 *
 * Check-in step listing the found items and allowing new ones to be added
 *
 */

@Composable
fun CheckInStepLostPropertyScreen(checkInStepLostPropertyViewModel: CheckInStepLostPropertyViewModel) {
    // Remembered across recompositions and handed to the sheet so the hide animation, a suspend
    // call, can be launched from the Add button's plain click callback.
    val coroutineScope = rememberCoroutineScope()

    // With skipPartiallyExpanded false the sheet may also rest half-expanded instead of going
    // straight between hidden and full.
    val newItemSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = false,
    )

    Scaffold(
        floatingActionButton = {
            DefaultFloatingActionButton(
                onClick = { checkInStepLostPropertyViewModel.onEvent(LostPropertyEvent.IsNewPropertySheetOpenChanged(true)) },
            )
        },
        contentWindowInsets = WindowInsets(0.dp),
    ) { paddingValues ->

        Box(Modifier.padding(paddingValues = paddingValues),
            contentAlignment = Alignment.TopStart) {

            // The photo section lives only in the non-empty branch, so while no items are listed
            // no photos are shown either.
            if (checkInStepLostPropertyViewModel.state.properties.isEmpty()) {
                LostPropertyEmpty()
            } else {
                LostPropertyScreenContent(
                    state = checkInStepLostPropertyViewModel.state,
                    onEvent = checkInStepLostPropertyViewModel::onEvent
                )
            }

        }

    }

    // The sheet is composed only while this flag is true, so clearing the flag is what removes it
    // from the screen.
    if (checkInStepLostPropertyViewModel.state.isNewPropertySheetOpen) {
        NewItemModalBottomSheet(
            coroutineScope,
            newItemSheetState,
            checkInStepLostPropertyViewModel.state.form,
            onAddProperty = checkInStepLostPropertyViewModel::addProperty,
            onEvent = checkInStepLostPropertyViewModel::onEvent,
        )
    }

}

/**
 * Centred placeholder shown in place of the list when there are no items.
 */
@Composable
fun LostPropertyEmpty() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 48.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        EmptyState(
            titleRes = R.string.no_lost_items,
            subtitleRes = R.string.add_lost_items_here_or_skip
        )
    }
}

@Preview(showBackground = true)
@Composable
fun LostPropertyEmptyPreview() {
    AppTheme {
        LostPropertyEmpty()
    }
}

/**
 * Stateless body: it draws whatever state it is given and reports taps only through onEvent.
 */
@Composable
fun LostPropertyScreenContent(
    state: LostPropertyState,
    onEvent: (LostPropertyEvent) -> Unit
) {

    Column(
        modifier = Modifier
            .background(AppColors.grey1)
            .verticalScroll(rememberScrollState())
            .padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        SectionLabel(
            text = stringResource(id = R.string.found_items)
        )

        DefaultCard {
            // Edge rows get extra inner padding at the card's top or bottom. The when takes the
            // first matching branch, so with one item index 0 gets top padding only and never the
            // bottom case; with three items index 0 gets top, 1 horizontal only, 2 bottom.
            state.properties.forEachIndexed { index, it ->

                val modifier = when (index) {
                    0 -> Modifier.padding(start = 4.dp, end = 4.dp, top = 4.dp, bottom = 0.dp)
                    state.properties.size - 1 -> Modifier.padding(
                        start = 4.dp,
                        end = 4.dp,
                        top = 0.dp,
                        bottom = 4.dp
                    )
                    else -> {
                        Modifier.padding(horizontal = 4.dp)
                    }
                }


                // The trash button removes by the item's id rather than its position, so the event
                // stays correct even if the list changes before it is handled.
                ListTile(
                    title = it.name,
                    modifier = modifier,
                    leading = {
                        DefaultIconButton(
                            vectorResId = R.drawable.trash,
                            onClick = { onEvent(LostPropertyEvent.RemoveProperty(id = it.id)) },
                            modifier = Modifier.size(24.dp),
                            contentPadding = 4.dp,
                        )
                    },
                    values = PaddingValues(start = 12.dp, top = 0.dp, end = 8.dp, bottom = 0.dp)
                )
                // Dividers go only between rows, so three items give two dividers and a single
                // item gives none.
                if (index != state.properties.size - 1) {
                    DefaultDivider(startPadding = 12.dp)
                }
            }
        }

        // Photos are taken from the same state object, so the view model owns the photo session
        // along with the item list.
        PhotosSection(
            photoSession = state.photoSession
        )

    }
}

/**
 * Preview of the content with a state built only from an empty photo session.
 */
@Preview
@Composable
fun LostPropertyScreenContentPreview() {
    AppTheme {
        LostPropertyScreenContent(
            state = LostPropertyState(photoSession = PhotoSession.empty),
            onEvent = {}
        )
    }
}

/**
 * Bottom sheet with a name field and an Add button; scope and sheetState come from the caller so
 * they outlive each recomposition of the sheet.
 */
@Composable
fun NewItemModalBottomSheet(
    scope: CoroutineScope,
    sheetState: SheetState,
    form: LostPropertyForm,
    onAddProperty: () -> Boolean,
    onEvent: (LostPropertyEvent) -> Unit
) {

    // Remembered so the same requester is attached to the text field and used by the effect below.
    val focusTitle = remember {
        FocusRequester()
    }

    // Keyed on a remembered value, so it runs once each time the sheet enters composition and
    // focuses the name field on every opening. Effects run after composition, by which point the
    // focusRequester modifier is attached.
    LaunchedEffect(key1 = focusTitle) {
        focusTitle.requestFocus()
    }

    ModalBottomSheetWithTopAppBar(
        title = stringResource(id = R.string.add_lost_property),
        onDismissRequest = { onEvent(LostPropertyEvent.IsNewPropertySheetOpenChanged(false)) },
        state = sheetState
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Value and error both come from the form's field; a null error shows no message, and
            // typing feeds straight into the field's update.
            DefaultTextField(
                modifier = Modifier
                    .weight(1f).focusRequester(focusTitle),
                value = form.newPropertyName.value,
                label = stringResource(id = R.string.lost_property),
                error = form.newPropertyName.error?.getText(),
                onValueChange = form.newPropertyName::update
            )
            SpacerVertical(width = 8.dp)
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Moves the button 8dp down from the top of the row, beside the text field.
                SpacerHorizontal(height = 8.dp)
                DefaultTextButton(
                    text = stringResource(id = R.string.add),
                    onClick = {
                        if (onAddProperty.invoke()) {
                            // The hide animation runs first and the open flag is cleared only on
                            // completion; clearing it first would drop the sheet from composition
                            // before it could animate away. When onAddProperty returns false
                            // nothing runs here, so the sheet stays open with the form as it is.
                            scope.launch { sheetState.hide() }.invokeOnCompletion {
                                onEvent(LostPropertyEvent.IsNewPropertySheetOpenChanged(false))
                            }
                        }
                    },
                    colors = greyTextButtonColors(),
                    contentPadding = PaddingValues(horizontal = 40.dp),
                )
            }
        }
        // Space below the row so the field and button do not sit flush with the sheet's bottom
        // edge.
        SpacerHorizontal(height = 25.dp)
    }

}
