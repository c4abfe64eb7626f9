/*
 * Gson model of a damage group: an enabled flag plus nullable lists of damages and damages to
 * review, each empty by default.
 */
package com.rendalix.repositories.api.response

import com.rendalix.repositories.api.damage.DamageOldEntity
import com.google.gson.annotations.SerializedName

data class GroupDamageEntity(
    @SerializedName("enabled") override val enabled: Boolean,
    @SerializedName("damages") override val damages: List<DamageOldEntity>? = ArrayList(),
    @SerializedName("damagesToReview") override val damagesToReview: List<DamageOldEntity>? = listOf()
) : DamageGroupEntity
