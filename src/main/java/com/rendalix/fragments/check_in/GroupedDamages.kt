/*
 * Holds one set of damages sorted into thirteen lists by where they came from and how they were
 * reviewed, with detected entries kept as WennDamage and the others as new or old damage entities.
 * Lazy properties merge these lists into all new entities, all old entities and a count of damages
 * that still must be reviewed. The companion object supplies an all-empty instance and the
 * detected types that count as mandatory.
 */
package com.rendalix.fragments.check_in

import com.rendalix.repositories.api.damage.DamageNewEntity
import com.rendalix.repositories.api.damage.DamageOldEntity
import com.rendalix.repositories.api.damage.DamageWrapper
import com.rendalix.repositories.api.wenn.WennDamage

data class GroupedDamages(
    val detectedDamagesToReview: List<WennDamage>,
    val detectedDamagesRejected: List<WennDamage>,
    val detectedDamagesMarkedDuplicate: List<WennDamage>,
    val detectedDamagesHistorical: List<WennDamage>,
    val detectedDamagesAccepted: List<DamageWrapper<DamageNewEntity>>,
    val addedOldDamages: List<DamageWrapper<DamageNewEntity>>,
    val addedNewDamages: List<DamageWrapper<DamageNewEntity>>,
    val addedRepairedDamages: List<DamageOldEntity>,
    val remoteOldDamages: List<DamageOldEntity>,
    val remoteRepairedDamages: List<DamageOldEntity>,
    val damagesToReview: List<DamageOldEntity>,
    val damagesToReviewRejected: List<DamageOldEntity>,
    val damagesToReviewAccepted: List<DamageWrapper<DamageNewEntity>>,
) {
    /**
     * Computed once on first access; plain concatenation keeps list order and any duplicates, with
     * addedNewDamages first.
     */
    val allNewEntities by lazy { addedNewDamages + addedOldDamages + detectedDamagesAccepted + damagesToReviewAccepted }
    val allOldEntities by lazy { remoteOldDamages + addedRepairedDamages + remoteRepairedDamages }

    /**
     * Every damagesToReview entry counts, but a detected one counts only if its type is mandatory;
     * for example, 2 old damages plus 3 detected ones with one CurrentPass gives 3.
     */
    val mandatoryToReviewDamageCount by lazy {
        damagesToReview.size + detectedDamagesToReview.count { it.type in mandatoryWennTypes }
    }

    /**
     * Reports sizes only, and for eight of the thirteen lists, leaving out the rejected, duplicate
     * and review lists.
     */
    override fun toString(): String {
        val props = listOf(
            "detectedDamagesToReview" to detectedDamagesToReview.size,
            "detectedDamagesHistorical" to detectedDamagesHistorical.size,
            "detectedDamagesAccepted" to detectedDamagesAccepted.size,
            "addedOldDamages" to addedOldDamages.size,
            "addedNewDamages" to addedNewDamages.size,
            "addedRepairedDamages" to addedRepairedDamages.size,
            "remoteOldDamages" to remoteOldDamages.size,
            "remoteRepairedDamages" to remoteRepairedDamages.size,
        )
        return props.joinToString(", ", "GroupedDamages(", ")") {
            "${it.first}.size=${it.second}"
        }
    }

    companion object {

        /**
         * Only CurrentPass makes a detected damage count toward mandatoryToReviewDamageCount.
         */
        val mandatoryWennTypes = setOf(WennDamage.Type.CurrentPass)

        /**
         * With every list empty, both merged lists are empty and the mandatory count is zero.
         */
        val empty = GroupedDamages(
            emptyList(), emptyList(), emptyList(), emptyList(), emptyList(),
            emptyList(), emptyList(), emptyList(), emptyList(), emptyList(),
            emptyList(), emptyList(), emptyList()
        )
    }
}
