/*
 * Renders the profile activities screen. The entry composable collects activities, error and
 * loading state from the view model and hands them to a shared Screen wrapper. Its content shows a
 * today summary section and an activities history section, and each falls back to an empty-state
 * card. The summary drops zero counts, totals the rest and lists service types sorted by their
 * localized title. Tapping a history day stores it in local state, which opens a bottom sheet with
 * that day's activities until its close callback resets the state to null.
 */
package com.rendalix.fragments.profile.activities

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rendalix.R
import com.rendalix.isToday
import com.rendalix.compose.components.Badge
import com.rendalix.compose.components.DefaultCard
import com.rendalix.compose.components.DefaultDivider
import com.rendalix.compose.components.ListTile
import com.rendalix.compose.components.SectionLabel
import com.rendalix.compose.components.SpacerHorizontal
import com.rendalix.compose.components.screen.Screen
import com.rendalix.compose.style.text.body3TextStyle
import com.rendalix.compose.style.text.header2TextStyle
import com.rendalix.compose.style.text.headerTextStyle
import com.rendalix.compose.theme.AppColors
import com.rendalix.compose.theme.AppTheme
import com.rendalix.fragments.profile.activities.components.ActivitiesModalBottomSheet
import com.rendalix.repositories.api.response.ActivitiesResponse
import com.rendalix.repositories.api.response.DateGroupedActivities
import com.rendalix.test.ServiceType
import com.rendalix.test.titleResId
import com.rendalix.utils.DateTimeParser
import com.rendalix.utils.DateTimePattern
import java.util.ArrayList

/**
 * Shows one centred message inside a card, and both sections use it when they have nothing to
 * list. The 92dp vertical padding around the text sets the empty card's height.
 */
@Composable
private fun EmptyContent(@StringRes textId: Int) {
    DefaultCard {
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(
                    vertical = 92.dp,
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = stringResource(id = textId),
                style = body3TextStyle()
            )
        }
    }
}

@Composable
private fun ColumnScope.SummaryContent(summary: LinkedHashMap<String, Int>) {
    // Zero counts are dropped so they never appear as rows, and the filtered map keeps the
    // original insertion order. For example, {A=2, B=0, C=3} becomes {A=2, C=3}, and the total
    // line shows 5.
    val summaryList = summary.filterNot { it.value == 0 }

    DefaultCard {
        Column(
            Modifier.padding(horizontal = 12.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.check_done),
                contentDescription = null,
                colorFilter = ColorFilter.tint(AppColors.grey3)
            )
            Text(
                text = stringResource(id = R.string.completed).uppercase(),
                Modifier.padding(top = 8.dp, bottom = 4.dp),
                style = header2TextStyle()
            )
            // Summing only the non-zero counts gives the same total as summing all counts, so the
            // header matches the empty check in the caller.
            Text(
                text = "${summaryList.values.sum()} ${stringResource(id = R.string.tasks)}",
                style = headerTextStyle()
            )
        }
    }
    SpacerHorizontal(8.dp)
    DefaultCard {

        val resources = LocalContext.current.resources

        // Rows are ordered by their localized title, not by key, so the order follows the device
        // language. The sort is remembered and recomputed only when the entry contents change.
        // Each key must be a ServiceType constant name for valueOf to resolve its title.
        val sortedSummaryList =
            remember(summaryList.entries) {
                summaryList.entries.sortedBy {
                    resources.getString(ServiceType.valueOf(it.key).titleResId)
                }
            }

        sortedSummaryList.forEachIndexed { index, entry ->
            ListTile(
                title = stringResource(id = ServiceType.valueOf(entry.key).titleResId),
                style = TextStyle(color = AppColors.grey3)
            ) {
                Text(
                    text = entry.value.toString(),
                    Modifier.padding(end = 12.dp),
                    style = body3TextStyle()
                )
            }
            // Dividers go only between rows, so n rows get n - 1 dividers.
            if (index != sortedSummaryList.size - 1) {
                DefaultDivider(12.dp)
            }
        }
    }
}

