package com.rendalix.test

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.rendalix.R

/**
 * Built eagerly when the file's class loads. A ServiceType left out here compiles, but
 * ServiceType.titleResId then throws for it.
 */
private val titleResIdMap = mapOf(
    ServiceType.DAMAGE_EXTERNAL to R.string.exterior_damage,
    ServiceType.DEFUELING to R.string.defuel,
    ServiceType.EQUIPMENT to R.string.service_add_equipment,
    ServiceType.SPECIAL_CLEANING to R.string.special_cleaning,
    ServiceType.ADBLUE to R.string.adblue,
    ServiceType.SPECIAL to R.string.special_service,
    ServiceType.DAMAGE_TECHNICAL to R.string.technical_damange,
    ServiceType.MOVEMENT to R.string.movement,
    ServiceType.PARK to R.string.park,
    ServiceType.DAMAGE_INTERNAL to R.string.interior_damage,
    ServiceType.CLEANING to R.string.service_car_cleaning,
    ServiceType.OPERATING_FLUID to R.string.service_operating_fluids,
    ServiceType.CHECK_IN to R.string.service_check_in,
    ServiceType.DEFLEET to R.string.defleet,
    ServiceType.REPAIR to R.string.repair,
    ServiceType.FUELING to R.string.fueling,
    ServiceType.CHILD_SEAT to R.string.service_child_seat,
    ServiceType.BUFFER to R.string.buffer,
    ServiceType.CHECK_VEHICLE to R.string.check_vehicle,
    ServiceType.WORKSHOP to R.string.workshop,
)

/**
 * Retrieves the icon resource id associated with a particular service type.
 * The icon id is the icon of the task associated with the service type.
 * If no associated task is found, a default fallback is given.
 */
@get:DrawableRes
val ServiceType.iconResId
    get() = Task.allTasks.firstOrNull { this in it.services }?.iconResId ?: R.drawable.movement

/**
 * Unlike Service.titleResId, a missing entry raises IllegalArgumentException, not
 * IllegalStateException.
 */
@get:StringRes
val ServiceType.titleResId
    get() = titleResIdMap[this] ?: throw IllegalArgumentException("Invalid ServiceType: $this")
