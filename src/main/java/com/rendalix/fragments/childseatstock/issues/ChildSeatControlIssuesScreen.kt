/*
 * Shows a close-able screen that reports the child seat stock-control entries that failed. The
 * public entry point reads the view model's stockControlResultState and passes the current map to
 * a private overload, which builds a Scaffold with a close icon in the top bar.
 * ChildSeatControlIssuesContent fills the body with a scrolling column: a summary card from
 * Content when the map is non-null, then a full-width close button. Each map key is a type label,
 * and each value is a response whose success flag decides whether it is listed.
 */
package com.rendalix.fragments.childseatstock.issues

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rendalix.R
import com.rendalix.compose.components.DefaultCard
import com.rendalix.compose.components.DefaultDivider
import com.rendalix.compose.components.DefaultTopAppBar
import com.rendalix.compose.components.Dot
import com.rendalix.compose.components.SectionLabel
import com.rendalix.compose.components.button.DefaultIconButton
import com.rendalix.compose.components.button.DefaultTextButton
import com.rendalix.compose.style.top_app_bar.whiteTopAppBarColors
import com.rendalix.compose.theme.AppTheme
import com.rendalix.fragments.childseatstock.ChildSeatControlViewModel
import com.rendalix.fragments.childseatstock.data.StockControlResponsePojo

/**
 * collectAsState subscribes to the view model's state and recomposes this screen each time a new
 * map is emitted, so the list follows the latest control result.
 */
@Composable
fun ChildSeatControlIssuesScreen(
    vm: ChildSeatControlViewModel,
    onButtonClick: () -> Unit,
    onClose: () -> Unit,
) {
    ChildSeatControlIssuesScreen(
        onClose = onClose,
        results = vm.stockControlResultState.collectAsState().value,
        onButtonClick = onButtonClick,
    )
}

/**
 * Takes the map directly rather than the view model, which lets the preview render the screen
 * without building a ChildSeatControlViewModel.
 */
@Composable
private fun ChildSeatControlIssuesScreen(
    onClose: () -> Unit,
    results: Map<String, StockControlResponsePojo.StockResponse>?,
    onButtonClick: () -> Unit,
) {
    Scaffold(
        topBar = {
            DefaultTopAppBar(
                title = stringResource(R.string.detected_issues),
                colors = whiteTopAppBarColors(),
                navigationIcon = {
                    DefaultIconButton(
                        vectorResId = R.drawable.close,
                        onClick = onClose,
                    )
                },
            )
        },
        content = { contentPadding ->
            ChildSeatControlIssuesContent(contentPadding, results, onButtonClick)
        },
    )
}

/**
 * The Scaffold's contentPadding is applied inside the 12dp horizontal padding so the scrolling
 * content starts below the top bar, and both paddings add up on the sides.
 */
@Composable
fun ChildSeatControlIssuesContent(
    contentPadding: PaddingValues,
    results: Map<String, StockControlResponsePojo.StockResponse>?,
    onButtonClick: () -> Unit,
) {
    val scroll = rememberScrollState()
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = colorResource(id = R.color.grey1)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 12.dp)
                .padding(contentPadding)
                .verticalScroll(scroll),
        ) {
            // A null map skips the whole summary and its 20dp spacer, leaving only the close
            // button; an empty map still shows the section label and an empty card.
            results?.let {
                Content(results = it)
                Spacer(modifier = Modifier.size(20.dp))
            }
            DefaultTextButton(
                text = stringResource(id = R.string.close),
                onClick = onButtonClick,
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(modifier = Modifier.size(16.dp))
        }
    }
}

/**
 * The preview passes an empty map, so it shows the label, an empty card and the close button, with
 * no failure rows.
 */
@Suppress("FunctionNaming", "unused")
@Preview
@Composable
fun ChildSeatControlIssuesScreenPreview() {
    AppTheme {
        ChildSeatControlIssuesScreen(onClose = {}, results = emptyMap(), onButtonClick = {})
    }
}

/**
 * Builds the report summary card, one row per failed entry, with the key in upper case above a red
 * dot and the failure message.
 */
@Composable
private fun Content(results: Map<String, StockControlResponsePojo.StockResponse>) {
    val horizontalPadding = 16.dp

    SectionLabel(stringResource(R.string.report_summary))
    DefaultCard {
        Column(modifier = Modifier.padding(vertical = 4.dp)) {
            // Only the failed entries are listed
            val hasErrors = remember(results) {
                // filterValues keeps the source map's iteration order, and remember recomputes it
                // only when a different results map arrives, not on every recomposition.
                results.filterValues { !it.success }
            }
            // The count is kept only to find the last row, so no divider is drawn after it.
            val errorsSize = remember(hasErrors) {
                hasErrors.size
            }
            // Destructuring each entry gives the type label and its response; the index drives the
            // divider check below.
            hasErrors.entries.forEachIndexed { index, (type, response) ->
                Column(
                    modifier = Modifier
                        .defaultMinSize(minHeight = 48.dp)
                        .fillMaxWidth()
                        .padding(horizontal = horizontalPadding)
                ) {
                    Spacer(modifier = Modifier.size(16.dp))
                    Text(
                        text = type.uppercase(),
                        modifier = Modifier.padding(bottom = 2.dp),
                        style = LocalTextStyle.current.merge(
                            TextStyle(
                                fontSize = 15.sp,
                                lineHeight = 20.sp,
                                color = colorResource(id = R.color.grey4),
                                fontWeight = FontWeight.SemiBold
                            )
                        ),
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Dot(
                            modifier = Modifier.size(8.dp),
                            color = MaterialTheme.colorScheme.error
                        )
                        // Shows the reason's message, or the generic unknown-error text when the
                        // response has no reason or the reason has no message.
                        @Suppress("IfNullToElvis")
                        Text(
                            modifier = Modifier.padding(start = 6.dp),
                            fontWeight = FontWeight.Bold,
                            style = LocalTextStyle.current.merge(
                                TextStyle(
                                    fontSize = 12.sp,
                                    lineHeight = 16.sp,
                                    color = MaterialTheme.colorScheme.error,
                                )
                            ),
                            text = response.reason?.message
                                ?: stringResource(R.string.error_unknown),
                        )
                    }
                }
                // This spacer sits outside the padded row column, so it adds 16dp below every row,
                // the last one included, before any divider.
                Spacer(modifier = Modifier.size(16.dp))
                // Dividers go only between rows: with 3 failures errorsSize is 3, so indices 0 and
                // 1 draw a divider and index 2 does not.
                if (index < errorsSize - 1) {
                    DefaultDivider(horizontalPadding)
                }
            }
        }
    }
}
