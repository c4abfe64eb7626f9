/*
 * Bundles loading flags, vehicle context, catalogue data and any error into one snapshot for the
 * damage service screen; every field defaults to false, empty or null, so a default instance
 * stands for nothing loaded yet.
 */
package com.rendalix.fragments.services.damages

import androidx.compose.runtime.Immutable
import com.rendalix.fragments.check_in.CheckInViewModel
import com.rendalix.fragments.check_in.summary.information.VehicleSummaryState
import com.rendalix.repositories.api.response.DamageCatalogueMetadataDto
import com.rendalix.repositories.catalogue.Catalogue

/**
 * Marks the class as unchanging for Compose, so equal instances let it skip recomposition.
 */
@Immutable
data class DamageServiceState(
    val isLoading: Boolean = false,
    val isInitial: Boolean = false,
    val isLoadingCompleted: Boolean = false,

    val vehicleSummaryState: VehicleSummaryState? = null,
    val warnings: Collection<CheckInViewModel.Warning> = emptyList(),


    val pictogramSetData: PictogramSetWithData? = null,
    val catalogue: Catalogue? = null,
    val catalogueMeta: DamageCatalogueMetadataDto? = null,

    val error: Throwable? = null,

    val showVehicleInfo: Boolean = false
)
