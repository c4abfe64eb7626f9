/*
 * Runs a vehicle check-in as a series of steps. loadData posts a LoadData event, and the collector
 * started in init passes it to loadCheckinData. That call stores flowVehicle, emits the settings,
 * builds a fresh checkInRequest, resets the three DamageHelper instances, then fetches the damage
 * catalogue and auto-detected damages. Each step screen writes its answers into checkInRequest
 * through the set* methods. onFinished is mapped through nextCheckinStep to choose the next
 * enabled step. finishCheckin then merges the helpers' damages into the request and hands the
 * container to addCheckInToPendingRequests. flowVehicle, checkInRequest and the settings must all
 * be loaded before the setters or finishCheckin are called.
 */
package com.rendalix.fragments.check_in

import android.net.Uri
import androidx.annotation.StringRes
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.rendalix.DateUtil
import com.rendalix.LegacyApiRepository
import com.rendalix.ProgressState
import com.rendalix.R
import com.rendalix.entities.CheckInContainer
import com.rendalix.fragments.scan_result.ScanResultData
import com.rendalix.repositories.PendingRequestsRepository
import com.rendalix.repositories.UserRepo
import com.rendalix.repositories.api.damage.DamageNewEntity
import com.rendalix.repositories.api.damage.DamageOldEntity
import com.rendalix.repositories.api.damage.DamageWrapper
import com.rendalix.repositories.api.request.CheckInRequest
import com.rendalix.repositories.api.request.CheckInRequest.NoSignatureReason
import com.rendalix.repositories.api.request.CleanlinessEntity
import com.rendalix.repositories.api.request.DamageChange
import com.rendalix.repositories.api.request.IcheckAccessories
import com.rendalix.repositories.api.request.PhotoKey
import com.rendalix.repositories.api.response.CheckInSettings
import com.rendalix.repositories.api.response.DamageCatalogueMetadataDto
import com.rendalix.repositories.api.response.FlowVehicle
import com.rendalix.repositories.api.response.PictogramSet
import com.rendalix.repositories.api.response.VehicleEntity
import com.rendalix.repositories.api.wenn.Image
import com.rendalix.repositories.api.wenn.WennDamage
import com.rendalix.repositories.catalogue.Catalogue
import com.rendalix.repositories.catalogue.Section
import com.rendalix.test.CheckinStep
import com.rendalix.test.Site
import com.rendalix.utils.ErrorEmitter
import com.rendalix.utils.ErrorEmitterImpl
import com.rendalix.utils.loading_watcher.loadingWatcher
import com.rendalix.views.WarningType
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.crashlytics.setCustomKeys
import com.garranor.flowext.ThrottleConfiguration
import com.garranor.flowext.throttleTime
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.util.UUID
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import pl.velrabex.util.kotlin.flow.shareInViewModel
import pl.velrabex.util.kotlin.flow.stateInViewModel
import retrofit2.HttpException
import timber.log.Timber

/**
 * Errors are reported through the delegated ErrorEmitterImpl: emitError from coroutines and flows,
 * and tryEmitError from finishCheckin, which does not suspend.
 */