@Composable
private fun HistoryContent(activitiesHistory: ArrayList<DateGroupedActivities>) {
    val dateTimeParser = remember { DateTimeParser() }
    // Holds the day whose details are open, and null means no sheet is shown. Plain remember keeps
    // it across recompositions but not across configuration changes.
    var chosenDateGroupedActivities: DateGroupedActivities? by remember { mutableStateOf(null) }

    DefaultCard {
        activitiesHistory.forEachIndexed { index, dateGroupedActivities ->
            val isToday = remember(dateGroupedActivities) {
                dateTimeParser
                    .parseToLocalDate(dateGroupedActivities.date)
                    .isToday()
            }

            // Tapping a row stores its group, which makes the sheet below appear. The click lambda
            // is remembered per group so each tile gets a stable callback.
            ListTile(
                title = dateTimeParser.parseDate(
                    dateGroupedActivities.date,
                    DateTimePattern.DAY_MONTH_NAMES
                ),
                onClick = remember(dateGroupedActivities) {
                    { chosenDateGroupedActivities = dateGroupedActivities }
                },
                trailing = {
                    if (isToday) {
                        TodayBadge(Modifier.padding(end = 4.dp))
                    }
                    Image(
                        imageVector = ImageVector.vectorResource(id = R.drawable.arrow_right),
                        contentDescription = null
                    )
                }
            )
            if (index != activitiesHistory.size - 1) {
                DefaultDivider(12.dp)
            }
        }
    }

    // The sheet exists only while a group is chosen. Its onClose sets the state back to null,
    // which removes the sheet on the next recomposition.
    chosenDateGroupedActivities?.let {
        ActivitiesModalBottomSheet(
            title = dateTimeParser.parseDate(it.date, DateTimePattern.DAY_MONTH_NAMES),
            activities = it.activities,
            onClose = remember {
                {
                    chosenDateGroupedActivities = null
                }
            }
        )
    }
}

@Composable
fun ProfileActivitiesScreen(vm: ProfileActivitiesViewModel) {
    // Each view model flow is collected as Compose state, so any emission recomposes the screen
    // with the latest value.
    val activities by vm
        .activities
        .collectAsState()
    val error by vm
        .error
        .collectAsState()
    val isLoading by vm.isLoading.collectAsState()

    // zIndex(-1f) draws this screen beneath siblings in the same parent that use the default
    // zIndex. The refresh and error-clearing callbacks are forwarded to the view model as method
    // references.
    Screen(
        modifier =
            Modifier
                .fillMaxSize()
                .zIndex(-1f),
        isLoading = isLoading,
        onRefresh = vm::refresh,
        throwable = error,
        onClearErrorRequest = vm::clearErrors
    ) {
        ProfileActivitiesScreenContent(activities)
    }
}

@Composable
private fun TodayBadge(modifier: Modifier) {
    Badge(
        title = stringResource(id = R.string.today),
        modifier = modifier,
    )
}

/**
 * Both sections are rendered with their labels in a fixed order, and the history limit note comes
 * last regardless of content. The whole column scrolls as one, so every history row is composed at
 * once rather than lazily.
 */
@Composable
private fun ProfileActivitiesScreenContent(response: ActivitiesResponse) {
    Column(
        modifier =
            Modifier
                .padding(horizontal = 12.dp)
                .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionLabel(
            text = stringResource(id = R.string.today_summary)
        )

        // A summary whose counts sum to zero shows the empty message instead of a total of 0. Any
        // other summary goes to SummaryContent, which then drops its zero entries.
        if (response.summary.values.sum() == 0) {
            EmptyContent(R.string.no_tasks_completed)
        } else {
            SummaryContent(response.summary)
        }

        SectionLabel(
            text = stringResource(id = R.string.activities_history)
        )

        // An empty days list has no rows to show, so the empty message replaces the history card.
        if (response.days.size == 0) {
            EmptyContent(R.string.no_activities)
        } else {
            HistoryContent(response.days)
        }

        Text(
            text = stringResource(id = R.string.activities_history_limit),
            Modifier.padding(horizontal = 4.dp, vertical = 8.dp),
            style = header2TextStyle()
        )
    }
}

/**
 * Preview with a single summary entry, which takes the summary card path.
 */
@Preview
@Composable
private fun ProfileActivitiesScreenContentPreview1() {
    AppTheme {
        ProfileActivitiesScreenContent(ActivitiesResponse().apply {
            summary.put("worker_service_1", 1)
        })
    }
}

/**
 * Preview of a default-constructed response, rendered through the same section checks as real
 * data.
 */
@Preview
@Composable
private fun ProfileActivitiesScreenContentPreview2() {
    AppTheme {
        ProfileActivitiesScreenContent(ActivitiesResponse())
    }
}
