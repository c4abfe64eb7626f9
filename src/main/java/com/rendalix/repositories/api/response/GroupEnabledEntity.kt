/*
 * Smallest group model, carrying only the JSON enabled flag.
 */
package com.rendalix.repositories.api.response

import com.google.gson.annotations.SerializedName

data class GroupEnabledEntity(
    @SerializedName("enabled") override val enabled: Boolean
) : GroupEntity
