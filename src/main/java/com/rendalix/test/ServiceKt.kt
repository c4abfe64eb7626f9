/*
 * Lazily builds two lookup tables for Service: typeMap turns a name string into its constant, and
 * titleResMap gives each constant a string resource that titleResId reads. Both list the same
 * fifteen constants, so a Service found through typeMap always has a title.
 */
package com.rendalix.test

import androidx.annotation.StringRes
import androidx.collection.arrayMapOf
import com.rendalix.R
import pl.velrabex.util.collection.map.bimap.biMapOf

/**
 * Keys match the constant names exactly, so typeMap["PARK"] gives Service.PARK, while an unlisted
 * or differently cased string gives null. LazyThreadSafetyMode.NONE builds the map without
 * locking, so its first access must not race across threads.
 */
val typeMap: Map<String, Service> by lazy(LazyThreadSafetyMode.NONE) {
    biMapOf(
        "FUELING" to Service.FUELING,
        "ADBLUE" to Service.ADBLUE,
        "CLEANING" to Service.CLEANING,
        "SPECIAL_CLEANING" to Service.SPECIAL_CLEANING,
        "EQUIPMENT" to Service.EQUIPMENT,
        "OPERATING_FLUID" to Service.OPERATING_FLUID,
        "PARK" to Service.PARK,
        "REPAIR" to Service.REPAIR,
        "DEFLEET" to Service.DEFLEET,
        "DEFUELING" to Service.DEFUELING,
        "CHECK_IN" to Service.CHECK_IN,
        "MOVEMENT" to Service.MOVEMENT,
        "CHILD_SEAT" to Service.CHILD_SEAT,
        "SPECIAL" to Service.SPECIAL,
        "CUSTOM_SERVICE" to Service.CUSTOM_SERVICE,
    )
}

val titleResMap: Map<Service, Int> by lazy(LazyThreadSafetyMode.NONE) {
    // An androidx ArrayMap keeps these pairs in compact arrays and finds keys by binary search
    // over hash codes, which suits a table of this size.
    arrayMapOf(
        Service.FUELING to R.string.service_fueling,
        Service.ADBLUE to R.string.services_adblue,
        Service.CLEANING to R.string.service_car_cleaning,
        Service.SPECIAL_CLEANING to R.string.service_special_cleaning,
        Service.EQUIPMENT to R.string.service_add_equipment,
        Service.OPERATING_FLUID to R.string.service_operating_fluids,
        Service.PARK to R.string.service_park,
        Service.REPAIR to R.string.service_repair,
        Service.DEFLEET to R.string.service_defleet,
        Service.DEFUELING to R.string.service_defuel,
        Service.CHECK_IN to R.string.service_check_in,
        Service.MOVEMENT to R.string.service_movement,
        Service.CHILD_SEAT to R.string.service_child_seat,
        Service.SPECIAL to R.string.special_service,
        Service.CUSTOM_SERVICE to R.string.custom_service,
    )
}

/**
 * Fetches the title res id for the service type.
 * Throws an [IllegalStateException] if the service type is missing from [titleResMap].
 */
@get:StringRes
val Service.titleResId
    get() = titleResMap[this] ?: throw IllegalStateException("Invalid Service type=$this")
