/*
 * Turns a scanned vehicle query into a scan result for the current task and publishes it as flows
 * for the screen. onVehicleQuery records the query in the input flow, then, under the loading
 * watcher, handleVehicleQuery routes by task type to one handler that calls the repository and
 * wraps the response in a ScanResultData subtype. A successful result is emitted on scanEvents and
 * mirrored by scanResults, while any exception becomes a ScanError sent through the delegated
 * error emitter. reload replays the last recorded query, optionally under another task, after
 * clearing the shown result.
 */
package com.rendalix.fragments.scan_result

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendalix.LegacyApiRepository
import com.rendalix.fragments.ocr.camera.ScanQuery
import com.rendalix.fragments.scan_result.ScanResultData.AddDamageService
import com.rendalix.fragments.scan_result.ScanResultData.BufferService
import com.rendalix.fragments.scan_result.ScanResultData.CheckInService
import com.rendalix.fragments.scan_result.ScanResultData.CheckVehicleService
import com.rendalix.fragments.scan_result.ScanResultData.FlowService
import com.rendalix.fragments.scan_result.ScanResultData.OperatingFluidsService
import com.rendalix.fragments.scan_result.ScanResultData.SpecialService
import com.rendalix.repositories.UserRepo
import com.rendalix.repositories.api.response.CheckVehicle
import com.rendalix.repositories.api.response.ContractClientsResponse
import com.rendalix.repositories.api.response.DamagesResponse
import com.rendalix.repositories.api.response.FlowEntity
import com.rendalix.test.Task
import com.rendalix.utils.ErrorEmitter
import com.rendalix.utils.ErrorEmitterImpl
import com.rendalix.utils.loading_watcher.getLoadingWatcher
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import pl.velrabex.util.kotlin.flow.stateInViewModel
import timber.log.Timber

