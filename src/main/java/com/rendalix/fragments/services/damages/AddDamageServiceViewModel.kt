/*
 * Holds the state for adding damages to a scanned vehicle. init stores the scan data, and a
 * collector started in the init block then loads the damage catalogue and pictograms into
 * damageServiceState. Three DamageHelper instances collect external, internal and technical
 * damages. Their grouped damages are combined with the loaded pictograms into StateFlows of marker
 * states, and they also drive the save-enabled flag. finishService needs init to have supplied a
 * vehicle: it enqueues every added damage, clears the helpers and emits Finish, or stores the
 * error in damageServiceState.
 */
package com.rendalix.fragments.services.damages

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.rendalix.LegacyApiRepository
import com.rendalix.R
import com.rendalix.entities.DamageContainer
import com.rendalix.fragments.check_in.CheckInViewModel
import com.rendalix.fragments.check_in.DamageHelper
import com.rendalix.fragments.check_in.GroupedDamages
import com.rendalix.fragments.scan_result.ScanResultData
import com.rendalix.repositories.PendingRequestsRepository
import com.rendalix.repositories.api.damage.DamageNewEntity
import com.rendalix.repositories.api.damage.DamageWrapper
import com.rendalix.repositories.api.response.DamageCatalogueMetadataDto
import com.rendalix.repositories.api.response.PictogramSet
import com.rendalix.repositories.api.response.SectionKey
import com.rendalix.repositories.catalogue.Catalogue
import com.rendalix.utils.loading_watcher.loadingWatcher
import com.rendalix.views.WarningType
import com.rendalix.views.damages.ExteriorPictogramWithMarkerOverlayState
import com.rendalix.views.damages.Marker
import com.rendalix.views.damages.MarkerType
import com.rendalix.views.damages.StandalonePictogramWithMarkerState

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import pl.velrabex.util.kotlin.bindResultOf
import pl.velrabex.util.kotlin.flow.stateInViewModel

import timber.log.Timber

/**
 * Both repositories come from Hilt; apiRepository fetches the catalogue and pictogram bytes, and
 * pendingRequestsRepository receives the finished damages.
 */
