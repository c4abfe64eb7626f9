/*
 * Shows an error through InfoModalBottomSheet with a single full-width, transparent text button.
 * The button label defaults to a close string and has its first letter capitalized for the current
 * locale. The same sheetState is passed to the sheet and read by the button, so the button turns
 * off once the sheet starts hiding.
 */
package com.rendalix.compose.components.modal_bottom_sheet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.LocaleList

import com.rendalix.R
import com.rendalix.compose.components.button.DefaultTextButton
import com.rendalix.compose.style.button.transparentTextButtonColors

/**
 * A button tap only calls onActionButtonClick. Nothing here hides the sheet, so the action and a
 * dismiss gesture go through separate callbacks.
 */
@Composable
fun ErrorModalBottomSheet(
    title: String,
    onActionButtonClick: () -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    actionButtonText: String = stringResource(id = R.string.close),
    description: String? = null,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false),
) {
    // The enabled check repeats isHiding inline, which blocks repeat taps during the hide
    // animation.
    InfoModalBottomSheet(
        modifier = modifier,
        title = title,
        description = description,
        state = sheetState,
        onDismissRequest = onDismissRequest,
        actionButtons = {
            DefaultTextButton(
                text = actionButtonText.capitalize(LocaleList.current),
                onClick = onActionButtonClick,
                modifier = Modifier.fillMaxWidth(),
                enabled = sheetState.targetValue != SheetValue.Hidden,
                colors = transparentTextButtonColors()
            )
        }
    )
}
