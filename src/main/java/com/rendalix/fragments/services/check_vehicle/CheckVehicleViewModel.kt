/*
 * Builds the Compose state for the check-vehicle screen from one scan result and keeps its damage
 * list and exterior pictograms in step with DamageHelper. init(scanResultData) first resets the UI
 * states, then stores the pictogram set and passes the remote damages to DamageHelper. The
 * collector started in the init block reacts to each grouped-damages emission. It sorts old and
 * repaired damages newest first, rebuilds the marked pictograms and copies both into damagesState.
 * The screen reads only the public mutable states, and each one is replaced as a whole.
 */
package com.rendalix.fragments.services.check_vehicle

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendalix.LegacyApiRepository
import com.rendalix.fragments.check_in.DamageHelper
import com.rendalix.fragments.check_in.GroupedDamages
import com.rendalix.fragments.check_in.summary.information.components.checkin.CheckinSummaryState
import com.rendalix.fragments.check_in.summary.information.components.signature.SignatureSummaryState
import com.rendalix.fragments.scan_result.ScanResultData
import com.rendalix.repositories.api.damage.DamageOldEntity
import com.rendalix.repositories.api.response.PictogramSet
import com.rendalix.repositories.api.response.SectionKey
import com.rendalix.views.damages.ExteriorPictogramWithMarkerOverlayState
import com.rendalix.views.damages.Marker
import com.rendalix.views.damages.MarkerType
import com.rendalix.views.damages.StandalonePictogramWithMarkerState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class CheckVehicleViewModel @Inject constructor(
    private val legacyApiRepository: LegacyApiRepository
) : ViewModel() {

    /**
     * Tied to viewModelScope, and its groupedDamages flow is the only source the init-block
     * collector reacts to.
     */
    val damageHelper = DamageHelper(viewModelScope)

    var mainScreenState by mutableStateOf<CheckVehicleMainScreenState?>(null)
    var taskFlowState by mutableStateOf<CheckVehicleTaskFlowState?>(null)
    var checkInDetailsState by mutableStateOf<CheckVehicleCheckInDetailsState?>(null)
    var damagesState by mutableStateOf(
        CheckVehicleDamagesState(
            remoteOldDamages = emptyList<DamageListItemState>(),
            remoteRepairedDamages = emptyList<DamageListItemState>(),
            licensePlate = null
        )
    )

    /**
     * Stays null until init(scanResultData) runs, and while it is null the collector leaves
     * pictogramState null.
     */
    private var pictogramSet by mutableStateOf<PictogramSet?>(null)

    init {
        viewModelScope.launch {
            // collectLatest cancels a run that is still suspended, for example while pictogram
            // bytes load, when a newer grouping arrives, so only the latest grouping reaches
            // damagesState.
            damageHelper.groupedDamages.collectLatest { groupedDamages ->

                val historicalDamages = groupedDamages.remoteOldDamages
                    .sortedByDescending { it.createdAt }
                    .map { DamageListItemState(it, markerType = MarkerType.Historical) }
                val repairedDamages = groupedDamages.remoteRepairedDamages
                    .sortedByDescending { it.createdAt }
                    .map { DamageListItemState(it, markerType = MarkerType.Repaired) }

                // Captured before loading pictograms; the copy below is based on this snapshot
                val currentDamagesState = damagesState

                // The pictogram build can suspend on repository calls, which is why the snapshot
                // above is taken first.
                val exteriorPictograms = pictogramSet?.let { pictogramSet ->
                    getExteriorDamagePictogramsWithMarkers(
                        pictogramSet,
                        groupedDamages
                    )
                }

                // copy keeps licensePlate and any other fields from the snapshot and replaces only
                // the two lists and pictogramState.
                damagesState = currentDamagesState.copy(
                    remoteOldDamages = historicalDamages,
                    remoteRepairedDamages = repairedDamages,
                    pictogramState = exteriorPictograms
                )
            }
        }
    }

    /**
     * updateUiState runs first so damagesState already holds the licence plate when damages are
     * handed over, and the collector then copies onto that reset state.
     */
    fun init(scanResultData: ScanResultData.CheckVehicleService) {
        updateUiState(scanResultData)
        updateInternalState(scanResultData)
    }

    private fun updateInternalState(scanResultData: ScanResultData.CheckVehicleService) {
        // Assigned before setRemoteDamages so that a collector run triggered by those damages can
        // see the pictogram set.
        pictogramSet = scanResultData.result.pictogramSet
        damageHelper.setRemoteDamages(scanResultData.result.damages)
    }

    private fun updateUiState(scanResultData: ScanResultData.CheckVehicleService) {
        mainScreenState = CheckVehicleMainScreenState(
            checkVehicle = scanResultData.result
        )

        // Without a task, both taskFlowState and checkInDetailsState end up null, so the screen
        // has to treat those sections as absent.
        taskFlowState = if (scanResultData.result.task != null) {
            CheckVehicleTaskFlowState(
                task = scanResultData.result.task,
                vehicle = scanResultData.result.vehicle
            )
        } else null

        checkInDetailsState = scanResultData.result.task?.let { task ->
            CheckVehicleCheckInDetailsState(
                checkinSummaryState = CheckinSummaryState(
                    task = task,
                    vehicle = scanResultData.result.vehicle
                ),
                signatureSummaryState = SignatureSummaryState(task),
                licensePlate = scanResultData.result.vehicle.licensePlate
            )
        }

        // Clears the previous scan's damage lists and pictograms, which stay empty until the
        // collector handles the new damages.
        damagesState = CheckVehicleDamagesState(
            remoteOldDamages = emptyList(),
            remoteRepairedDamages = emptyList(),
            licensePlate = scanResultData.result.vehicle.licensePlate
        )

    }

    /**
     * Any failure, such as a missing pictogram id or missing bytes for even one of the five
     * sections, yields null for the whole overlay rather than a partial one.
     */
    private suspend fun getExteriorDamagePictogramsWithMarkers(
        pictogramSet: PictogramSet,
        groupedDamages: GroupedDamages
    ): ExteriorPictogramWithMarkerOverlayState? {
        return try {

            val allDamages = groupedDamages.allOldEntities

            suspend fun getPictogramWithMarkers(
                pictogramSet: PictogramSet,
                markers: Map<SectionKey, List<Marker>>,
                sectionKey: SectionKey
            ): StandalonePictogramWithMarkerState {
                // Both !! assertions throw when the set has no id for the section or the
                // repository returns no bytes, and the surrounding catch turns that into a null
                // result.
                val pictogramId = pictogramSet.getPictogramId(sectionKey)!!
                val pictogram =
                    legacyApiRepository.getPictogramBytes(pictogramId)!!
                // A section with no damages is absent from the map, so it gets an empty marker
                // list and its pictogram is still shown.
                val sectionMarkers = markers[sectionKey]
                return StandalonePictogramWithMarkerState(
                    pictogram = pictogram,
                    markers = sectionMarkers ?: listOf()
                )
            }

            // Only damages on external sections that carry both a location and a pictogram id can
            // be placed as markers.
            val exteriorDamages: List<DamageOldEntity> = allDamages
                .filter { it.sectionType is SectionKey.External }
                .filter { it.location != null }
                .filter { it.pictogramId != null }
            // Coordinates are divided by 1000 and clamped to 0..1. For example, x = 250 gives
            // 0.25, x = 1200 gives 1.0 and x = -50 gives 0.0. A repaired damage gets a Repaired
            // marker, otherwise a Historical one.
            val damagesPerSection: Map<SectionKey, List<Marker>> = exteriorDamages.groupBy(
                keySelector = { it.sectionType!! },
                valueTransform = {
                    Marker(
                        xPercent = (it.location!!.x / 1000f).coerceIn(0f, 1f),
                        yPercent = (it.location.y / 1000f).coerceIn(0f, 1f),
                        type = if (it.repaired) MarkerType.Repaired else MarkerType.Historical
                    )
                }
            )
            // The five sections load one after another, so a failure on an earlier section skips
            // the later ones.
            val roofPictogramWithMarkers =
                getPictogramWithMarkers(pictogramSet, damagesPerSection, SectionKey.Roof)
            val leftPictogramWithMarkers =
                getPictogramWithMarkers(pictogramSet, damagesPerSection, SectionKey.Left)
            val rightPictogramWithMarkers =
                getPictogramWithMarkers(pictogramSet, damagesPerSection, SectionKey.Right)
            val frontPictogramWithMarkers =
                getPictogramWithMarkers(pictogramSet, damagesPerSection, SectionKey.Front)
            val rearPictogramWithMarkers =
                getPictogramWithMarkers(pictogramSet, damagesPerSection, SectionKey.Rear)

            ExteriorPictogramWithMarkerOverlayState(
                modelRoof = roofPictogramWithMarkers,
                modelLeft = leftPictogramWithMarkers,
                modelRight = rightPictogramWithMarkers,
                modelFront = frontPictogramWithMarkers,
                modelRear = rearPictogramWithMarkers,
            )
        } catch (e: Throwable) {
            // Logs the error, and the resulting null clears the pictogram overlay while the damage
            // lists are still updated.
            Timber.e(e)
            null
        }
    }
}
