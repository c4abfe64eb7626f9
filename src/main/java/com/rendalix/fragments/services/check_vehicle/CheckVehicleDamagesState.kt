/*
 * Immutable state for a vehicle damages screen: previously recorded damages split into old and
 * repaired lists, an optional plate and an optional exterior pictogram overlay. Every field has an
 * empty or null default, so an instance can be built with no arguments.
 */
package com.rendalix.fragments.services.check_vehicle

import androidx.compose.runtime.Immutable

import com.rendalix.views.damages.ExteriorPictogramWithMarkerOverlayState

@Immutable
data class CheckVehicleDamagesState(
    val remoteOldDamages: List<DamageListItemState> = listOf(),
    val remoteRepairedDamages: List<DamageListItemState> = listOf(),
    val licensePlate: String? = null,
    val pictogramState: ExteriorPictogramWithMarkerOverlayState? = null,
) {
    /**
     * Silences the literal-number lint rule triggered by the modulo-2 split below.
     */
    @Suppress("MagicNumber")
    companion object {
        /**
         * Built lazily on first access, so the partition runs once; pictogramState keeps its null
         * default.
         */
        val mocked by lazy {
            // Even ids become old damages, odd ids repaired ones
            val (oldDamages, repairedDamages) = DamageListItemState.mockedList.partition { it.id % 2 == 0 }
            CheckVehicleDamagesState(
                remoteOldDamages = oldDamages,
                remoteRepairedDamages = repairedDamages,
                licensePlate = "ABC-123",
            )
        }

        val mockedNoPictogram by lazy {
            // Same even/odd split as above, but this instance also carries the mocked pictogram
            // overlay.
            val (oldDamages, repairedDamages) = DamageListItemState.mockedList.partition { it.id % 2 == 0 }
            CheckVehicleDamagesState(
                remoteOldDamages = oldDamages,
                remoteRepairedDamages = repairedDamages,
                licensePlate = "ABC-123",
                pictogramState = ExteriorPictogramWithMarkerOverlayState.mocked,
            )
        }
    }
}
