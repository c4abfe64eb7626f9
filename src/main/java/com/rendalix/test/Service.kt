/*
 * Differs from ServiceType: it adds CUSTOM_SERVICE and has no damage, BUFFER, CHECK_VEHICLE or
 * WORKSHOP constants.
 */
package com.rendalix.test

/**
 * Services a user can perform; typeMap in ServiceKt maps the backend names to these constants.
 */
enum class Service {
    FUELING,
    ADBLUE,
    CLEANING,
    SPECIAL_CLEANING,
    EQUIPMENT,
    OPERATING_FLUID,
    PARK,
    REPAIR,
    DEFLEET,
    DEFUELING,
    CHECK_IN,
    MOVEMENT,
    CHILD_SEAT,
    SPECIAL,
    CUSTOM_SERVICE,
}
