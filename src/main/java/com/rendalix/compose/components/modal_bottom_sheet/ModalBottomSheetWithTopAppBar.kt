/*
 * Shows a modal bottom sheet with a flat, white top app bar carrying a close button, and puts the
 * caller's content below it in a vertically scrolling column. The close button hides the sheet
 * through a coroutine launched in this composition's scope, and only once that job ends does it
 * call onDismissRequest. A preview composable renders the sheet with sample text and a button.
 */
package com.rendalix.compose.components.modal_bottom_sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rendalix.R
import com.rendalix.compose.components.DefaultTopAppBar
import com.rendalix.compose.components.button.DefaultIconButton
import com.rendalix.compose.style.top_app_bar.whiteTopAppBarColors
import com.rendalix.compose.theme.AppTheme

import kotlinx.coroutines.launch

/**
 * A caller that passes its own SheetState can also show or hide the sheet from outside, since the
 * same state drives the close button's hide animation.
 */
@Composable
fun ModalBottomSheetWithTopAppBar(
    title: String,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    state: SheetState = rememberModalBottomSheetState(),
    content: @Composable ColumnScope.() -> Unit
) {
    // This scope is cancelled when the composable leaves composition, which also cancels a pending
    // hide().
    val coroutineScope = rememberCoroutineScope()

    DefaultModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = state
    ) {
        DefaultTopAppBar(
            title = title,
            colors = whiteTopAppBarColors(),
            elevation = 0.dp,
            actions = {
                // Hide the sheet first, then report the dismissal
                val onClose: () -> Unit = remember(coroutineScope, state, onDismissRequest) {
                    {
                        coroutineScope
                            .launch {
                                state.hide()
                            }
                            .invokeOnCompletion {
                                // invokeOnCompletion runs whether hide() finished normally or was
                                // cancelled, so the dismissal is reported in both cases.
                                onDismissRequest()
                            }
                    }
                }

                DefaultIconButton(
                    onClick = onClose,
                    vectorResId = R.drawable.close
                )
            },
        )
        // Only this column scrolls, so the app bar stays pinned above the content.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            content()
        }
    }
}

@Preview
@Composable
fun ModalBottomSheetWithTopAppBarPreview() {
    // AppTheme wraps the preview so the sheet and app bar pick up the app's theme.
    AppTheme {
        ModalBottomSheetWithTopAppBar(
            title = "Modal bottom sheet",
            onDismissRequest = {}
        ) {
            Text("Sheet content")

            Spacer(modifier = Modifier.height(16.dp))

            Button(
                onClick = {}
            ) {
                Text("Action")
            }
        }
    }
}
