/*
 * Lets only RentedForceMaintain events from upstream through to the wrapped collector; null and
 * every other value are dropped without any signal.
 */
package com.rendalix.fragments.childseats

import com.rendalix.fragments.childseats.rented.RentedViewModel
import kotlinx.coroutines.flow.FlowCollector

class RentedForceMaintainCollector<T> constructor(
    val collector: FlowCollector<T>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Exceptions thrown downstream propagate back through this emit into the upstream collect.
        if (value is RentedViewModel.EventData.RentedForceMaintain) {
            collector.emit(value)
        }
    }
}
