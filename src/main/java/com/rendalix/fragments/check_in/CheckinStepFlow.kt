package com.rendalix.fragments.check_in

import com.rendalix.test.CheckinStep
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream check-in step to the step that follows it.
 */
internal class CheckinStepFlow(private val upstream: Flow<*>, private val model: CheckInViewModel) :
    Flow<CheckinStep?> {

    override suspend fun collect(collector: FlowCollector<CheckinStep?>) {
        // Any item that is not a CheckinStep, including null, fails the cast and ends collection
        // with an exception.
        upstream.collect { r ->
            r as CheckinStep
            // Emits exactly one next step per input, in upstream order.
            collector.emit(model.nextCheckinStep(r))
        }
    }
}
