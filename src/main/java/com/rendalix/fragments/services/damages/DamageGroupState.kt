/*
 * Turns grouped damages into labelled, display-ready groups of list items, each item paired with a
 * marker type. Both builders return groups in a fixed order and leave out any group whose damage
 * list would be empty.
 */
package com.rendalix.fragments.services.damages

import androidx.compose.runtime.Immutable
import com.rendalix.fragments.services.check_vehicle.DamageListItemState
import com.rendalix.test.form_lib.DisplayText
import com.rendalix.R
import com.rendalix.fragments.check_in.GroupedDamages
import com.rendalix.test.form_lib.from
import com.rendalix.views.damages.MarkerType

/**
 * UI model for one section header and its items; damages defaults to empty, but both builders
 * below only create groups that hold at least one item.
 */
@Immutable
data class DamageGroupState(
    val label: DisplayText,
    val damages: List<DamageListItemState> = emptyList()
)

/**
 * Yields up to three groups in the order new, old, repaired. takeIf turns an empty group into null
 * and listOfNotNull drops it, so input with only two repaired damages gives a single group of two
 * Repaired items.
 */
fun GroupedDamages.damageGroupStates() =
    listOfNotNull(
        DamageGroupState(
            label = DisplayText.from(R.string.current),
            damages = addedNewDamages.map { DamageListItemState(it, MarkerType.Added) }
        ).takeIf { it.damages.isNotEmpty() },

        DamageGroupState(
            label = DisplayText.from(R.string.old_damage),
            damages = remoteOldDamages.map { DamageListItemState(it, MarkerType.Historical) }
        ).takeIf { it.damages.isNotEmpty() },

        DamageGroupState(
            label = DisplayText.from(R.string.repaired_damages),
            damages = remoteRepairedDamages.map { DamageListItemState(it, MarkerType.Repaired) }
        ).takeIf { it.damages.isNotEmpty() }
    )

/**
 * Summary view with one group per area, in the order ext, int, tech, built from allNewEntities
 * with every item marked Added. An area with nothing new contributes no group, so three empty
 * inputs give an empty list.
 */
fun summaryDamageGroupStates(ext: GroupedDamages, int: GroupedDamages, tech: GroupedDamages) = buildList {
    if(ext.allNewEntities.isNotEmpty()) {
        add(
            DamageGroupState(
                label = DisplayText.from(R.string.exterior_damage),
                damages = ext.allNewEntities.map { DamageListItemState(it, MarkerType.Added) }
            )
        )
    }

    if(int.allNewEntities.isNotEmpty()) {
        add(
            DamageGroupState(
                label = DisplayText.from(R.string.interior_damage),
                damages = int.allNewEntities.map { DamageListItemState(it, MarkerType.Added) }
            )
        )
    }

    if(tech.allNewEntities.isNotEmpty()) {
        add(
            DamageGroupState(
                label = DisplayText.from(R.string.technical_damange),
                damages = tech.allNewEntities.map { DamageListItemState(it, MarkerType.Added) }
            )
        )
    }
}
