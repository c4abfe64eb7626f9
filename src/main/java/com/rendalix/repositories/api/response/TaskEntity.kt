/*
 * Gson maps the JSON keys "id" and "site" onto a task, and the site may be null.
 */
package com.rendalix.repositories.api.response

import com.google.gson.annotations.SerializedName

data class TaskEntity(
    @SerializedName("id") val id: Int,
    @SerializedName("site") val site: Site?
)
