/*
 * Shared vocabulary of FlowServiceType and Task: each flow service maps to the same-named constant
 * here, and a Task may group several, e.g. Movement covers five.
 */
package com.rendalix.test

/**
 * Service types as the backend names them: the posted `service` of a service request and the
 * `serviceType` of a vehicle's recorded services. Titles and icons are in ServiceTypeKt.
 */
enum class ServiceType {
    DAMAGE_EXTERNAL,
    DAMAGE_INTERNAL,
    DAMAGE_TECHNICAL,
    DEFUELING,
    EQUIPMENT,
    SPECIAL_CLEANING,
    ADBLUE,
    SPECIAL,
    MOVEMENT,
    PARK,
    CLEANING,
    OPERATING_FLUID,
    CHECK_IN,
    DEFLEET,
    REPAIR,
    FUELING,
    CHILD_SEAT,
    BUFFER,
    CHECK_VEHICLE,
    WORKSHOP,
}
