/*
 * Each property has a getter, so every read returns whatever VehicleEntity.mocked,
 * CheckInRequest.mocked or CheckInSettings.mocked hold at that moment, and nothing is kept in this
 * object.
 */
package com.rendalix.fragments.check_in.summary.information

import com.rendalix.repositories.api.request.CheckInRequest
import com.rendalix.repositories.api.response.CheckInSettings
import com.rendalix.repositories.api.response.VehicleEntity

/**
 * Sample data for the summary screen previews: the mocked vehicle, check-in request and settings.
 */
object CheckInSummaryInfoPreviewData {
    val vehicleEntity: VehicleEntity get() = VehicleEntity.mocked
    val checkinRequest: CheckInRequest get() = CheckInRequest.mocked
    val settingsValue: CheckInSettings get() = CheckInSettings.mocked
}
