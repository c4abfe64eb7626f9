/*
 * Supplies a damage-details screen in the check-vehicle flow with damages from the single
 * damageHelper of the view model obtained through parentViewModels(). Only old entities come from
 * that helper, and the new-entity list is empty on every call.
 */
package com.rendalix.fragments.check_in.damages.details

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import com.rendalix.fragments.services.check_vehicle.CheckVehicleViewModel
import com.rendalix.repositories.api.damage.DamageNewEntity
import com.rendalix.repositories.api.damage.DamageOldEntity
import com.rendalix.repositories.api.damage.DamageWrapper
import com.rendalix.repositories.api.request.DamageChange
import com.rendalix.utils.parentViewModels
import dagger.hilt.android.AndroidEntryPoint

@StabilityInferred(parameters = 0)
@AndroidEntryPoint
class CheckVehicleDamageDetailsFragment : Hilt_CheckVehicleDamageDetailsFragment() {
    val vm: CheckVehicleViewModel by parentViewModels()

    /**
     * Returns the list held in the helper's current groupedDamages value, read again on each call.
     */
    override fun damageOldEntities(): List<DamageOldEntity> =
        vm.damageHelper.groupedDamages.value.allOldEntities

    /**
     * Offers no new damages in this flow, whatever the view model holds.
     */
    override fun damageWrappers(): List<DamageWrapper<DamageNewEntity>> =
        emptyList()

    override fun getDamageChanges(id: Int): DamageChange? {
        return null
    }

    override fun saveData(damageChange: DamageChange) {

    }

    companion object {
        /**
         * Stores Args under the "ARGUMENTS" key, with the second value fixed to false.
         */
        fun newInstance(wrapperId: Int): CheckVehicleDamageDetailsFragment =
            CheckVehicleDamageDetailsFragment().apply {
                arguments = bundleOf("ARGUMENTS" to Args(wrapperId, false))
            }
    }
}
