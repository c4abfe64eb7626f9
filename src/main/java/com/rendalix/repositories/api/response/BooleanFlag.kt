/*
 * Wraps one boolean that Gson reads from the JSON key "enabled".
 */
package com.rendalix.repositories.api.response

import com.google.gson.annotations.SerializedName

data class BooleanFlag(
    @SerializedName("enabled")
    val enabled: Boolean,
)
