/*
 * Holds damage review results, with rejected damage ids under "rejected" and accepted
 * DamageNewEntity objects under "accepted".
 */
package com.rendalix.repositories.api.request

import com.rendalix.repositories.api.damage.DamageNewEntity
import com.google.gson.annotations.SerializedName

data class ReviewedDamages(
    @SerializedName(value = "rejected") val rejectedIds: MutableSet<Int> = LinkedHashSet(),
    @SerializedName(value = "accepted") val accepted: MutableSet<DamageNewEntity> = LinkedHashSet()
)
