/*
 * Builds the child-seat stock control screen: a scrolling list of stock cards grouped under
 * check-urgency headers, with a loading layer above it. ChildSeatControlStatusScreen hands the
 * Scaffold's inner padding to ChildSeatControlStatusContent. That composable walks the map in its
 * iteration order and emits one header and then that group's cards. Each card turns its need-check
 * status into a colour, shows a relative "ago" label through TextDurationAgo, and shows the
 * on-stock, rented and maintenance counts through Status. A tap on a card passes that item's
 * ChildSeatStock up to the screen's onClick.
 */
package com.rendalix.fragments.childseatstock.status

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rendalix.R
import com.rendalix.compose.GlobalDimens
import com.rendalix.compose.components.DefaultCard
import com.rendalix.compose.components.DefaultDivider
import com.rendalix.compose.components.DefaultTopAppBar
import com.rendalix.compose.components.Dot
import com.rendalix.compose.components.LoadingScreen
import com.rendalix.compose.components.SectionLabel
import com.rendalix.compose.components.button.DefaultIconButton
import com.rendalix.compose.theme.AppTheme
import com.rendalix.fragments.services.adblue.asBottomSpacer
import com.rendalix.fragments.services.adblue.asTopSpacer

import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours

@Composable
fun Status(
    modifier: Modifier,
    status: ChildSeatStock.Status,
) {
    // Keyed on status, so the array is rebuilt only when a different status value arrives. Each
    // pair holds the count as text and the string resource id of its label.
    val pairs = remember(status){
        arrayOf(
            Pair(status.onStock.toString(), R.string.on_stock),
            Pair(status.rented.toString(), R.string.rented),
            Pair(status.maintenance.toString(), R.string.maintenance)
        )
    }
    // Passes the pairs to the array overload below, which does the actual layout.
    Status(modifier, pairs)
}

@Composable
fun Status(
    modifier: Modifier,
    pairs: Array<Pair<String, Int>>,
) {
    // One grey colour and one small text style serve the numbers, the labels and the separator
    // dots, so an entry reads like "3 on stock · 1 rented".
    val color = colorResource(id = R.color.grey3)
    val style = LocalTextStyle.current.copy(color = color, fontSize = 12.sp, lineHeight = 16.sp)
    FlowRow(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom) {
        // Each pair is destructured into the bold count text and the label resource, and the label
        // is shown lowercased.
        pairs.forEachIndexed { index, (text, label) ->
            Row(verticalAlignment = Alignment.Bottom) {
                Text(
                    modifier = Modifier.padding(end = 2.dp),
                    text = text,
                    fontWeight = FontWeight.Bold,
                    style = style
                )
                Text(text = stringResource(label).lowercase(), style = style)
            }
            // Separator dot between entries, not after the last one
            if (index < pairs.size - 1) {
                Dot(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 4.dp, end = 4.dp), color = color
                )
            }
        }
    }
}

/**
 * Sections appear in the map's iteration order, so the caller must supply the map already ordered
 * by urgency.
 */
@Composable
fun ChildSeatControlStatusContent(
    childSeatStockStatus: Map<ChildSeatStockNeedCheckStatus, List<ChildSeatStockStatusTimed>>,
    onClick: (ChildSeatStock) -> Unit,
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(0.dp),
) {
    // The caller's modifier is chained after fillMaxSize, so it can add to the full-size surface
    // but is applied after it.
    Surface(modifier = Modifier
        .fillMaxSize()
        .then(modifier), color = colorResource(id = R.color.grey1)) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = GlobalDimens.screenHorizontalPadding),
            contentPadding = PaddingValues(bottom = 16.dp)
        ) {
            // The Scaffold padding is turned into leading and trailing list items here, rather
            // than padding on the list itself.
            item{ values.asTopSpacer() }
            // Header keys are status values and card keys are item ids, and all keys share one
            // LazyColumn. An id must therefore not repeat across groups or equal a status key.
            childSeatStockStatus.forEach { (status, childSeatStockStatusTimedList) ->
                item(key = status, contentType = status::class.java) {
                    UrgencyCheckHeader(status)
                }
                itemsIndexed(
                    items = childSeatStockStatusTimedList,
                    key = { _, item -> item.id },
                    contentType = { _, item -> item.childSeatStock.javaClass }) { index, item ->
                    SiteStockStatusCard(item, onClick = { onClick(item.childSeatStock) })
                    // Adds the 8dp gap only between cards of the same group. With three cards,
                    // index 0 and index 1 get a gap and index 2 does not.
                    if (index < childSeatStockStatusTimedList.size - 1) {
                        Spacer(modifier = Modifier.size(8.dp))
                    }
                }
            }
            item{ values.asBottomSpacer() }
        }
    }
}

@Composable
fun ChildSeatControlStatusScreen(
    childSeatStockStatus: Map<ChildSeatStockNeedCheckStatus, List<ChildSeatStockStatusTimed>>,
    isLoading: Boolean,
    onClick: (ChildSeatStock) -> Unit,
    onClose: () -> Unit,
) {
    // The `it` padding from the Scaffold keeps both the list and the loading layer clear of the
    // top bar.
    Scaffold(topBar = {
        DefaultTopAppBar(title = stringResource(id = R.string.service_child_seat_stock),
            navigationIcon = {
                DefaultIconButton(vectorResId = R.drawable.ic_back, onClick = onClose)
            })
    }) {
        ChildSeatControlStatusContent(
            childSeatStockStatus = childSeatStockStatus,
            onClick = onClick,
            values = it
        )
        // The Box is composed after the list, so the loading layer draws on top of the content.
        Box(modifier = Modifier.padding(it)) {
            LoadingScreen(isLoading)
        }
    }
}

