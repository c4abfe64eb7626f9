/*
 * Supplies the check-in damage-details screen with damages from the external, internal and
 * technical helpers of the CheckInViewModel obtained through parentViewModels(), and sends change
 * lookups and saves through that same view model. The lists are rebuilt from each helper's current
 * groupedDamages value on every call. Change lookups scan the helpers' damageChanges in the same
 * external, internal, technical order, and saves go to updateDamageChange.
 */
package com.rendalix.fragments.check_in.damages.details

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import com.rendalix.fragments.check_in.CheckInViewModel
import com.rendalix.repositories.api.damage.DamageNewEntity
import com.rendalix.repositories.api.damage.DamageOldEntity
import com.rendalix.repositories.api.damage.DamageWrapper
import com.rendalix.repositories.api.request.DamageChange
import com.rendalix.utils.parentViewModels
import dagger.hilt.android.AndroidEntryPoint

@StabilityInferred(parameters = 0)
@AndroidEntryPoint
class CheckinDamageDetailsFragment : Hilt_CheckinDamageDetailsFragment() {
    val checkInViewModel: CheckInViewModel by parentViewModels()

    /**
     * Flattens the three per-helper lists in external, internal, technical order, whereas the
     * add-damage flow starts with internal.
     */
    override fun damageOldEntities(): List<DamageOldEntity> =
        listOf(
            checkInViewModel.externalDamageHelper.groupedDamages.value.allOldEntities,
            checkInViewModel.internalDamageHelper.groupedDamages.value.allOldEntities,
            checkInViewModel.technicalDamageHelper.groupedDamages.value.allOldEntities
        ).flatten()

    override fun damageWrappers(): List<DamageWrapper<DamageNewEntity>> =
        listOf(
            checkInViewModel.externalDamageHelper.groupedDamages.value.allNewEntities,
            checkInViewModel.internalDamageHelper.groupedDamages.value.allNewEntities,
            checkInViewModel.technicalDamageHelper.groupedDamages.value.allNewEntities
        ).flatten()


    /**
     * Returns the first change whose id matches, searching external, then internal, then
     * technical; if id 7 appears in both internal and technical, the internal one wins, and null
     * means no helper has that id.
     */
    override fun getDamageChanges(id: Int): DamageChange? =
        checkInViewModel.externalDamageHelper.damageChanges.find { it.id == id } ?:
        checkInViewModel.internalDamageHelper.damageChanges.find { it.id == id } ?:
        checkInViewModel.technicalDamageHelper.damageChanges.find { it.id == id }

    /**
     * Hands the change straight to the view model, so this fragment keeps no copy of it.
     */
    override fun saveData(damageChange: DamageChange) = checkInViewModel.updateDamageChange(damageChange)

    companion object {
        // showHeader defaults to false, the same value the other details fragments always pass.
        fun newInstance(wrapperId: Int, showHeader: Boolean = false): CheckinDamageDetailsFragment =
            CheckinDamageDetailsFragment().apply {
                arguments = bundleOf("ARGUMENTS" to Args(wrapperId, showHeader))
            }
    }
}
