/*
 * Emits the given throwable downstream as a failed Result, so collectors receive errors as values.
 */
package com.rendalix.fragments.check_in

import com.rendalix.repositories.api.response.CheckInSettings
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Result<CheckInSettings>>.handleCheckInSettingsError(ex: Throwable) {
    emit(
        Result.failure(
            ex
        )
    )
}
