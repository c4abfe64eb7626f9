/*
 * Partitions a group's damages by the repaired flag: repairedDamages and notRepairedDamages
 * together cover every damage, and oldDamages narrows the unrepaired ones.
 */
package com.rendalix.repositories.api.response

import com.rendalix.repositories.api.damage.DamageOldEntity

/**
 * Common interface for damage groups.
 */
interface DamageGroupEntity : GroupEntity {
    /**
     * May be null; the derived lists below treat null as empty.
     */
    val damages: List<DamageOldEntity>?

    val damagesToReview: List<DamageOldEntity>?

    val notRepairedDamages: List<DamageOldEntity>
        get() = damages.orEmpty().filter { !it.repaired }

    /**
     * Every derived list is a getter, recomputed on each read.
     */
    val oldDamages: List<DamageOldEntity>
        get() = notRepairedDamages.filter { it.old }

    val repairedDamages: List<DamageOldEntity>
        get() = damages.orEmpty().filter { it.repaired }
}
