/*
 * Presents a non-null upstream flow as one that emits only RentedForceMaintain events, wrapping
 * each downstream collector in RentedForceMaintainCollector so nothing is buffered or shared.
 */
package com.rendalix.fragments.childseats

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RentedForceMaintainFlow constructor(
    val upstream: Flow<Any>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        // Only RentedForceMaintain events pass; cancelling the downstream collection also cancels
        // this upstream collect.
        upstream.collect(
            RentedForceMaintainCollector(
                collector = collector
            )
        )
    }
}
