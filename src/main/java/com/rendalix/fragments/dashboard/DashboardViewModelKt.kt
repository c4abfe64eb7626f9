/*
 * Provides a flow operator that keeps re-emitting the most recent upstream value at a fixed
 * interval, plus a fixed set of Task entries. Because setOf keeps insertion order, iterating that
 * set follows the order in which the entries are listed.
 */
@file:JvmName("DashboardViewModelKt")

package com.rendalix.fragments.dashboard

import com.rendalix.test.Task
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import kotlin.time.Duration

/**
 * Re-emits the latest upstream value every [interval] until a newer value arrives.
 */
@ExperimentalCoroutinesApi
fun <T> Flow<T>.repeatLatest(interval: Duration): Flow<T> = transformLatest {
    // transformLatest cancels this endless inner flow at its delay when upstream emits. For
    // example, with a 5 second interval, value A at 0s and B at 12s, the output is A at 0s, 5s and
    // 10s, then B at 12s.
    emitAll(flow {
        while (true) {
            emit(it)
            delay(interval)
        }
    })
}

internal val taskListTemplate: Set<Task> = setOf(
    Task.CheckIn,
    Task.CheckVehicle,
    Task.AddDamage,
    Task.Movement,
    Task.Buffer,
    Task.Fueling,
    Task.Defueling,
    Task.ADBlue,
    Task.CarCleaning,
    Task.SpecialCleaning,
    Task.OperatingFluids,
    Task.AddEquipment,
    Task.CustomService,
    Task.SpecialService,
    Task.ChildSeat,
    Task.ChildSeatStockControl,
)
