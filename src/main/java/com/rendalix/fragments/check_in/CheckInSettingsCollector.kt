/*
 * Lets a collector of Result values accept untyped emissions by casting each value and forwarding
 * it downstream as a success.
 */
package com.rendalix.fragments.check_in

import com.rendalix.repositories.api.response.CheckInSettings
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps each collected CheckInSettings in a successful Result
 */
class CheckInSettingsCollector(private val collector: FlowCollector<Result<CheckInSettings>>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null value or one that is not CheckInSettings makes this cast throw.
        val checkInSettings = value as CheckInSettings
        collector.emit(
            Result.success(
                checkInSettings
            )
        )
    }
}