@HiltViewModel
class VehicleScannerViewModel @Inject constructor(
    private val userRepo: UserRepo,
    private val apiRepository: LegacyApiRepository,
) : ViewModel(), ErrorEmitter<VehicleScannerViewModel.Error> by ErrorEmitterImpl() {
    /**
     * Each error keeps the failing throwable, and ScanError also keeps the query so the screen can
     * tell which scan failed.
     */
    sealed class Error(open val throwable: Throwable) {
        data class ScanError(override val throwable: Throwable, val input: ScanQuery) : Error(throwable)
    }

    data class Input(
        val task: Task,
        val input: ScanQuery,
        val countryCode: String? = null,
    )


    /**
     * Created once per ViewModel instance and passed to every vehicle flow and contract clients
     * request, so all requests from one screen share it.
     */
    val correlationId = UUID.randomUUID().toString()
    private val _inputEvents = MutableSharedFlow<Input>()
    private val _scanEvents = MutableSharedFlow<ScanResultData?>()
    private val clientsCache = ConcurrentHashMap<Int, ContractClientsResponse>()

    /**
     * Eagerly started with a null initial value, so it holds the most recent Input from the moment
     * the ViewModel exists; reload depends on this value.
     */
    val input =
        _inputEvents.stateInViewModel(this, initialValue = null, started = SharingStarted.Eagerly)

    val scanEvents = _scanEvents.asSharedFlow()
    /**
     * Replays the latest emitted result, or null after reload clears it, to collectors that
     * subscribe late.
     */
    val scanResults = scanEvents.stateInViewModel(this, initialValue = null, started = SharingStarted.Eagerly)

    /**
     * Each access blocks the calling thread until the user repository returns the current site,
     * and yields null when there is no site.
     */
    val site
        get() = runBlocking { userRepo.getCurrentSite()?.name }

    val siteId
        get() = runBlocking { userRepo.getCurrentSite()?.id }

    fun isLoading(): StateFlow<Boolean> = getLoadingWatcher().isLoadingState()

    /**
     * Launched in viewModelScope so that emitError can be called from non-suspending code such as
     * the failure branch of handleVehicleQuery.
     */
    fun onFailure(error: Error) {
        viewModelScope.launch {
            emitError(error)
        }
    }
    fun onVehicleQuery(task: Task, input: ScanQuery) {

        Timber.d("onVehicleQuery: $task, $input")
        viewModelScope.launch(Dispatchers.IO) {
            // The query is recorded before the handler runs, so reload can repeat it even when
            // this scan fails.
            _inputEvents.emit(Input(task, input))

            getLoadingWatcher().wrapSuspend {
                handleVehicleQuery(task, input)
            }
        }

    }

    /**
     * Every handler exception is caught here rather than thrown, so one failed scan becomes a
     * ScanError and does not cancel the launching coroutine.
     */
    suspend fun handleVehicleQuery(task: Task, input: ScanQuery) {
        runCatching {
            when (task) {
                is Task.SpecialService -> specialServiceHandler(input)
                is Task.Buffer -> bufferServiceHandler(input)
                is Task.CheckVehicle -> checkVehicleHandler(input)
                is Task.AddDamage -> addDamagesHandler(input)
                is Task.OperatingFluids -> operatingFluidsHandler(input)
                else -> { // remaining tasks go through the vehicle flow
                    flowHandler(task, input)
                }
            }
        }.fold(
            onSuccess = { scanResultData -> _scanEvents.emit(scanResultData) },
            onFailure = { throwable -> onFailure(Error.ScanError(throwable, input)) },
        )
    }

    fun reload(task: Task? = null) {
        val input = input.value ?: return

        viewModelScope.launch {
            // Emitting null first clears the result shown for the previous scan before the new
            // query starts.
            _scanEvents.emit(null)

            onVehicleQuery(task ?: input.task, input.input)
        }
    }

    suspend fun checkVehicleHandler(input: ScanQuery): CheckVehicleService {
        Timber.d("checkVehicleHandler: input=$input")

        val response: CheckVehicle = apiRepository.getCheckVehicle(input)
        return CheckVehicleService(response)
    }

    suspend fun addDamagesHandler(input: ScanQuery): AddDamageService {
        Timber.d("addDamagesHandler: $input")

        val response: DamagesResponse = apiRepository.getDamages(input)
        return AddDamageService(response)
    }

    suspend fun specialServiceHandler(input: ScanQuery): SpecialService {
        Timber.d("specialServiceHandler: input=$input")

        val plate = input.plate

        val response = apiRepository.getSpecialService(plate)
        return SpecialService(response)
    }

    suspend fun bufferServiceHandler(input: ScanQuery): BufferService {
        Timber.d("bufferServiceHandler: input=$input")

        val plate = input.plate

        val response = apiRepository.getBufferService(plate)
        return BufferService(response)
    }

    suspend fun operatingFluidsHandler(input: ScanQuery): ScanResultData {
        val response = apiRepository.getVehicleFlow(input, correlationId = correlationId)
        val flowService = response.flow?.currentService?.actionType

        // When flow is null the safe call makes flowService null, so that case also fetches
        // operating fluids; the FlowService branch is reached only with a non-null flow, which the
        // assertion below relies on.
        if (flowService != FlowEntity.FlowServiceType.OPERATING_FLUID) {
            val fluidResponse = apiRepository.getOperatingFluids(input)
            return OperatingFluidsService(fluidResponse)

        }
        return FlowService(response.correlationId, response.vehicle, response.flow!!, response.task)

    }

    suspend fun flowHandler(task: Task, input: ScanQuery): ScanResultData {

        Timber.d("flowHandler: $input")

        val response = apiRepository.getVehicleFlow(input, correlationId = correlationId)

        val contractId = response.vehicle.contract?.id

        // Contract clients are fetched only for check-in tasks on a vehicle that has a contract;
        // in every other case clientData stays null.
        val clientData = if (task is Task.CheckIn && contractId != null) {
            vehicleClientsResponse(contractId)
        } else null

        // With no flow, the result is a check-in service, and a missing client list becomes an
        // empty list.
        if (response.flow == null) {
            return CheckInService(response.correlationId, vehicle = response.vehicle, contractClients = clientData ?: emptyList(), input = input)
        }

        return FlowService(response.correlationId, response.vehicle, response.flow, response.task)
    }


    private suspend fun vehicleClientsResponse(contractId: Int): ContractClientsResponse {
        Timber.d("vehicleClientsResponse: contractId=$contractId")
        // The cache key is the hash of the contract and current site pair, and siteId is read
        // again for the request, which calls the user repository a second time.
        val key = Pair(contractId, siteId).hashCode()

        // A cache miss goes to the repository, and an IllegalArgumentException is thrown when
        // there is no current site id; that exception surfaces as a ScanError through
        // handleVehicleQuery.
        return clientsCache[key]
            ?: apiRepository.getContractClients(contractId, siteId ?: throw IllegalArgumentException("Required value was null."), correlationId)
    }


}
