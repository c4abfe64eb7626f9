/*
 * Loads a damage service screen by publishing a loading state, fetching the damage catalogue and
 * the pictogram set in two coroutines, then publishing the combined result and passing the remote
 * damages to the three section helpers. Both coroutines fold their results into one local state,
 * which is published only after both have been joined. Catalogue problems appear as red warnings,
 * while pictogram problems are only logged.
 */
package com.rendalix.fragments.services.damages

import androidx.lifecycle.viewModelScope
import com.rendalix.R
import com.rendalix.fragments.check_in.CheckInViewModel
import com.rendalix.fragments.check_in.summary.information.VehicleSummaryState
import com.rendalix.repositories.api.response.SectionKey
import com.rendalix.views.WarningType
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import timber.log.Timber

suspend fun AddDamageServiceViewModel.loadScreenDataBlock(
    loadData: AddDamageServiceViewModel.LoadData
) {
    val response = loadData.data.result

    // Shared by both loading jobs below; every update is a copy of the latest state
    var newState = DamageServiceState(isLoading = true)
    // Published before the loads start so the screen shows isLoading; the copies the jobs make
    // stay local until the final assignment.
    damageServiceState = newState
    val jobs = listOf(
        viewModelScope.launch {
            val metadata = response.catalogMetadata

            // A missing catalogue metadata and a failed catalogue load both add a warning under
            // the same id.
            if (metadata == null) {
                newState = newState.copy(
                    warnings = newState.warnings + CheckInViewModel.Warning(
                        WarningType.RED,
                        R.string.error_damage_catalog_not_found,
                        WARNING_ID_ERROR_DAMAGE_CATALOG
                    )
                )

                return@launch
            }

            val catalogue = loadCatalogue(metadata)

            catalogue.exceptionOrNull()?.let {
                newState = newState.copy(
                    warnings = newState.warnings + CheckInViewModel.Warning(
                        WarningType.RED,
                        R.string.error_damage_catalog,
                        WARNING_ID_ERROR_DAMAGE_CATALOG
                    )
                )
            }

            catalogue.onSuccess {
                newState = newState.copy(
                    catalogue = it,
                    catalogueMeta = metadata
                )
            }
        },
        viewModelScope.launch {
            val pictogramSet = response.pictogramSet

            // Unlike the catalogue, a missing or failed pictogram set adds no warning; it is
            // logged and pictogramSetData is left unchanged.
            if (pictogramSet == null) {
                Timber.e(NullPointerException("result.pictogramSet == null"))

                return@launch
            }

            val pictograms = loadPictograms(pictogramSet)

            pictograms.exceptionOrNull()?.let(Timber::e)

            pictograms.onSuccess {
                newState = newState.copy(pictogramSetData = it)
            }
        }
    )
    // Waits for both loads so the state built below includes whichever of catalogue and pictograms
    // succeeded.
    jobs.joinAll()

    val newDamages = response.damages.groupBy {
        it.sectionType
    }
    // External damages are matched by a type check, so every key that is a SectionKey.External is
    // merged into one list; Internal and Technical are looked up by key and fall back to an empty
    // list.
    val externalDamages = newDamages.asSequence()
        .filter { it.key is SectionKey.External }
        .map { it.value }
        .flatten()
        .toList()

    newState = newState.copy(
        isLoading = false,
        vehicleSummaryState = VehicleSummaryState(response.vehicle)
    )
    damageServiceState = newState

    // The helpers receive remote damages only after the final state has been published.
    externalDamageHelper.setRemoteDamages(externalDamages)
    internalDamageHelper.setRemoteDamages(newDamages[SectionKey.Internal] ?: listOf())
    technicalDamageHelper.setRemoteDamages(newDamages[SectionKey.Technical] ?: listOf())
}
