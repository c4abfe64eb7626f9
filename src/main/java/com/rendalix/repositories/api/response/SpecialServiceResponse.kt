/*
 * Gson-read reply carrying a canContinue flag, an optional list of ServiceCode values and the
 * VehicleEntity it concerns.
 */
package com.rendalix.repositories.api.response

import com.rendalix.ServiceCode
import com.google.gson.annotations.SerializedName

data class SpecialServiceResponse(
    @SerializedName("canContinue")
    val canContinue: Boolean,

    @SerializedName("serviceCodes")
    val serviceCodes: List<ServiceCode>?,

    @SerializedName("vehicle")
    val vehicle: VehicleEntity,
)
