/*
 * Describes one step of a vehicle's service flow as Gson reads it from the backend. currentService
 * folds the movement flag and the service into a FlowAction: movement true gives Movement, while
 * false or null gives Service. For example, movement = null with service = FUELING yields
 * Service(FUELING). FlowServiceType then supplies the ServiceType used when posting that service,
 * and FlowAction is parcelable so it can be written into a Parcel.
 */
package com.rendalix.repositories.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.rendalix.test.CleaningState
import com.rendalix.test.ServiceType
import kotlinx.parcelize.Parcelize

/**
 * The vehicle's current step in its service flow, with the choices that step offers.
 * When [movement] is true the vehicle first has to be taken to the area where [service] is done.
 * [state] is set for SPECIAL_CLEANING only.
 */
data class FlowEntity(
    @SerializedName("canContinue")
    val canContinue: Boolean,
    @SerializedName("cleaningCodes")
    val cleaningCodes: List<IdNameSelectableEntity>?,
    @SerializedName("equipment")
    val equipment: List<IdNameSelectableEntity>?,
    @SerializedName("fluids")
    val fluids: List<IdNameEntity>?,
    @SerializedName("levels")
    val levels: List<IdNameEntity>?,
    @SerializedName("movement")
    val movement: Boolean?,
    @SerializedName("service")
    val service: FlowServiceType,
    @SerializedName("state")
    val state: CleaningState?,
) {
    /**
     * What the user has to do next: move the vehicle for [service], or perform it.
     */
    val currentService: FlowAction
        get() = if (movement == true) FlowAction.Movement(service) else FlowAction.Service(service)

    /**
     * The flow services, each with the service type it is posted as.
     */
    enum class FlowServiceType(val serviceType: ServiceType) {
        // Gson matches constants by name, so each must equal the backend's service value; each
        // maps to the ServiceType of the same name.
        ADBLUE(ServiceType.ADBLUE),
        CLEANING(ServiceType.CLEANING),
        DEFLEET(ServiceType.DEFLEET),
        DEFUELING(ServiceType.DEFUELING),
        EQUIPMENT(ServiceType.EQUIPMENT),
        FUELING(ServiceType.FUELING),
        OPERATING_FLUID(ServiceType.OPERATING_FLUID),
        PARK(ServiceType.PARK),
        REPAIR(ServiceType.REPAIR),
        SPECIAL_CLEANING(ServiceType.SPECIAL_CLEANING),
        WORKSHOP(ServiceType.WORKSHOP),
    }

    /**
     * Sealed, so a when over an action covers Movement and Service without an else branch.
     */
    sealed class FlowAction : Parcelable {
        abstract val actionType: FlowServiceType

        /** The vehicle has to be moved to where [actionType] is done. */
        @Parcelize
        data class Movement(override val actionType: FlowServiceType) : FlowAction()

        /** [actionType] is to be performed now. */
        @Parcelize
        data class Service(override val actionType: FlowServiceType) : FlowAction()
    }
}
