/*
 * Models the result of a vehicle scan as a sealed set of variants, one per kind of service, so a
 * `when` over a result can be exhaustive. Every variant exposes a summary state built from the
 * scanned vehicle, a flag telling whether the flow may go on, and a correlation id.
 * Response-backed variants take these values from an API response. The check-vehicle, check-in and
 * flow variants always set the flag to true.
 */
package com.rendalix.fragments.scan_result

import com.rendalix.ServiceCode
import com.rendalix.fragments.check_in.summary.information.VehicleSummaryState
import com.rendalix.fragments.ocr.camera.ScanQuery
import com.rendalix.repositories.api.response.BufferSearchResponse
import com.rendalix.repositories.api.response.CheckVehicle
import com.rendalix.repositories.api.response.DamagesResponse
import com.rendalix.repositories.api.response.FlowEntity
import com.rendalix.repositories.api.response.IdNameEntity
import com.rendalix.repositories.api.response.OperatingFluidsResponse
import com.rendalix.repositories.api.response.SpecialServiceResponse
import com.rendalix.repositories.api.response.TaskEntity
import com.rendalix.repositories.api.response.VehicleEntity
import java.util.UUID

/**
 * The base properties are open so each data subclass can redeclare them as its own constructor
 * properties, which puts them into the generated equals, hashCode and copy.
 */
sealed class ScanResultData(open val vehicleState: VehicleSummaryState, open val canContinue: Boolean, open val correlationId: String) {
    data class BufferService(
        override val vehicleState: VehicleSummaryState,
        override val canContinue: Boolean,
        override val correlationId: String,
        val vehicle: VehicleEntity,
        val levels: List<IdNameEntity>,
    ) : ScanResultData(vehicleState, canContinue, correlationId) {
        /**
         * A null level list becomes empty. Each call draws a fresh UUID, so two results built from
         * the same response are not equal.
         */
        constructor(result: BufferSearchResponse) : this(
            vehicleState = VehicleSummaryState(result.vehicle),
            canContinue = result.canContinue,
            correlationId = UUID.randomUUID().toString(),
            vehicle = result.vehicle,
            levels = result.levels.orEmpty()
        )
    }

    data class SpecialService(
        override val vehicleState: VehicleSummaryState,
        override val canContinue: Boolean,
        override val correlationId: String,
        val vehicle: VehicleEntity,
        val serviceCodes: List<ServiceCode>,
    ) : ScanResultData(vehicleState, canContinue, correlationId) {
        /**
         * Service codes follow the same null-to-empty rule. A fresh correlation id is drawn on
         * every call.
         */
        constructor(result: SpecialServiceResponse) : this(
            vehicleState = VehicleSummaryState(result.vehicle),
            canContinue = result.canContinue,
            correlationId = UUID.randomUUID().toString(),
            vehicle = result.vehicle,
            serviceCodes = result.serviceCodes.orEmpty()
        )
    }

    /**
     * The whole response is kept, and the base values are read from it once, at construction. copy
     * keeps the existing correlation id unless a new one is passed.
     */
    data class OperatingFluidsService(
        val result: OperatingFluidsResponse,
        override val correlationId: String = UUID.randomUUID().toString(),
    ) : ScanResultData(VehicleSummaryState(result.vehicle), result.canContinue, correlationId)

    data class AddDamageService(
        val result: DamagesResponse,
        override val correlationId: String = UUID.randomUUID().toString(),
    ) : ScanResultData(VehicleSummaryState(result.vehicle), result.canContinue, correlationId)

    /**
     * canContinue is fixed at true and is not read from the response.
     */
    data class CheckVehicleService(
        val result: CheckVehicle,
        override val correlationId: String = UUID.randomUUID().toString(),
    ) : ScanResultData(VehicleSummaryState(result.vehicle), canContinue = true, correlationId)

    /**
     * The caller must supply the correlation id, since there is no default, and the original scan
     * query is kept with the result.
     */
    data class CheckInService(
        override val correlationId: String,
        val vehicle: VehicleEntity,
        val contractClients: List<IdNameEntity>,
        val input: ScanQuery,
    ) : ScanResultData(VehicleSummaryState(vehicle), canContinue = true, correlationId)

    /**
     * taskEntity may be null. The caller also provides the correlation id.
     */
    data class FlowService(
        override val correlationId: String,
        val vehicle: VehicleEntity,
        val flowEntity: FlowEntity,
        val taskEntity: TaskEntity?,
    ) : ScanResultData(VehicleSummaryState(vehicle), canContinue = true, correlationId)
}
