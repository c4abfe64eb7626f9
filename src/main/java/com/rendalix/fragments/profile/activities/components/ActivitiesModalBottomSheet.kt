/*
 * Shows a list of activity entries in a full-height modal bottom sheet with a fixed title bar and
 * a close button. The public composable wraps DefaultModalBottomSheet and passes one sheet state
 * and close callback into the private Content, so the sheet and its close icon share them. Content
 * looks up each entry's ServiceType for the row title, shows the vehicle and the formatted time,
 * and puts dividers between rows.
 */
package com.rendalix.fragments.profile.activities.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.rendalix.R
import com.rendalix.compose.components.DefaultCard
import com.rendalix.compose.components.DefaultDivider
import com.rendalix.compose.components.DefaultTopAppBar
import com.rendalix.compose.components.ListTile
import com.rendalix.compose.components.SectionLabel
import com.rendalix.compose.components.SpacerHorizontal
import com.rendalix.compose.components.button.DefaultIconButton
import com.rendalix.compose.components.modal_bottom_sheet.DefaultModalBottomSheet
import com.rendalix.compose.style.text.body3TextStyle
import com.rendalix.compose.style.top_app_bar.whiteTopAppBarColors
import com.rendalix.compose.theme.AppColors
import com.rendalix.compose.theme.AppTheme
import com.rendalix.repositories.api.response.ActivityItem
import com.rendalix.test.ServiceType
import com.rendalix.test.titleResId
import com.rendalix.utils.DateTimeParser
import com.rendalix.utils.DateTimePattern
import kotlinx.coroutines.launch

/**
 * The default state sets skipPartiallyExpanded to true, so the sheet has no half-height stop and
 * opens fully expanded.
 */
@Composable
fun ActivitiesModalBottomSheet(
    title: String,
    activities: List<ActivityItem>,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    state: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
) {

    // The caller's onClose is passed straight through as the dismiss handler, while the close icon
    // in Content first animates the sheet away and then calls it.
    DefaultModalBottomSheet(
        onDismissRequest = onClose,
        modifier = modifier,
        scrimColor = AppColors.grey1,
        sheetState = state,
        content = {
            Content(
                title = title,
                sheetState = state,
                onDismissRequest = onClose,
                activities = activities
            )
        }
    )
}

@Preview
@Composable
fun ActivitiesModalBottomSheetPreview() {
    AppTheme {
    }
}

@Composable
private fun Content(
    title: String,
    sheetState: SheetState,
    onDismissRequest: () -> Unit,
    activities: List<ActivityItem>
) {
    // remember keeps one DateTimeParser across recompositions instead of building a new one for
    // every row on each recomposition.
    val timeFormatter = remember { (DateTimeParser()) }
    val coroutineScope = rememberCoroutineScope()

    // Hides the sheet with its animation, then notifies the caller
    val onClose: () -> Unit = remember {
        {
            // invokeOnCompletion fires whether hide() finishes or is cancelled, so the caller is
            // notified in both cases.
            coroutineScope.launch { sheetState.hide() }
                .invokeOnCompletion { onDismissRequest() }
        }
    }

    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // zIndex 1 draws the bar above the scrolling column that follows, so rows that scroll
        // under it stay hidden.
        DefaultTopAppBar(
            title = title,
            navigationIcon = {
                DefaultIconButton(vectorResId = R.drawable.close, onClick = onClose)
            },
            colors = whiteTopAppBarColors(),
            modifier = Modifier.zIndex(1f)
        )

        // Only this inner column scrolls, which keeps the top bar fixed while the list moves.
        Column(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            SectionLabel(text = stringResource(R.string.profile_tabs_1))
            DefaultCard {
                // Items whose item.service does not exactly match a constant name are skipped.
                activities.forEachIndexed { index, item ->
                    val serviceType = ServiceType.values().firstOrNull { it.name == item.service }
                        ?: return@forEachIndexed
                    ListTile(
                        title = stringResource(id = serviceType.titleResId)
                    ) {
                        Text(
                            text = item.vehicle,
                            style = body3TextStyle()
                        )
                        Text(
                            text = timeFormatter
                                .parseDateTime(item.time, DateTimePattern.TIME),
                            style = body3TextStyle().copy(color = AppColors.grey2),
                            modifier = Modifier.padding(start = 12.dp, end = 4.dp)
                        )
                    }
                    // With three entries, rows at index 0 and 1 get a divider and index 2 does
                    // not. The index also counts skipped entries, so if the last entry is skipped,
                    // the row before it still gets a trailing divider.
                    if (index != activities.size - 1) {
                        DefaultDivider(12.dp)
                    }
                }
            }
            SpacerHorizontal(20.dp)
        }
    }
}
