/*
 * Wraps acceptances under the JSON key boxes in a set, so equal entries collapse.
 */
package com.rendalix.repositories.api.request

import com.google.gson.annotations.SerializedName

import java.util.HashSet

data class DamageAcceptances(
    @SerializedName("boxes")
    val boxes: HashSet<DamageAcceptance> = hashSetOf()
)
