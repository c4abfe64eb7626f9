/*
 * Passes only RentedFinished events to the downstream collector; nulls and any other values fail
 * the type check and are dropped.
 */
package com.rendalix.fragments.childseats

import com.rendalix.fragments.childseats.rented.RentedViewModel
import kotlinx.coroutines.flow.FlowCollector

class RentedFinishedCollector <T>(private val downstream: FlowCollector<Any?>) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        if (value is RentedViewModel.EventData.RentedFinished) {
            downstream.emit(value)
        }
    }


}
