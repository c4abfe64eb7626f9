/*
 * Shows a confirmation bottom sheet with cancel and accept buttons below the title and description
 * given to InfoModalBottomSheet. Either button goes through hideAndInvoke, which animates the
 * sheet closed in a coroutine, then calls onDismissRequest and then the chosen callback. Both
 * buttons share one hiding flag, so the first tap wins until the hide completes.
 */
package com.rendalix.compose.components.modal_bottom_sheet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp

import com.rendalix.R
import com.rendalix.compose.components.SpacerHorizontal
import com.rendalix.compose.components.button.DefaultTextButton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ConfirmationModalBottomSheet(
    description: String,
    onAccept: () -> Unit,
    onDismissRequest: () -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(),
    title: String = stringResource(id = R.string.confirmation_needed),
    cancelText: String = stringResource(id = R.string.no),
    acceptText: String = stringResource(id = R.string.yes),
    onCancel: () -> Unit = { }
) {
    val scope = rememberCoroutineScope()
    // Set while a hide is in progress, so only the first tap starts one.
    val hiding = remember { mutableStateOf(false) }
    InfoModalBottomSheet(
        title = title,
        description = description,
        state = sheetState,
        onDismissRequest = onDismissRequest
    ) {

        // Keyed on the callbacks, so the lambda is rebuilt only when one of them changes; hiding
        // needs no key because its remembered holder stays the same.
        val onCancelClick = remember(scope, sheetState, onDismissRequest, onCancel) {
            {
                hideAndInvoke(
                    scope = scope,
                    state = sheetState,
                    hiding = hiding,
                    onDismissRequest = onDismissRequest,
                    run = onCancel
                )
            }
        }
        // capitalize uppercases only the first character for the current locale, so a label of
        // "no" is shown as "No".
        DefaultTextButton(
            modifier = Modifier.fillMaxWidth(),
            text = cancelText.capitalize(Locale.current),
            onClick = onCancelClick
        )
        SpacerHorizontal(8.dp)
        val onAcceptClick = remember(scope, sheetState, onDismissRequest, onAccept) {
            {
                hideAndInvoke(
                    scope = scope,
                    state = sheetState,
                    hiding = hiding,
                    onDismissRequest = onDismissRequest,
                    run = onAccept
                )
            }
        }
        DefaultTextButton(
            modifier = Modifier.fillMaxWidth(),
            text = acceptText.capitalize(Locale.current),
            onClick = onAcceptClick
        )
    }
}

// Hides the sheet, then dismisses it and runs the action once hiding has finished.
private fun hideAndInvoke(
    scope: CoroutineScope,
    state: SheetState,
    hiding: MutableState<Boolean>,
    onDismissRequest: () -> Unit,
    run: () -> Unit
) {
    // Without this guard, a second tap on either button would launch another hide and run its
    // callback again.
    if (hiding.value) return
    hiding.value = true
    scope.launch {
        state.hide()
    }.invokeOnCompletion {
        onDismissRequest()
        // Cleared before run, so an exception thrown from run cannot leave later taps ignored.
        hiding.value = false
        run()
    }
}
