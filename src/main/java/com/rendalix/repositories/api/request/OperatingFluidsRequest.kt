/*
 * Carries a vehicle's operating-fluid readings over a start-to-end time span, with an optional
 * note, photo strings and a map from Int keys to Double values.
 */
package com.rendalix.repositories.api.request

data class OperatingFluidsRequest(
    val vehicleId: Int,
    val startTime: String,
    var endTime: String,
    var note: String? = null,
    var photos: MutableList<String>,
    var fluids: Map<Int, Double>
)
