/*
 * Describes a vehicle service movement whose start time is stamped with the formatted current time
 * at each construction, while the end time stays null until it is set.
 */
package com.rendalix.repositories.api.request

import com.rendalix.DateUtil

data class MovementRequest(
    val vehicleId: Int,
    val service: String,
    val startTime: String = DateUtil.getFormattedCurrentTime(),
    var endTime: String? = null
)