@HiltViewModel
class AddDamageServiceViewModel @Inject constructor(
    val apiRepository: LegacyApiRepository,
    val pendingRequestsRepository: PendingRequestsRepository,
) : ViewModel() {

    /**
     * Used as the id of the catalogue-failure warning, which is kept as the id of the red warning
     * shown to the user.
     */
    internal val WARNING_ID_ERROR_DAMAGE_CATALOG = "WARNING_ID_ERROR_DAMAGE_CATALOG"

    /**
     * Finish is emitted only after every damage container has been enqueued and the helpers are
     * cleared.
     */
    sealed class Event {
        data object Finish : Event()
    }

    /**
     * Has no replay, so a Finish emitted while nothing collects events is not kept for a later
     * collector.
     */
    private val _events = MutableSharedFlow<Event>()
    val events = _events.asSharedFlow()

    /**
     * Stays null until init is called; the init block filters out null, so no load runs before
     * then.
     */
    private val _loadData = MutableStateFlow<LoadData?>(null)

    /**
     * Set as a side effect of loadScreenData. It stays null until pictograms load or when loading
     * them fails, and the external and internal state flows then show no pictogram.
     */
    private val _pictogramSetData = MutableStateFlow<PictogramSetWithData?>(null)

    data class LoadData(
        val data: ScanResultData.AddDamageService,
    )

    /**
     * StateFlow skips values equal to the current one, so calling this again with equal data does
     * not start a second load.
     */
    fun init(data: ScanResultData.AddDamageService) {
        _loadData.update { LoadData(data) }
    }

    /**
     * A catalogue failure becomes a warning, while a pictogram failure only leaves
     * pictogramSetData null. catalogueMeta is kept only when the catalogue loaded.
     */
    internal suspend fun loadScreenData(loadData: LoadData) {
        loadingWatcher.wrapSuspend {
            val dataResult = loadData.data.result
            var warnings = listOf<ScanResultWarning>()
            val catalogue = loadCatalogue(dataResult.catalogMetadata)
                .also { loadCatalogueResult ->
                    if (loadCatalogueResult.isFailure) {
                        // With no localized message the warning text is empty; code is always "0"
                        // here.
                        val message =
                            loadCatalogueResult.exceptionOrNull()?.localizedMessage ?: ""

                        val warning = ScanResultWarning(
                            id = WARNING_ID_ERROR_DAMAGE_CATALOG,
                            message = message,
                            code = "0",
                        )
                        // At most one warning can be added here, the catalogue failure.
                        warnings = warnings + listOf(warning)
                    }
                }


            // isLoadingCompleted is true only if loadingWatcher already reports a completed
            // timestamp at this point. The init-block collector refreshes both flags whenever the
            // loading state changes.
            val timestamp = loadingWatcher.getCompletedTimestamp()


            // Pictograms are loaded while this copy is being built, and _pictogramSetData is
            // written at the same moment so the damage flows recompute with them.
            damageServiceState = damageServiceState.copy(
                isLoading = loadingWatcher.isLoading,
                isLoadingCompleted = timestamp != null,
                pictogramSetData = loadPictograms(
                    pictogramSet = dataResult.pictogramSet
                ).getOrNull().also { _pictogramSetData.value = it },
                // The new-damage form picks part, type and severity from this catalogue.
                catalogue = catalogue.getOrNull(),
                catalogueMeta = dataResult.catalogMetadata.takeIf { catalogue.isSuccess },
                // The alert sheet shows string resources; the failure text itself is logged.
                warnings = warnings.map {
                    // Each warning is logged with its id, code and message, then turned into a red
                    // warning that keeps only the id and a fixed string.
                    Timber.w("${it.id} (${it.code}): ${it.message}")
                    CheckInViewModel.Warning(WarningType.RED, R.string.error_damage_catalog, it.id)
                },
            )
        }
    }


    /**
     * Each helper keeps its own list of added damages. finishService and the save-enabled check
     * read all three.
     */
    val externalDamageHelper = DamageHelper(viewModelScope)
    val internalDamageHelper = DamageHelper(viewModelScope)
    val technicalDamageHelper = DamageHelper(viewModelScope)

    fun finishService() {
        viewModelScope.launch {
            runCatching {
                val dataValue = _loadData.value
                // If init was never called or the result has no vehicle, this throws, and
                // onFailure stores the error instead of finishing.
                val vehicle = dataValue?.data?.result?.vehicle!!

                val externalDamages = externalDamageHelper.addedDamages
                val internalDamages = internalDamageHelper.addedDamages
                val technicalDamages = technicalDamageHelper.addedDamages

                // Damages are sent in the order external, internal, technical.
                val addedDamages =
                    buildList<DamageWrapper<DamageNewEntity>> {
                        addAll(externalDamages)
                        addAll(internalDamages)
                        addAll(technicalDamages)
                    }

                // Every container is built before the first enqueue. Each damage gets a fresh random
                // key and the scanned vehicle's id.
                val damageContainers = addedDamages
                    .map {
                        val damage = it.damage
                            .copy(
                                vehicleId = vehicle.id,
                            )
                        val key = UUID.randomUUID().toString()

                        DamageContainer(damage, key, vehicle, null, null)
                    }

                // Enqueued one at a time. If an enqueue throws, containers sent before it stay
                // queued, the helpers are not cleared and Finish is not emitted.
                for (
                container in damageContainers
                ) {
                    pendingRequestsRepository.enqueue(container)
                }

                // Clearing happens only after every container has been enqueued, so a failed save
                // leaves the user's damages in place.
                externalDamageHelper.clear()
                internalDamageHelper.clear()
                technicalDamageHelper.clear()

                _events.emit(Event.Finish)
            }
                .onFailure {
                    // The error is only logged and stored; loading flags and the helpers' damages
                    // are left as they were.
                    Timber.e(it)
                    damageServiceState = damageServiceState.copy(
                        error = it,
                    )
                }
        }
    }

    /**
     * Starts with isLoadingCompleted set to true. The pictogram mappers below recompute when the
     * grouped damages emit or when the loaded pictograms change.
     */
    var damageServiceState by mutableStateOf(DamageServiceState(isLoadingCompleted = true))

    /**
     * _pictogramSetData starts at null, so this can emit before pictograms load, with a null
     * pictogramState. mapLatest drops an unfinished mapping when new damages or pictograms arrive.
     * A failure in any section is logged and also gives a null pictogramState.
     */
    var externalDamagesState: StateFlow<DamagesState<ExteriorPictogramWithMarkerOverlayState>> =
        externalDamageHelper.groupedDamages
            .combine(_pictogramSetData) { damages, pictogramSetData -> damages to pictogramSetData }
            .mapLatest { (damages, pictogramSetData) ->
                val pictogramsWithMarkers =
                    getExteriorPictogramsWithMarkers(
                        pictograms = pictogramSetData,
                        damages = damages,
                    )
                        .onFailure(Timber::e)
                        .getOrNull()

                DamagesState(
                    damageGroups = damages.damageGroupStates(),
                    pictogramState = pictogramsWithMarkers,
                    sectionKey = SectionKey.Roof,
                )
            }
            .stateInViewModel(this, DamagesState())

    /**
     * Uses the Internal section's pictogram, rotated by 90 degrees only when building it succeeds.
     * Null pictograms give a null pictogramState without logging.
     */
    var internalDamagesState: StateFlow<DamagesState<StandalonePictogramWithMarkerState>> =
        internalDamageHelper.groupedDamages
            .combine(_pictogramSetData) { damages, pictogramSetData -> damages to pictogramSetData }
            .mapLatest { (damages, pictogramSetData) ->
                val sectionKey = SectionKey.Internal
                val pictogramWithMarkers =
                    pictogramSetData
                        ?.let { pictograms ->
                            getPictogramWithMarkers(
                                pictograms = pictograms,
                                damages = damages,
                                sectionKey = sectionKey,
                            ).map {
                                it.copy(rotation = 90f)
                            }
                        }
                        ?.also { pictogramWithMarkers ->
                            pictogramWithMarkers.onFailure(Timber::e)
                        }
                        ?.getOrNull()

                DamagesState(
                    damageGroups = damages.damageGroupStates(),
                    pictogramState = pictogramWithMarkers,
                    sectionKey = sectionKey,
                )
            }
            .stateInViewModel(this, DamagesState())

    /**
     * Technical damages have no pictogram or section, so only their groups are exposed.
     */
    var technicalDamagesState =
        technicalDamageHelper.groupedDamages
            .mapLatest { damages ->
                DamagesState<StandalonePictogramWithMarkerState>(
                    damageGroups = damages.damageGroupStates(),
                    pictogramState = null,
                    sectionKey = null,
                )
            }
            .stateInViewModel(this, DamagesState())

    var summaryState by mutableStateOf(DamageServiceSummaryState())

    init {
        viewModelScope.launch {
            // Keeps isLoading and isLoadingCompleted in step with loadingWatcher, including the
            // catalogue load it wraps.
            loadingWatcher.isLoadingState()
                .collectLatest { isLoading ->
                    damageServiceState = damageServiceState.copy(
                        isLoading = isLoading,
                        isLoadingCompleted = loadingWatcher.getCompletedTimestamp() != null,
                    )
                }
        }

        viewModelScope.launch {
            // An emission from any helper recomputes isSaveEnabled from all three addedDamages
            // lists, not from the emitted value. For example, adding one technical damage to
            // otherwise empty helpers enables saving.
            merge(
                externalDamageHelper.groupedDamages,
                internalDamageHelper.groupedDamages,
                technicalDamageHelper.groupedDamages,
            ).collect {
                summaryState = summaryState.copy(
                    isSaveEnabled = externalDamageHelper.addedDamages.isNotEmpty() ||
                        internalDamageHelper.addedDamages.isNotEmpty() ||
                        technicalDamageHelper.addedDamages.isNotEmpty(),
                )
            }
        }

        viewModelScope.launch { observeDamageSummary() }

        viewModelScope.launch {
            // collectLatest cancels a load still running when new load data arrives.
            _loadData.filterNotNull()
                .collectLatest {
                    loadScreenData(it)
                }
        }
    }


    /**
     * A null pictogramSet fails with IllegalArgumentException. Bytes are fetched one section after
     * another, and a null result for any section fails the whole Result. The map keeps the keys of
     * pictogramIdBySection.
     */
    internal suspend fun loadPictograms(
        pictogramSet: PictogramSet?
    ): Result<PictogramSetWithData> = runCatching {
        requireNotNull(pictogramSet)
            .pictogramIdBySection
            .map { (key, value) ->
                key to apiRepository.getPictogramBytes(value)!!
            }
            .toMap()
            .let { PictogramSetWithData(pictogramSet, it) }
    }

    /**
     * Gives a successful null when pictograms is null. Otherwise each of the five sections is
     * built from the same pictograms and damages, and its Result is unwrapped with bind.
     */
    private fun getExteriorPictogramsWithMarkers(
        pictograms: PictogramSetWithData?,
        damages: GroupedDamages,
    ) =
        bindResultOf {
            pictograms?.let {
                ExteriorPictogramWithMarkerOverlayState(
                    modelRoof = getPictogramWithMarkers(
                        pictograms,
                        damages,
                        SectionKey.Roof
                    ).bind(),
                    modelLeft = getPictogramWithMarkers(
                        pictograms,
                        damages,
                        SectionKey.Left
                    ).bind(),
                    modelRight = getPictogramWithMarkers(
                        pictograms,
                        damages,
                        SectionKey.Right
                    ).bind(),
                    modelFront = getPictogramWithMarkers(
                        pictograms,
                        damages,
                        SectionKey.Front
                    ).bind(),
                    modelRear = getPictogramWithMarkers(
                        pictograms,
                        damages,
                        SectionKey.Rear
                    ).bind(),
                )
            }
        }

    /**
     * Markers from new entities come first, then those from old entities. Only entries with a
     * location and the section's pictogram id are kept, and any thrown exception becomes a failed
     * Result.
     */
    private fun getPictogramWithMarkers(
        pictograms: PictogramSetWithData,
        damages: GroupedDamages,
        sectionKey: SectionKey,
    ) = kotlin.runCatching {
        val pictogramId = pictograms.set.getPictogramId(sectionKey)

        // Damage locations use a 0..1000 scale; markers are clamped to 0..1.
        val allDamages =
            sequence<Marker> {
                damages
                    .allNewEntities
                    .asSequence()
                    .filter { it.damage.location != null }
                    .filter { it.pictogramId == pictogramId }
                    .map {
                        val damage = it.damage

                        // A new entity flagged old is drawn as Historical, not Added.
                        val markerType = if (damage.old) {
                            MarkerType.Historical
                        } else {
                            MarkerType.Added
                        }

                        val location = damage.location!!

                        // For example, a location of x = 250, y = 1200 gives xPercent 0.25 and
                        // yPercent 1.0, since 1.2 is clamped. A negative coordinate gives 0.
                        Marker(
                            xPercent = (location.x / 1000f).coerceIn(0f, 1f),
                            yPercent = (location.y / 1000f).coerceIn(0f, 1f),
                            type = markerType,
                        )
                    }
                    .forEach { yield(it) }
                damages
                    .allOldEntities
                    .asSequence()
                    .filter {
                        it.location != null
                    }
                    .filter {
                        it.pictogramId == pictogramId
                    }
                    .map {
                        // Old entities are Repaired when marked repaired, otherwise Historical.
                        val markerType = if (it.repaired) {
                            MarkerType.Repaired
                        } else {
                            MarkerType.Historical
                        }

                        val location = it.location!!

                        Marker(
                            xPercent = (location.x / 1000f).coerceIn(0f, 1f),
                            yPercent = (location.y / 1000f).coerceIn(0f, 1f),
                            type = markerType,
                        )
                    }
                    .forEach { yield(it) }
            }
                .toList()

        // Looks up bytes by sectionKey.key. If loadPictograms stored no entry under that key, the
        // !! throws and the section's Result fails.
        val data = pictograms.dataBySection[sectionKey.key]!!

        StandalonePictogramWithMarkerState(
            pictogram = data,
            markers = allDamages,
        )
    }

    /**
     * Null metadata, a null id, a failed request or a null catalogue each produce a failed Result.
     * The request runs inside loadingWatcher, so it also counts toward the loading flags.
     */
    internal suspend fun loadCatalogue(
        damageCatalogueMetadataDto: DamageCatalogueMetadataDto?
    ): Result<Catalogue> =
        bindResultOf {
            Timber.d("fetchCatalogueAndCache damageCatalogueDto=$damageCatalogueMetadataDto")

            loadingWatcher.wrapSuspend {
                apiRepository
                    .getCatalogueById(requireNotNull(damageCatalogueMetadataDto?.id))
                    .bind<Catalogue?>()
                    .let(::requireNotNull)
            }
        }
}
