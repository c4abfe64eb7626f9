package com.rendalix.repositories.api.response

import com.google.gson.annotations.SerializedName

/**
 * Data class representing a task.
 *
 * @property checkIn The check-in information for the task.
 * @property services The list of services associated with the task.
 */
data class Task(
    @SerializedName("checkIn")
    val checkIn: CheckIn,

    @SerializedName("services")
    val services: List<Service>?
)
