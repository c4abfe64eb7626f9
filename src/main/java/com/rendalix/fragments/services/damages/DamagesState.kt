/*
 * Immutable state bundling damage groups with an optional pictogram state of type T and a section
 * key, each defaulting to empty or null.
 */
package com.rendalix.fragments.services.damages

import androidx.compose.runtime.Immutable
import com.rendalix.repositories.api.response.SectionKey
import com.rendalix.views.damages.PictogramWithMarkerState

@Immutable
data class DamagesState<T: PictogramWithMarkerState> (
    val damageGroups: Collection<DamageGroupState> = emptyList(),
    val pictogramState: T? = null,
    val sectionKey: SectionKey? = null,
)
