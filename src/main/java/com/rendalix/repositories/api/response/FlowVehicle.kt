/*
 * Gson model pairing a vehicle with an optional flow and task; when built in code, each instance
 * gets a fresh random UUID as correlationId unless one is given.
 */
package com.rendalix.repositories.api.response

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class FlowVehicle(
    @SerializedName("vehicle")
    val vehicle: VehicleEntity,
    @SerializedName("flow")
    val flow: FlowEntity?,
    @SerializedName("correlationId")
    val correlationId: String = UUID.randomUUID().toString(),
    @SerializedName("task")
    val task: TaskEntity? = null
)
