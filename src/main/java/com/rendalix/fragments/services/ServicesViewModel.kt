/*
 * Turns a scan result into the vehicle flow state shown to the user and into pending service and
 * movement requests, then stamps each request with an end time, wraps it with the current site and
 * saves it in pending-request storage. Control goes from init, which sets the scan flow, through a
 * collector in viewModelScope to consumeScanResult, which fills _flowVehicle, serviceRequest and
 * movementRequest. The queue methods read that shared state, so they must run after a scan result
 * has been consumed, or error() throws IllegalStateException.
 */
package com.rendalix.fragments.services

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendalix.DateUtil
import com.rendalix.entities.MovementContainer
import com.rendalix.entities.ServiceContainer
import com.rendalix.fragments.scan_result.ScanResultData
import com.rendalix.repositories.PendingRequestsRepository
import com.rendalix.repositories.UserRepo
import com.rendalix.repositories.api.request.MovementRequest
import com.rendalix.repositories.api.request.ServiceRequest
import com.rendalix.repositories.api.response.FlowEntity
import com.rendalix.repositories.api.response.FlowVehicle
import com.rendalix.test.ServiceType
import com.rendalix.test.Site
import com.rendalix.utils.ErrorEmitter
import com.rendalix.utils.ErrorEmitterImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.runBlocking
import timber.log.Timber

@HiltViewModel
class ServicesViewModel @Inject constructor(
    val userRepo: UserRepo,
    val pendingRequestsRepository: PendingRequestsRepository,
) : ViewModel(), ErrorEmitter<Throwable> by ErrorEmitterImpl() {

    /**
     * Set only for FlowService results; a buffer scan leaves it unchanged, so after a buffer scan
     * alone it stays null and getPreparedMovementContainer throws.
     */
    private var movementRequest: MovementRequest? = null
    var serviceRequest: ServiceRequest? = null

    /**
     * Starts as null, which consumeScanResult ignores; as a StateFlow it does not emit a value
     * equal to the current one, so the same scan set twice is consumed once.
     */
    private val _scanResults = MutableStateFlow<ScanResultData?>(null)

    private val _flowVehicle = MutableStateFlow<FlowVehicle?>(null)
    var flowVehicle = _flowVehicle.asStateFlow()

    val flowVehicleValue: FlowVehicle?
        get() = _flowVehicle.value

    init {

        /**
         *  Consume every new scan result
         */
        _scanResults.mapLatest { data ->
            consumeScanResult(data)
        }.launchIn(viewModelScope)
    }

    /**
     * A buffer result gets a synthetic PARK flow entity with empty lists and a service named
     * bufferServiceName; a flow result reuses its own entity and correlation id.
     */
    fun consumeScanResult(data: ScanResultData?) {
        if (data == null) return
        if (data is ScanResultData.BufferService) {
            _flowVehicle.value = FlowVehicle(
                data.vehicle,
                FlowEntity(
                    data.canContinue,
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    data.levels,
                    null,
                    FlowEntity.FlowServiceType.PARK,
                    null
                )
            )
            // This name is what queueService later compares to send the container to
            // bufferRequests instead of serviceRequests.
            serviceRequest = ServiceRequest(data.vehicle.id, bufferServiceName)
        } else if (data is ScanResultData.FlowService) {
            _flowVehicle.value = FlowVehicle(
                data.vehicle,
                data.flowEntity,
                data.correlationId,
            )
            // The service and movement requests both take the current service's action type name,
            // so they describe the same step.
            serviceRequest = ServiceRequest(
                data.vehicle.id,
                data.flowEntity.currentService.actionType.name
            )
            movementRequest = MovementRequest(
                data.vehicle.id,
                data.flowEntity.currentService.actionType.name
            )
        } else {
            Timber.e("not supported scan result data type: $data")
        }
    }

    fun init(data: ScanResultData) {
        _scanResults.value = data
    }

    // Blocks until the current site is loaded
    fun getSite(): Site? = runBlocking {
        userRepo.getCurrentSite()
    }

    /**
     * The endTime is written into the stored request object itself on every call; a missing
     * request or flow vehicle throws, while a missing site only leaves siteId and site null.
     */
    fun getPreparedMovementContainer() =
        movementRequest?.apply {
            this.endTime = DateUtil.getFormattedCurrentTime()
        }?.let { req ->
            getSite().let { site ->
                flowVehicle.value?.let {
                    MovementContainer(it, req, siteId = site?.id, site = site?.name)
                } ?: error("Required value was null.")
            }
        } ?: error("Required value was null.")

    fun queueMovement() {
        // create movement
        val movementContainer = getPreparedMovementContainer()
        Timber.i("finish Movement container=$movementContainer")

        /**
         * save in storage, keeping one entry per correlation id
         */
        runBlocking {
            val container = getPreparedMovementContainer()
            // The lambda gets the pending requests and returns the same object; when
            // movementRequests is null nothing is added. distinctBy keeps the first entry per
            // correlationId, so with [A(c1)] stored, a new B(c1) is appended and then dropped,
            // leaving [A].
            pendingRequestsRepository.updatePendingRequests {
                (it.movementRequests?.let { movementRequests ->
                    movementRequests.add(container)
                    movementRequests.distinctBy { mov ->
                        mov.correlationId
                    }.let { requests ->
                        movementRequests.clear()
                        movementRequests.addAll(requests)
                    }
                })
                it
            }
        }
    }

    fun getPreparedServiceContainer() =
        serviceRequest?.apply {
            this.endTime = DateUtil.getFormattedCurrentTime()
        }?.let { req ->
            getSite().let { site ->
                flowVehicle.value?.let {
                    ServiceContainer(
                        it,
                        req,
                        siteId = site?.id,
                        site = site?.name
                    )
                } ?: error("Required value was null.")
            }
        } ?: error("Required value was null.")

    fun queueService() {
        /**
         * save in storage, keeping one entry per correlation id
         */
        runBlocking {
            val container = getPreparedServiceContainer()
            Timber.i("finish service ${container.serviceRequest.service} container=$container")
            // Containers named bufferServiceName go to bufferRequests, all others to
            // serviceRequests, each deduplicated the same first-wins way.
            if (container.serviceRequest.service == bufferServiceName) {
                Timber.d("finish Buffer container=${container}")
                pendingRequestsRepository.updatePendingRequests {
                    (it.bufferRequests?.let { bufferRequests ->
                        bufferRequests.add(container)
                        bufferRequests.distinctBy { container ->
                            container.correlationId
                        }.let { requests ->
                            bufferRequests.clear()
                            bufferRequests.addAll(requests)
                        }
                    })
                    it
                }
            } else {
                Timber.d("finish Service container=${container}")
                pendingRequestsRepository.updatePendingRequests {
                    (it.serviceRequests?.let { serviceRequests ->
                        serviceRequests.add(container)
                        serviceRequests.distinctBy { mov ->
                            mov.correlationId
                        }.let { requests ->
                            serviceRequests.clear()
                            serviceRequests.addAll(requests)
                        }
                    })
                    it
                }
            }
        }
    }

    /**
     * A null saveData clears serviceRequest; otherwise the copy keeps the other constructor values
     * and takes the upper-cased enum name as its service.
     */
    fun saveService(saveData: ServiceRequest?, serviceType: ServiceType) {
        serviceRequest = saveData?.let {
            it.copy(service = serviceType.name.uppercase())
        }
    }
}
