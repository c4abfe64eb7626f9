/*
 * Supplies a damage-details screen in the add-damage service flow with its damage lists, taken
 * from the internal, external and technical damage helpers of the view model obtained through
 * parentViewModels(). Each list is rebuilt on every call from the helpers' current groupedDamages
 * value, so it shows whatever the view model holds at that moment rather than a cached copy.
 */
package com.rendalix.fragments.check_in.damages.details

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import com.rendalix.fragments.services.damages.AddDamageServiceViewModel
import com.rendalix.repositories.api.damage.DamageNewEntity
import com.rendalix.repositories.api.damage.DamageOldEntity
import com.rendalix.repositories.api.damage.DamageWrapper
import com.rendalix.repositories.api.request.DamageChange
import com.rendalix.utils.parentViewModels
import dagger.hilt.android.AndroidEntryPoint

@StabilityInferred(parameters = 0)
@AndroidEntryPoint
class AddDamageServiceDamageDetailsFragment : Hilt_AddDamageServiceDamageDetailsFragment() {
    val vm : AddDamageServiceViewModel by parentViewModels()

    /**
     * Joins the old entities in internal, external, technical order; for example, 2 internal, 0
     * external and 1 technical give a list of 3 with the two internal ones first.
     */
    override fun damageOldEntities(): List<DamageOldEntity> =
        buildList {
            addAll(vm.internalDamageHelper.groupedDamages.value.allOldEntities)
            addAll(vm.externalDamageHelper.groupedDamages.value.allOldEntities)
            addAll(vm.technicalDamageHelper.groupedDamages.value.allOldEntities)
        }

    /**
     * Uses the same internal, external, technical order for the new-entity wrappers.
     */
    override fun damageWrappers(): List<DamageWrapper<DamageNewEntity>> =
        buildList {
            addAll(vm.internalDamageHelper.groupedDamages.value.allNewEntities)
            addAll(vm.externalDamageHelper.groupedDamages.value.allNewEntities)
            addAll(vm.technicalDamageHelper.groupedDamages.value.allNewEntities)
        }

    override fun getDamageChanges(id: Int): DamageChange? {
        return null
    }

    override fun saveData(damageChange: DamageChange) {

    }

    companion object {
        /**
         * Stores Args under the "ARGUMENTS" key, with the second value fixed to false, so only
         * wrapperId varies between instances.
         */
        fun newInstance(wrapperId: Int): AddDamageServiceDamageDetailsFragment =
            AddDamageServiceDamageDetailsFragment().apply {
                arguments = bundleOf("ARGUMENTS" to Args(wrapperId, false))
            }
    }
}
