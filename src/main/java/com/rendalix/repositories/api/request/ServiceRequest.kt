/*
 * Holds one service record for a vehicle: only vehicleId and service must be given, while every
 * other field starts null and stays mutable.
 */
package com.rendalix.repositories.api.request

import com.rendalix.DateUtil

/**
 * The default startTime is taken once, when each instance is constructed, unless the caller passes
 * a value.
 */
data class ServiceRequest(
    val vehicleId: Int,
    val service: String,
    val startTime: String = DateUtil.getFormattedCurrentTime(),
    var endTime: String? = null,
    var amount: Double? = null,
    var cleaningCodes: ArrayList<Int>? = null,
    var valuation: Double? = null,
    var note: String? = null,
    var photos: MutableList<String>? = null,
    var specialCleaning: Boolean? = null,
    var fluids: Map<Int, Double>? = null,
    var equipment: ArrayList<Int>? = null,
    var level: Int? = null,
    var place: String? = null,
    var mileage: Long? = null
)
