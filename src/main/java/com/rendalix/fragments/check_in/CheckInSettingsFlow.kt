/*
 * Exposes an untyped flow as a flow of CheckInSettings results by handing each collection a
 * CheckInSettingsCollector wrapper.
 */
package com.rendalix.fragments.check_in

import com.rendalix.repositories.api.response.CheckInSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CheckInSettingsFlow(private val flow: Flow<Any?>) :
    Flow<Result<CheckInSettings>> {
    override suspend fun collect(collector: FlowCollector<Result<CheckInSettings>>) {
        flow.collect(CheckInSettingsCollector(collector))
    }
}
