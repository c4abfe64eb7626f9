/*
 * Gives each Task its icon and its short name as resource ids through two when expressions with no
 * else branch. Both cover the same sixteen Task values, so a new Task fails to compile until both
 * get a case. ServiceType.iconResId uses the iconResId of the first task that lists that service
 * type.
 */
package com.rendalix.test

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.rendalix.R

/**
 * Fetches the resource id for the drawable icon associated with a particular task.
 */
@get:DrawableRes
val Task.iconResId
    get() = when (this) {
        Task.Fueling -> R.drawable.fueling
        Task.ADBlue -> R.drawable.adblue
        Task.Defueling -> R.drawable.defueling
        // ServiceType.iconResId falls back to this same drawable when no task lists a service
        // type, so such types show the Movement icon.
        Task.Movement -> R.drawable.movement
        Task.CarCleaning -> R.drawable.cleaning
        Task.AddEquipment -> R.drawable.equipment
        Task.CheckIn -> R.drawable.checkin
        Task.SpecialCleaning -> R.drawable.special_cleaning
        Task.OperatingFluids -> R.drawable.fluids
        Task.CustomService -> R.drawable.custom_service
        Task.SpecialService -> R.drawable.ic_special_service_48
        Task.ChildSeat -> R.drawable.ic_child_seat
        Task.ChildSeatStockControl -> R.drawable.ic_child_seat_stock
        Task.Buffer -> R.drawable.ic_buffer
        Task.CheckVehicle -> R.drawable.ic_check_vehicle
        Task.AddDamage -> R.drawable.ic_add_damage
    }

/**
 * Fetches the resource id for the task's short name/title.
 */
@get:StringRes
val Task.nameResId
    get() = when (this) {
        // Several names reuse the Service title strings, so Task.Fueling and Service.FUELING
        // display the same text.
        Task.Fueling -> R.string.service_fueling
        Task.ADBlue -> R.string.services_adblue
        Task.Defueling -> R.string.service_defuel
        Task.Movement -> R.string.service_movement
        Task.CarCleaning -> R.string.service_car_cleaning
        Task.SpecialCleaning -> R.string.special_cleaning
        Task.OperatingFluids -> R.string.service_operating_fluids
        Task.AddEquipment -> R.string.service_add_equipment
        Task.CheckIn -> R.string.service_check_in
        Task.CustomService -> R.string.custom_service
        Task.SpecialService -> R.string.special_service
        Task.ChildSeat -> R.string.service_child_seat
        Task.ChildSeatStockControl -> R.string.service_child_seat_stock
        Task.Buffer -> R.string.buffer
        Task.CheckVehicle -> R.string.check_vehicle
        Task.AddDamage -> R.string.service_add_damage
    }
