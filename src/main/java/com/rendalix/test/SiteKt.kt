/*
 * Maps each Site.Permission constant to the string resource naming it through one when expression
 * with no else branch, so adding a permission breaks compilation until it gets a case here.
 */
package com.rendalix.test

import androidx.annotation.StringRes
import com.rendalix.R
import com.rendalix.test.Site.Permission.*

@get:StringRes
val Site.Permission.nameResId
    get() = when (this) {
        APPLICATION_CUSTOM_SERVICE -> R.string.permission_application_custom_service
        // Reuses the string that names Task.AddDamage, just as CHILD_SEAT, BUFFER, CHECK_VEHICLE
        // and WORKSHOP below reuse titles from the service and service type tables.
        APPLICATION_CREATE_DAMAGE -> R.string.service_add_damage
        CHECK_IN -> R.string.permission_check_in
        DEFUELING -> R.string.permission_defueling
        FUELING -> R.string.permission_fueling
        PARK -> R.string.permission_park
        DEFLEET -> R.string.permission_defleet
        CLEANING -> R.string.permission_cleaning
        EQUIPMENT -> R.string.permission_equipment
        SPECIAL_SERVICE -> R.string.permission_special_service
        MOVEMENT -> R.string.permission_movement
        CHILD_SEAT -> R.string.service_child_seat
        REPAIR -> R.string.permission_repair
        ADBLUE -> R.string.permission_ad_blue
        OPERATING_FLUID -> R.string.permission_operating_fluid
        SPECIAL_CLEANING -> R.string.permission_special_cleaning
        BUFFER -> R.string.buffer
        CHECK_VEHICLE -> R.string.check_vehicle
        WORKSHOP -> R.string.workshop
        // Each child seat action, from creating a seat to stock control, has its own permission
        // string, while plain CHILD_SEAT above shares the service title.
        CHILD_SEAT_CREATE -> R.string.permission_child_seat_create
        CHILD_SEAT_END_RENT -> R.string.permission_child_seat_end_rent
        CHILD_SEAT_FORCE_MAINTAIN -> R.string.permission_child_seat_force_maintain
        CHILD_SEAT_FORCE_RENT -> R.string.permission_child_seat_force_rent
        CHILD_SEAT_MAINTAIN -> R.string.permission_child_seat_maintain
        CHILD_SEAT_MOVE -> R.string.permission_child_seat_move
        CHILD_SEAT_REMOVE -> R.string.permission_child_seat_remove
        CHILD_SEAT_RENT -> R.string.permission_child_seat_rent
        CHILD_SEAT_STOCK_CONTROL -> R.string.permission_child_seat_stock_control
    }
