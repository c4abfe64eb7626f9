/*
 * Gson fills each field of one service from the JSON key of the same name: its type, optional
 * completion Instant and details, and its photos.
 */
package com.rendalix.repositories.api.response

import com.rendalix.test.ServiceType
import com.google.gson.annotations.SerializedName
import java.time.Instant

data class Service(
    @SerializedName("serviceType")
    val serviceType: ServiceType,

    @SerializedName("completedAt")
    val completedAt: Instant?,

    @SerializedName("details")
    val details: ServiceDetails?,

    @SerializedName("photos")
    val photos: List<PhotoEntity>
)
