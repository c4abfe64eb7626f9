/*
 * Shows one damage section, either as a full-size empty-state placeholder or as a scrolling list
 * of damage groups. When the state holds no groups, the placeholder's title and icon are picked
 * from the section key. Otherwise each group becomes one labelled section in a lazy column whose
 * scroll position follows the given list state.
 */
package com.rendalix.fragments.services.damages.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.rendalix.R
import com.rendalix.compose.components.EmptyState
import com.rendalix.fragments.services.check_vehicle.DamageListItemState
import com.rendalix.fragments.services.check_vehicle.damagesSection
import com.rendalix.fragments.services.damages.DamagesState
import com.rendalix.repositories.api.response.SectionKey
import com.rendalix.views.damages.PictogramWithMarkerState

/**
 * A caller can pass its own list state to keep or drive the scroll position. If it does not, a
 * state remembered inside this call is used.
 */
@Composable
fun DamageListPage(
    state: DamagesState<out PictogramWithMarkerState>,
    listState: LazyListState = rememberLazyListState(),
    onDamageClick: (DamageListItemState) -> Unit
) {
    if (state.damageGroups.isEmpty()) {
        // External is matched with is, so it is a type with instances, while Internal and
        // Technical are matched as single objects. For example, a key of Internal with no groups
        // shows the no-interior-damage title with the steering icon.
        when (state.sectionKey) {
            is SectionKey.External -> EmptyState(
                R.string.no_exterior_damage,
                Modifier.fillMaxSize(),
                R.string.add_damage_displayed_here,
                R.drawable.ic_car_exterior
            )

            SectionKey.Internal -> EmptyState(
                R.string.no_interior_damage,
                Modifier.fillMaxSize(),
                R.string.add_damage_displayed_here,
                R.drawable.ic_steering
            )

            SectionKey.Technical -> EmptyState(
                R.string.no_technical_defects,
                Modifier.fillMaxSize(),
                R.string.add_damage_displayed_here,
                R.drawable.ic_defects
            )

            // With no section key, a generic title and an alert icon are shown. Only the title,
            // modifier and icon are passed here, so no second line of text is given.
            null -> EmptyState(
                R.string.no_damage_added,
                Modifier.fillMaxSize(),
                painterRes = R.drawable.ic_alert
            )
        }
    } else {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState
        ) {
            // Groups are laid out in their list order. Each becomes one section with its own
            // label, 12 dp of side padding and the same click handler.
            state.damageGroups.forEach {
                damagesSection(
                    it.damages,
                    onDamageClick = onDamageClick,
                    label = it.label,
                    horizontalPadding = 12.dp
                )
            }
        }
    }
}