@HiltViewModel
class CheckInViewModel @Inject constructor(
    val apiRepository: LegacyApiRepository,
    val pendingRequestsRepository: PendingRequestsRepository,
    val userRepo: UserRepo,
) : ViewModel(),
    ErrorEmitter<Throwable> by ErrorEmitterImpl() {

    // Replays the last event: loadData may emit before the init collector (also on IO) subscribes.
    private val _loadDataEvents = MutableSharedFlow<LoadData>(replay = 1)

    /**
     * loadCheckinData replaces this set, and the catalogue and Wenn fetches add to it. Each
     * Warning gets a random id, so two warnings with the same message are still separate elements.
     */
    private val _alertList = MutableStateFlow<Set<Warning>>(emptySet())

    val alertList: StateFlow<Set<Warning>> = _alertList.asStateFlow()

    /**
     * The random id takes part in data-class equality, so Warning(message = x) created twice gives
     * two unequal values.
     */
    data class Warning(
        val type: WarningType = WarningType.RED,
        @StringRes val message: Int,
        val id: String = UUID.randomUUID().toString(),
    )

    /**
     * distinctUntilChanged in init compares these values by data-class equality on both fields.
     * Posting the same clientId and data twice in a row therefore triggers only one load.
     */
    data class LoadData(
        val clientId: Int,
        val data: ScanResultData.CheckInService,
    )

    /**
     * This flow has no replay and no buffer. An emit made while nothing collects onFinishedEvents
     * is dropped.
     */
    private val _onFinishedEvents = MutableSharedFlow<CheckinStep>()
    /**
     * A leading 200 ms throttle lets the first event through and drops the rest inside the window.
     * For example, finishing at 0 ms and again at 150 ms yields one event, while a finish at 250
     * ms passes. Each collector of this cold flow runs its own throttle.
     */
    val onFinishedEvents = _onFinishedEvents
        .throttleTime(defaultThrottleClickDuration.inWholeMilliseconds, ThrottleConfiguration.LEADING)
        .onEach { Timber.d("onFinishedEvents=${it}") }
        .catch { throwable -> emitError(throwable) }

    /**
     * Each finished step becomes the following enabled step. The result is null when the finished
     * step is the last enabled one or the settings are not loaded yet. The mapped stream is shared
     * through shareInViewModel and then throttled again per collector.
     */
    val showNextStepEvents = onFinishedEvents
        .map { step -> nextCheckinStep(step) }
        .shareInViewModel(this)
        .onEach { Timber.d("showNextStepEvents=${it}") }
        .throttleTime(defaultThrottleClickDuration.inWholeMilliseconds, ThrottleConfiguration.LEADING)
        .onEach { Timber.d("showNextStepEvents_throttled=${it}") }
        .catch { throwable -> emitError(throwable) }

    /**
     * onNextStep reads this value. It must be non-null by then, or requireNotNull throws inside
     * that coroutine.
     */
    val currentStep = MutableStateFlow<CheckinStep?>(null)

    private val _nextStepEvents = MutableSharedFlow<CheckinStep>()
    /**
     * Uses the same leading 200 ms throttle as onFinishedEvents, but with no catch operator.
     */
    val nextStepEvents = _nextStepEvents
        .throttleTime(defaultThrottleClickDuration.inWholeMilliseconds, ThrottleConfiguration.LEADING)
        .onEach { Timber.d("nextEvents=${it}") }

    private val _checkInSettings: MutableStateFlow<CheckInSettings?> = MutableStateFlow(null)
    /**
     * Starts as null until loadCheckinData emits the first settings.
     */
    val checkInSettings = _checkInSettings
        .onEach { Timber.d("checkInSettings=${it}") }
        .catch { throwable -> emitError(throwable) }
        .stateInViewModel(this, initialValue = null)

    /**
     * Reads the backing MutableStateFlow directly. The value is therefore current as soon as
     * loadCheckinData emits, without waiting for the derived state flow to collect.
     */
    val checkInSettingsValue: CheckInSettings?
        get() = _checkInSettings.value

    private val _catalogue: MutableStateFlow<Catalogue?> = MutableStateFlow(null)
    val catalogue = _catalogue.asStateFlow()

    /**
     * There is one helper per damage category. getPreparedCheckInContainer and getDamageToReview
     * both walk all three, in the order external, internal, technical.
     */
    val externalDamageHelper = DamageHelper(viewModelScope)
    val internalDamageHelper = DamageHelper(viewModelScope)
    val technicalDamageHelper = DamageHelper(viewModelScope)

    /**
     * prepareRequest and saveSignature assign a new value to this state. The set* methods mutate
     * the held request in place.
     */
    var checkInRequest: CheckInRequest? by mutableStateOf(null)
    var flowVehicle: FlowVehicle? by mutableStateOf(null)
    /**
     * In the code here, only finishCheckin writes this, setting it to false when a required
     * signature is missing.
     */
    var isSignatureValid by mutableStateOf(true)

    init {
        Timber.w("init CheckInViewModel ${this@CheckInViewModel}")

        // collectLatest cancels a load still in progress when a new, different event arrives.
        // getOrNull discards the result because loadCheckinData has already emitted any failure.
        viewModelScope.launch(Dispatchers.IO) {
            _loadDataEvents.distinctUntilChanged().collectLatest { event ->
                loadCheckinData(data = event).getOrNull()
            }
        }
    }

    /**
     * Only loaded, non-null settings reach the LiveData. Because Result.success is never null,
     * mapNotNull acts as a plain map here. An upstream exception becomes Result.failure instead of
     * ending the LiveData with an error.
     */
    fun getCheckInSettings(): LiveData<Result<CheckInSettings>> {
        return checkInSettings
            .filterNotNull()
            .mapNotNull { Result.success(it) }
            .catch { throwable -> emit(Result.failure(throwable)) }
            .asLiveData(Dispatchers.Main)
    }

    suspend fun getWennImageUrl(wennDamage: WennDamage) = getWennImageUrl(
        tenantId = wennDamage.tenantId,
        imageId = wennDamage.imageId,
    )

    /**
     * Any failure of the Wenn lookup, network or otherwise, turns into null instead of being
     * thrown.
     */
    suspend fun getWennImageUrl(tenantId: String, imageId: String): String? = runCatching {
        apiRepository.wennRepository.getWennImageUrl(tenantId, imageId)
    }.getOrNull()

    /**
     * These three adders only route a damage to the helper for its category.
     */
    fun addNewExteriorDamage(damage: DamageWrapper<DamageNewEntity>) {
        Timber.i("addNewExteriorDamage damage=${damage}")
        externalDamageHelper.addNewDamage(damage)
    }

    fun addNewInteriorDamage(damage: DamageWrapper<DamageNewEntity>) {
        Timber.i("addNewInteriorDamage newEntity=${damage}")
        internalDamageHelper.addNewDamage(damage)
    }

    fun addNewTechnicalDamage(damage: DamageWrapper<DamageNewEntity>) {
        Timber.i("addNewTechnicalDamage newEntity=${damage}")
        technicalDamageHelper.addNewDamage(damage)
    }

    /**
     * Progress is the 1-based position of the current step among the enabled steps. With four
     * enabled steps and the current step second, indexOf gives 1, so the result is 2 of 4. A step
     * missing from the sequence gives indexOf -1, so progress is 0. The default argument throws if
     * the settings are not loaded yet.
     */
    fun checkInProgress(
        currentStep: CheckinStep,
        stepSequence: Iterable<CheckinStep> = enabledStepSequence(requireNotNull(checkInSettingsValue)),
    ): ProgressState {
        val progressMax: Int = stepSequence.count()
        val currentStepPosition: Int = stepSequence.indexOf(currentStep) + 1
        val progress: Int = currentStepPosition.coerceAtMost(progressMax)
        return ProgressState(progress = progress, maxProgressValue = progressMax)
    }

    /**
     * The filter keeps the order of the given sequence and drops only the steps isStepEnabled
     * rejects.
     */
    fun enabledStepSequence(
        settings: CheckInSettings,
        stepSequence: Iterable<CheckinStep> = CheckinStep.sequence,
    ): Collection<CheckinStep> = stepSequence.filter { step ->
        isStepEnabled(settings, step)
    }

    /**
     * When dto is null, this adds a "not found" warning and returns success(null). When the fetch
     * fails, it clears the cached catalogue, adds a warning and returns the failure. On success it
     * returns the result without storing it; loadCheckinData assigns _catalogue afterwards.
     */
    suspend fun fetchCatalogueAndCache(
        dto: DamageCatalogueMetadataDto?,
    ): Result<Catalogue?> = dto.also {
        Timber.d("fetchCatalogueAndCache damageCatalogueDto=${dto}")
    }?.let { catalogueDto ->
        val catalogueValue =
            apiRepository.getCatalogueById(catalogueDto.id).also { result ->
                result.onFailure {
                    _catalogue.value = null
                }
                result.onFailure {
                    Timber.e(it, "failed to get catalogue")
                }
            }
        if (catalogueValue.isFailure) {
            _alertList.update {
                it + Warning(message = R.string.error_damage_catalog)
            }
        }
        return@let catalogueValue
    } ?: run {
        _alertList.update {
            it + Warning(message = R.string.error_damage_catalog_not_found)
        }
        return@run Result.success(null)
    }

    suspend fun fetchWennDamages(vehicle: VehicleEntity): Set<WennDamage> = loadingWatcher
        .wrapSuspend {

            // The ids are compared as strings, so the descending sort is lexicographic: "9", "10",
            // "2" become "9", "2", "10". toSet keeps that order.
            val value = apiRepository.getAllWennDamages(vehicle.id)
                .map { it.toSet() }
                .mapCatching { damages ->
                    damages.sortedByDescending { it.id }.toSet()
                }.onSuccess {
                    logDebug(it)
                }.onFailure {
                    Timber.e(it)
                }

            // A failed fetch adds exactly one warning, chosen by the exception type.
            value.exceptionOrNull()?.let { throwable ->
                _alertList.update {
                    it + Warning(message = with(throwable) {
                        // Only an HTTP status from 500 to 599 counts as an external service error.
                        // For example, 503 maps to the external message, while 404 or a non-HTTP
                        // exception maps to the internal one.
                        when (this) {
                            is HttpException ->
                                if (code() in 500..599)
                                    R.string.error_autodetection_services_external
                                else
                                    R.string.error_autodetection_services_internal

                            else -> R.string.error_autodetection_services_internal
                        }
                    })
                }
            }

            // A failure yields an empty set, so the caller goes on with no detected damages.
            value.getOrElse {
                emptySet()
            }
        }

    /**
     * Returns false and sets isSignatureValid to false when signatures are enabled and neither a
     * signature nor a reason is stored. When checkInRequest is null, that check is skipped and the
     * container step fails instead.
     */
    fun finishCheckin(): Boolean {
        Timber.i("finishCheckin")

        checkInRequest?.let { request ->
            if (request.signature == null && request.noSignatureReason == null &&
                checkInSettings.value?.customerSignature?.enabled == true) {
                isSignatureValid = false
                return false
            }
        }

        // requireNotNull turns a missing container into a failure, which is reported through
        // tryEmitError before returning false.
        val flowResponse = runCatching {
            requireNotNull(getPreparedCheckInContainer())
        }.onFailure {
            tryEmitError(it)
        }.getOrNull() ?: return false

        Timber.i("finishCheckin updatePendingRequests")
        Firebase.analytics.logEvent(
            "checkin_finish",
            bundleOf(
                "checkInSettings" to checkInSettings.value?.toString(),
                "flow" to flowResponse.flowResponse.flow?.toString(),
                "request" to flowResponse.checkInRequest.toString(),
            )
        )
        Timber.i("checkin_finish flow=${flowResponse.flowResponse.flow?.toString()}")
        Timber.i("checkin_finish checkInSettings=${checkInSettings.value?.toString()}")
        Timber.i("checkin_finish checkInRequest=${flowResponse.checkInRequest}")

        // The launch runs in viewModelScope, not as a child of runBlocking. runBlocking therefore
        // returns as soon as the job starts, and true is returned before the pending request is
        // stored.
        runBlocking {
            Timber.i("finishCheckin updatePendingRequests")
            viewModelScope.launch {
                addCheckInToPendingRequests(flowResponse)
            }
        }

        return true
    }

    fun getCatalogueSections(): Map<String, Section> {
        // Returns an empty map when no catalogue is loaded, for example when no damage step is
        // enabled.
        return _catalogue.value?.sections ?: emptyMap()
    }

    /**
     * A mileage entered in setFuel takes priority over the server value. If neither exists,
     * getServerMileage returns 0.
     */
    fun getCurrentMileage(): Int {
        checkInRequest?.mileage?.let {
            return it
        }

        return getServerMileage()
    }

    /**
     * The id must parse as an Int; a non-numeric id such as "abc" always gives null. For "42", the
     * review lists of all three helpers are searched in order, and the first damage with id 42 is
     * returned.
     */
    fun getDamageToReview(id: String): DamageOldEntity? {
        val damageId = id.toIntOrNull()
        val sources = listOf(
            externalDamageHelper,
            internalDamageHelper,
            technicalDamageHelper
        )
            .map { it.damages.value.remoteDamagesToReview }
            .flatten()

        sources.forEach { damage ->
            if (damageId != null && damage.id == damageId) {
                return damage
            }
        }

        return null
    }

    /**
     * Returns null both when the step is absent and when it is last. For example, in [A, B, C],
     * getNext(C) looks at index 3 and gets null.
     */
    fun Iterable<CheckinStep>.getNext(step: CheckinStep): CheckinStep? {
        return indexOf(step).takeIf { it >= 0 }?.let { index ->
            elementAtOrNull(index + 1)
        }
    }

    /**
     * Logs which of the three inputs is missing, then returns null if any is absent.
     */
    fun getPreparedCheckInContainer(): CheckInContainer? {
        runCatching {
            requireNotNull(checkInRequest) { "checkInRequest==null" }
            requireNotNull(flowVehicle) { "flowVehicleResponse==null" }
            requireNotNull(checkInSettingsValue) { "checkInSettingsResponse==null" }
        }.onFailure { Timber.e(it) }

        val checkInRequest = checkInRequest ?: return null
        val flowVehicleResponse = flowVehicle ?: return null
        val checkInSettingsResponse = checkInSettingsValue ?: return null

        // The five collections are cleared before being refilled from the helpers. Calling this
        // more than once therefore rebuilds them instead of appending duplicates. endTime is reset
        // on every call.
        checkInRequest.apply {
            damages.clear()
            changedDamages.clear()
            damageAcceptances.boxes.clear()
            reviewedDamages.accepted.clear()
            reviewedDamages.rejectedIds.clear()

            listOf(externalDamageHelper, internalDamageHelper, technicalDamageHelper).forEach { helper ->
                damages.addAll(helper.addedDamages.map { it.damage })
                changedDamages.addAll(helper.damageChanges)
                damageAcceptances.boxes.addAll(helper.damageAcceptances)
                reviewedDamages.accepted.addAll(helper.damages.value.remoteDamagesToReviewAccepted.map { it.damage })
                reviewedDamages.rejectedIds.addAll(helper.damages.value.remoteDamagesToReviewRejected)
            }

            endTime = DateUtil.getFormattedCurrentTime()
        }

        // getSite runs twice here, and each call blocks on userRepo.
        return CheckInContainer(
            flowVehicleResponse,
            checkInSettingsResponse,
            checkInRequest,
            flowVehicleResponse.correlationId,
            getSite()?.id,
            getSite()?.name,
        )
    }

    /**
     * Image URLs are fetched one after another on the IO dispatcher. Images whose lookup fails are
     * dropped, so the list can be shorter than the input.
     */
    suspend fun getPreviousImages(
        images: List<Image>,
        tenantId: String,
    ): List<Uri> = withContext(Dispatchers.IO) {
        images.mapNotNull { image ->
            getWennImageUrl(tenantId, image.id)?.let { Uri.parse(it) }
        }
    }

    fun getServerMileage(): Int {
        // Returns 0 when flowVehicle, its vehicle or the mileage is missing.
        return flowVehicle?.vehicle?.mileage ?: 0
    }

    /**
     * runBlocking holds the calling thread until userRepo returns the site.
     */
    fun getSite(): Site? {
        return runBlocking {
            userRepo.getCurrentSite()
        }
    }

    /**
     * when takes only the first matching branch, so at most one warning is added. A forced
     * workshop wins, and the defleet warning appears only when the workshop is not forced.
     */
    fun getWarnings(vehicle: CheckInSettings): Set<Warning> {
        return buildSet {
            when {
                vehicle.workshop?.forced == true -> {
                    add(Warning(message = R.string.vehicle_will_have_the_workshop_service))
                }

                vehicle.defleetGroup.willDefleet -> {
                    add(Warning(message = R.string.vehicle_will_have_the_defleet_service))
                }
            }
        }
    }

    suspend fun getWennDamages(
        settings: CheckInSettings,
        vehicle: VehicleEntity,
    ): Set<WennDamage> {
        // Auto-detected damages are fetched only when both damage auto-detection and the external
        // damage step are enabled; otherwise the result is an empty set.
        val _fetchWennDamages = with(settings) {
            damageAutoDetectionEnabled.enabled && externalDamage.enabled
        }

        Timber.d("getWennDamages: damageAutoDetectionEnabled.enabled=${settings.damageAutoDetectionEnabled.enabled}, " +
            "externalDamage.enabled=${settings.externalDamage.enabled}")

        if (_fetchWennDamages) {
            Timber.d("CheckInSettings.damageAutoDetectionEnabled=true, request autoDetected damages")
        } else {
            Timber.i("fetchWennDamages=$_fetchWennDamages, returning emptySet")
            return emptySet()
        }

        return fetchWennDamages(vehicle)
    }

    /**
     * Checks the three damage steps through isStepEnabled and ORs the results. The list is never
     * empty, so reduce cannot throw.
     */
    fun isAnyDamageStepEnabled(settings: CheckInSettings) = settings.run {
        listOf(
            CheckinStep.EXTERNAL_DAMAGE,
            CheckinStep.INTERNAL_DAMAGE,
            CheckinStep.TECHNICAL_DEFECTS,
        ).map {
            isStepEnabled(this, it)
        }
    }.reduce { acc, enabled ->
        acc || enabled
    }.also {
        Timber.d("isAnyDamageStepEnabled=$it")
    }

    fun isLoading(): StateFlow<Boolean> = loadingWatcher.isLoadingState()

    /**
     * SUMMARY is always enabled, so enabledStepSequence never filters it out. ICHECK_ACCESSORIES
     * also needs a non-empty accessory list; a null list counts as disabled.
     */
    fun isStepEnabled(settings: CheckInSettings, step: CheckinStep) = with(settings) {
        when (step) {
            CheckinStep.EXTERNAL_DAMAGE -> externalDamage.enabled
            CheckinStep.INTERNAL_DAMAGE -> internalDamage.enabled
            CheckinStep.TECHNICAL_DEFECTS -> technicalDefect.enabled
            CheckinStep.MISSING_EQUIPMENTS -> equipment.enabled
            CheckinStep.ICHECK_ACCESSORIES -> iCheck.run {
                enabled && accessories?.isNotEmpty() == true
            }
            CheckinStep.FUEL -> fuel.enabled
            CheckinStep.CLEANLINESS -> cleanliness.enabled
            CheckinStep.LOST_PROPERTY -> lostProperty.enabled
            CheckinStep.LAST_STEP -> lastStep.enabled
            CheckinStep.SUMMARY -> true
        }
    }

    /**
     * The order matters. Settings are emitted before the request and helpers are reset, and the
     * catalogue is fetched only when a damage step is enabled. Wenn damages are requested only
     * after a catalogue was found. Any exception, including a failed settings call, goes to
     * emitError and ends the load at that point.
     */
    internal suspend fun loadCheckinData(data: LoadData) = loadingWatcher
        .wrapSuspend {
            runCatching {
                val vehicle = data.data.vehicle
                Firebase.crashlytics.setCustomKeys {
                    with(VehicleEntity) {
                        vehicleKeys(vehicle)
                    }
                }
                // flowVehicle is set before the settings call, so getServerMileage already works
                // if that call fails.
                flowVehicle = FlowVehicle(vehicle, null, data.data.correlationId)
                val checkInSettings = apiRepository.getCheckInSettings(
                    vehicle.id,
                    data.clientId,
                    data.data.correlationId,
                )
                _checkInSettings.emit(checkInSettings)
                // The alert list is replaced by the warnings of the freshly loaded settings
                _alertList.update {
                    getWarnings(checkInSettings).toSet()
                }

                prepareRequest(
                    vehicle = vehicle,
                    clientId = data.clientId,
                )

                prepareDamages(checkInSettings)

                // With no damage step enabled, the catalogue is cleared and the rest of the load
                // is skipped.
                if (false == isAnyDamageStepEnabled(checkInSettings)) {
                    Timber.i("anyDamageStepEnabled=false, no need to fetch damage catalog")
                    _catalogue.value = null
                    return@runCatching
                }

                fetchCatalogueAndCache(
                    dto = checkInSettings.damageCatalogue,
                ).also { result ->
                    val catalogue = result.getOrNull()
                    _catalogue.value = catalogue

                    // A missing or failed catalogue stops the load here, so no Wenn damages are
                    // requested.
                    catalogue ?: return@runCatching
                }

                val detectedDamages = getWennDamages(
                    settings = checkInSettings,
                    vehicle = vehicle,
                )

                // Detected damages go only to the external helper; wennDamage searches that helper
                // as well.
                externalDamageHelper.setDetectedDamages(detectedDamages)
            }.onFailure {
                emitError(it)
            }
        }

    /**
     * The emit runs on IO. Because the flow replays the last event, a load posted before the init
     * collector subscribes is still delivered.
     */
    fun loadData(clientId: Int, data: ScanResultData.CheckInService) {
        val loadData = LoadData(clientId, data).also {
            Timber.d("loadData data=$it")
        }
        viewModelScope.launch(Dispatchers.IO) {
            _loadDataEvents.emit(loadData)
        }
    }

    /**
     * Writes all damages as one log line; the old=false part is a fixed text.
     */
    fun logDebug(damages: Set<WennDamage>) {
        damages.joinToString {
            "WennDamage{id=${it.id}, old=false, type=${it.type}}"
        }.let { Timber.i("getWennDamages damages=$it") }
    }

    /**
     * Returns null when the settings are not loaded. A null current step means the start of the
     * flow and gives the first enabled step. first() throws if the filtered list is empty.
     */
    fun nextCheckinStep(current: CheckinStep?): CheckinStep? {
        val enabledCheckinSteps = checkInSettingsValue
            ?.run { enabledStepSequence(this, CheckinStep.sequence) }
        if (current == null) return enabledCheckinSteps?.first()
        return (enabledCheckinSteps?.getNext(current))
    }

    public override fun onCleared() {
        Timber.i("onCleared CheckInViewModel ${this@CheckInViewModel}")
    }

    /**
     * The event is dropped if nothing is collecting onFinishedEvents at that moment.
     */
    fun onFinished(onStep: CheckinStep) {
        Timber.d("onFinished onStep=$onStep")
        viewModelScope.launch(Dispatchers.IO) {
            _onFinishedEvents.emit(onStep)
        }
    }

    /**
     * Re-emits the step in currentStep. If it is null, the exception is thrown inside the launched
     * coroutine, not to the caller.
     */
    fun onNextStep() {
        viewModelScope.launch(Dispatchers.IO) {
            val step = requireNotNull(currentStep.value)
            _nextStepEvents.emit(step)
        }
    }

    fun pictogramSet(): PictogramSet? {
        return checkInSettingsValue?.pictogramSet
    }

    /**
     * Each helper is cleared before the remote damages are loaded. A reload therefore discards
     * damages added or reviewed locally.
     */
    fun prepareDamages(settings: CheckInSettings) {
        externalDamageHelper.clear()
        externalDamageHelper.setRemoteDamages(settings.externalDamage)

        internalDamageHelper.clear()
        internalDamageHelper.setRemoteDamages(settings.internalDamage)

        technicalDamageHelper.clear()
        technicalDamageHelper.setRemoteDamages(settings.technicalDefect)
    }

    /**
     * Replaces any earlier request, so answers from a previous load are dropped. The start time is
     * taken here, and getPreparedCheckInContainer later sets endTime.
     */
    suspend fun prepareRequest(
        vehicle: VehicleEntity,
        clientId: Int,
    ) = loadingWatcher.wrapSuspend {
        checkInRequest = CheckInRequest(
            vehicle.id,
            clientId,
            DateUtil.getFormattedCurrentTime(),
        )
    }

    /**
     * Does nothing when no request exists. The edited copy is assigned back, so the Compose state
     * receives a new value.
     */
    fun saveSignature(imageFile: File?, reason: NoSignatureReason? = null) {
        Timber.i("saveSignature reason=$reason imageFile=$imageFile")
        checkInRequest?.copy()?.let { request ->
            val tmpSignature = request.signature

            // Drop the previously stored signature file when it is replaced
            if (tmpSignature != null && tmpSignature != imageFile?.path) {
                // The old file is deleted in a launched coroutine whenever the new path differs
                // from it, including when the signature is cleared.
                viewModelScope.launch { File(tmpSignature).delete() }
            }

            // A signature file and a no-signature reason are mutually exclusive: each branch sets
            // one and nulls the other.
            if (imageFile != null) {
                with(request) {
                    this.signature = imageFile.absolutePath
                    this.noSignatureReason = null
                }
            } else {
                with(request) {
                    this.signature = null
                    // The enum reason is sent as a fixed string, and a null reason clears it.
                    this.noSignatureReason = when (reason) {
                        NoSignatureReason.CUSTOMER_DONT_WANT_TO_SIGN -> "DOES_NOT_WANT_TO_SIGN"
                        NoSignatureReason.CUSTOMER_NOT_PRESENT -> "NOT_PRESENT"
                        null -> null
                    }
                }
            }
            this.checkInRequest = request
        }
    }

    fun setCleanliness(
        specialCleaning: Boolean,
        inside: Int,
        outside: Int,
        photos: List<String>,
        codes: Collection<Int>,
        snow: Boolean,
        rain: Boolean,
        defleet: Boolean,
        workshop: Boolean,
    ) {
        Timber.i(
            "setCleanliness " +
                "specialCleaning=$specialCleaning " +
                "inside=$inside " +
                "outside=$outside " +
                "codes=$codes " +
                "snow=$snow " +
                "rain=$rain " +
                "defleet=$defleet " +
                "workshop=$workshop " +
                "photos=$photos"
        )
        // Throws when called before prepareRequest has created the request.
        val checkInRequest = requireNotNull(checkInRequest)

        checkInRequest.defleet = defleet
        checkInRequest.workshop = workshop
        // A new CleanlinessEntity replaces any earlier one, so resubmitting the step overwrites
        // rather than merges.
        val cleanliness = CleanlinessEntity().apply {
            this.specialCleaning = specialCleaning
            this.inside = inside
            this.outside = outside
            cleaningCodes.clear()
            cleaningCodes.addAll(codes)
            this.rain = rain
            this.snow = snow
        }
        checkInRequest.cleanliness = cleanliness
        with(checkInRequest) {
            // Photos are stored under a per-step key, so each step overwrites only its own entry
            // in the shared map.
            this.photos[PhotoKey.CLEANLINESS.key] = photos
        }
    }

    fun setFuel(
        fuelReceipt: Boolean,
        adBlueMissing: Boolean,
        fuel: Int,
        mileage: Int,
        photos: List<String>,
    ) {
        Timber.i(
            "setFuel " +
                    "fuelReceipt=$fuelReceipt " +
                    "adBlueMissing=$adBlueMissing " +
                    "fuel=$fuel " +
                    "mileage=$mileage " +
                    "photos=$photos"
        )
        // The mileage written here is the one getCurrentMileage returns in preference to the
        // server value.
        requireNotNull(checkInRequest).apply {
            this.photos[PhotoKey.FUEL.key] = photos

            this.fuelReceipt = fuelReceipt
            this.adBlueMissing = adBlueMissing
            this.fuel = fuel
            this.mileage = mileage
        }
    }

    fun setIcheck(icheckAccessories: List<String>) {
        Timber.i("setIcheck icheckAccessories=$icheckAccessories")
        // Replaces any earlier accessory selection as a whole.
        requireNotNull(checkInRequest).iCheck = IcheckAccessories(icheckAccessories)
    }

    fun setLastStep(
        note: String,
        actions: Iterable<Int>,
        photos: List<String>,
    ) {
        Timber.i("setLastStep note=$note actions=$actions photos=$photos")
        requireNotNull(checkInRequest)
            .apply {
                this.photos[PhotoKey.ACTIONS.key] = photos
                this.note = note
                // Clearing before addAll makes a resubmitted step replace the earlier actions
                // instead of appending to them.
                this.actions.clear()
                this.actions.addAll(actions)
            }
    }

    fun setLostProperty(
        list: List<String>,
        photos: List<String>,
    ) {
        Timber.i("setLostProperty list=$list photos=$photos")
        requireNotNull(checkInRequest).apply {
            this.photos[PhotoKey.LOST_PROPERTY.key] = photos
            // Clearing before addAll makes the new list replace the earlier lost-property entries.
            lostProperty.clear()
            lostProperty.addAll(list)
        }
    }

    fun setMissingEquipment(missingEquipments: List<Int>, photos: List<String>) {
        Timber.i("setMissingEquipment missingEquipments=$missingEquipments photos=$photos")
        requireNotNull(checkInRequest).apply {
            // Clearing before addAll makes the new list replace the earlier missing equipment.
            equipment.clear()
            equipment.addAll(missingEquipments)
            this.photos[PhotoKey.EQUIPMENT.key] = photos
        }
    }

    fun updateDamageChange(damageChange: DamageChange) {
        Timber.i("updateDamageChange damageChange=$damageChange")
        // Every damage change goes to the external helper, whatever the damage's category.
        externalDamageHelper.addDamageChange(damageChange)
    }

    //Retrieves damage based on Wenn ID passed as an argument
    fun wennDamage(wennId: String): WennDamage? {
        // Returns the first detected damage with a matching id, or null. Only the external helper
        // holds detected damages.
        return externalDamageHelper.detectedDamages.find { it.id == wennId }
    }
}

/**
 * Window of the click throttles above: 200 milliseconds, set once when the file's class loads.
 */
val defaultThrottleClickDuration: Duration = 200.milliseconds