@Composable
@Preview
private fun Preview() {
    AppTheme(false) {

    }
}

@Composable
internal fun SiteStockStatusCard(
    childSeatStockStatusTimed: ChildSeatStockStatusTimed,
    onClick: () -> Unit,
) {
    val site = childSeatStockStatusTimed.childSeatStock
    val siteName = site.name
    val status = site.status
    // The when has no else branch, so it must cover every value of ChildSeatStockNeedCheckStatus.
    // A new value added to the enum would stop this from compiling until a colour is chosen for
    // it.
    val statusColor = when (childSeatStockStatusTimed.needCheckStatus) {
        ChildSeatStockNeedCheckStatus.URGENT_CHECK_NEEDED -> {
            colorResource(id = R.color.red100)
        }

        ChildSeatStockNeedCheckStatus.CHECK_NEEDED -> {
            colorResource(id = R.color.yellow)
        }

        ChildSeatStockNeedCheckStatus.CHECKED_RECENTLY -> {
            colorResource(id = R.color.green100)
        }

        ChildSeatStockNeedCheckStatus.NEVER_CHECKED -> {
            colorResource(id = R.color.grey4)
        }
    }
    // Unpacks the timed item into plain values for the overload below.
    SiteStockStatusCard(siteName, childSeatStockStatusTimed.occurredAgo, statusColor, status, onClick)
}

/**
 * Lays out the card in two parts: a top row with the name, the "ago" line and a chevron, then a
 * divider, then the stock counts. The whole card is the click target.
 */
@Composable
internal fun SiteStockStatusCard(
    siteName: String,
    occurredAgo: Duration?,
    statusColor: Color,
    status: ChildSeatStock.Status,
    onClick: () -> Unit
) {
    val paddings = GlobalDimens.cardContentPadding
    DefaultCard(modifier = Modifier
        .fillMaxWidth()
        .clickable(onClick = onClick)) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = paddings)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = paddings, end = 8.dp)
                    .wrapContentHeight(), verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    Text(text = siteName)
                    Spacer(modifier = Modifier.size(2.dp))
                    TextDurationAgo(duration = occurredAgo, statusColor = statusColor)
                }
                // The weighted spacer takes up the free width, which pushes the chevron to the end
                // of the row.
                Spacer(modifier = Modifier.weight(1f))
                Icon(
                    painter = painterResource(id = R.drawable.ic_next),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = colorResource(id = R.color.grey3)
                )
            }
            // The equal 12dp spaces above and below the divider separate the header row from the
            // counts.
            Spacer(modifier = Modifier.size(12.dp))
            DefaultDivider(paddings)
            Spacer(modifier = Modifier.size(12.dp))
            Status(
                modifier = Modifier.padding(horizontal = paddings),
                status = status
            )
        }
    }
}

@Composable
internal fun TextDurationAgo(
    modifier: Modifier = Modifier,
    duration: Duration?,
    statusColor: Color
) {
    // Branches are tested in order. A null duration reads "never checked before", and anything
    // under one hour reads "recently", which also covers negative durations. For example, 90
    // minutes is not under 1 hour but is under 1 day, so inWholeHours gives 1. Thirty hours gives
    // inWholeDays 1.
    val string = when {
        duration == null -> stringResource(R.string.never_checked_before).lowercase()
        duration < 1.hours -> stringResource(R.string.recently).lowercase()
        duration < 1.days -> stringResource(R.string.hour_s_ago, duration.inWholeHours).lowercase()
        else -> stringResource(R.string.day_s_ago, duration.inWholeDays).lowercase()
    }
    val style = LocalTextStyle.current.copy(
        color = colorResource(id = R.color.grey3),
        fontSize = 12.sp,
        lineHeight = 16.sp
    )
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Dot(modifier = Modifier.size(8.dp), color = statusColor)
        Spacer(modifier = Modifier.size(6.dp))
        // The explicit color argument takes precedence over the grey colour in style, so the text
        // matches the status dot.
        Text(text = string, color = statusColor, style = style)
    }
}

@Composable
private fun UrgencyCheckHeader(status: ChildSeatStockNeedCheckStatus) {
    // NEVER_CHECKED uses the same string resource that TextDurationAgo shows for a null duration.
    val text = when (status) {
        ChildSeatStockNeedCheckStatus.URGENT_CHECK_NEEDED -> stringResource(R.string.urgent_check_needed)
        ChildSeatStockNeedCheckStatus.CHECK_NEEDED -> stringResource(R.string.check_needed)
        ChildSeatStockNeedCheckStatus.CHECKED_RECENTLY -> stringResource(R.string.checked_recently)
        ChildSeatStockNeedCheckStatus.NEVER_CHECKED -> stringResource(R.string.never_checked_before)
    }
    SectionLabel(text = text)
}
