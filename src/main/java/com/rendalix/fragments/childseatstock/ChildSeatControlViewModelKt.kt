/*
 * Adapts flows and lists for the child seat stock screen. recover wraps the upstream flow so each
 * collection runs it through a collector that swaps failures for a default. toUiState pairs each
 * record with its age via withTime, groups the records by needCheckStatus and orders the groups by
 * enum ordinal.
 */
package com.rendalix.fragments.childseatstock

import com.rendalix.fragments.childseatstock.status.ChildSeatStock
import com.rendalix.fragments.childseatstock.status.ChildSeatStockNeedCheckStatus
import com.rendalix.fragments.childseatstock.status.ChildSeatStockStatusTimed

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits each success value, or [defaultValue] when the value is a failure or null;
 * failures are passed to [onFailure] first.
 */
fun <T> Flow<Result<T>>.recover(
    defaultValue: T,
    onFailure: suspend (Throwable) -> Unit,
): Flow<T> {
    // Lazy wrapper: upstream starts only when this flow is collected, once per collector.
    return object : Flow<T> {
        override suspend fun collect(collector: FlowCollector<T>) {
            this@recover.collect(ChildSeatControlViewModelKtRecoverCollector(collector, defaultValue, onFailure))
        }
    }
}

fun ChildSeatStock.withTime(
    timeMillis: Long,
): ChildSeatStockStatusTimed {
    // occurredAgo is null without a timestamp; timeMillis 5000 and timestamp 2000 give 3000 ms,
    // and a later timestamp gives a negative duration.
    return ChildSeatStockStatusTimed(
        this,
        occurredAgo = timestampMillis?.let {
            (timeMillis - it).toDuration(DurationUnit.MILLISECONDS)
        },
    )
}

/**
 * Statuses with no records get no key; an empty list yields an empty map.
 */
fun List<ChildSeatStock>.toUiState(timeMillis: Long): Map<ChildSeatStockNeedCheckStatus, List<ChildSeatStockStatusTimed>> {
    return map { it.withTime(timeMillis) }
        .groupBy {
            it.needCheckStatus
        }
        .toSortedMap(
            compareBy { it.ordinal },
        )
}
