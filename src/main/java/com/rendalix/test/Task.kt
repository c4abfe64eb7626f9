/*
 * Models the dashboard tasks as a closed set of parcelable singletons, each pairing the service
 * types it performs with the permissions that unlock it. A task is shown when a site holds any one
 * of its requiredPermissions; for example, a site with only PARK shows Movement. Since the
 * subclasses are objects, @Parcelize writes no fields, and reading the parcel gives back the same
 * instance. allTasks sets the order the dashboard shows them in.
 */
package com.rendalix.test

import android.os.Parcelable
import com.rendalix.test.Site.Permission
import kotlinx.parcelize.Parcelize

/**
 * A task the user picks on the dashboard. [services] are the service types the task performs,
 * [requiredPermissions] the site permissions of which any one shows the task (none: always shown).
 * Icons and names are in TaskKt.
 */
sealed class Task(
    val services: Set<ServiceType>,
    val requiredPermissions: Set<Permission>,
) : Parcelable {

    /**
     * Its only service type is CHECK_IN, which has no FlowServiceType counterpart.
     */
    @Parcelize
    data object CheckIn : Task(
        setOf(ServiceType.CHECK_IN),
        setOf(Permission.CHECK_IN),
    )

    @Parcelize
    data object CheckVehicle : Task(
        setOf(ServiceType.CHECK_VEHICLE),
        setOf(Permission.CHECK_VEHICLE),
    )

    /**
     * One permission unlocks all three damage service types.
     */
    @Parcelize
    data object AddDamage : Task(
        setOf(ServiceType.DAMAGE_EXTERNAL, ServiceType.DAMAGE_INTERNAL, ServiceType.DAMAGE_TECHNICAL),
        setOf(Permission.APPLICATION_CREATE_DAMAGE),
    )

    /**
     * Covers the flow steps that only take the vehicle somewhere: movement, park, defleet, repair
     * and workshop.
     */
    @Parcelize
    data object Movement : Task(
        setOf(
            ServiceType.MOVEMENT,
            ServiceType.PARK,
            ServiceType.DEFLEET,
            ServiceType.REPAIR,
            ServiceType.WORKSHOP,
        ),
        setOf(
            Permission.MOVEMENT,
            Permission.PARK,
            Permission.DEFLEET,
            Permission.REPAIR,
            Permission.WORKSHOP,
        ),
    )

    @Parcelize
    data object Buffer : Task(
        setOf(ServiceType.BUFFER),
        setOf(Permission.BUFFER),
    )

    /**
     * Fueling and Defueling are separate tasks with separate permissions.
     */
    @Parcelize
    data object Fueling : Task(
        setOf(ServiceType.FUELING),
        setOf(Permission.FUELING),
    )

    @Parcelize
    data object Defueling : Task(
        setOf(ServiceType.DEFUELING),
        setOf(Permission.DEFUELING),
    )

    @Parcelize
    data object ADBlue : Task(
        setOf(ServiceType.ADBLUE),
        setOf(Permission.ADBLUE),
    )

    /**
     * The task for ServiceType.CLEANING, kept apart from SpecialCleaning with its own permission.
     */
    @Parcelize
    data object CarCleaning : Task(
        setOf(ServiceType.CLEANING),
        setOf(Permission.CLEANING),
    )

    @Parcelize
    data object SpecialCleaning : Task(
        setOf(ServiceType.SPECIAL_CLEANING),
        setOf(Permission.SPECIAL_CLEANING),
    )

    @Parcelize
    data object OperatingFluids : Task(
        setOf(ServiceType.OPERATING_FLUID),
        setOf(Permission.OPERATING_FLUID),
    )

    @Parcelize
    data object AddEquipment : Task(
        setOf(ServiceType.EQUIPMENT),
        setOf(Permission.EQUIPMENT),
    )

    /** Not bound to a vehicle, so it performs no vehicle service type. */
    @Parcelize
    data object CustomService : Task(
        emptySet(),
        setOf(Permission.APPLICATION_CUSTOM_SERVICE),
    )

    /**
     * The permission is SPECIAL_SERVICE while the service type is SPECIAL.
     */
    @Parcelize
    data object SpecialService : Task(
        setOf(ServiceType.SPECIAL),
        setOf(Permission.SPECIAL_SERVICE),
    )

    /** Any child-seat permission gives access to the child-seat scanner. */
    @Parcelize
    data object ChildSeat : Task(
        setOf(ServiceType.CHILD_SEAT),
        setOf(
            Permission.CHILD_SEAT,
            Permission.CHILD_SEAT_CREATE,
            Permission.CHILD_SEAT_RENT,
            Permission.CHILD_SEAT_END_RENT,
            Permission.CHILD_SEAT_MAINTAIN,
            Permission.CHILD_SEAT_FORCE_MAINTAIN,
            Permission.CHILD_SEAT_FORCE_RENT,
            Permission.CHILD_SEAT_MOVE,
            Permission.CHILD_SEAT_REMOVE,
        ),
    )

    /**
     * Performs no vehicle service type, and its only permission is missing from ChildSeat's list,
     * so stock control alone shows this task but not ChildSeat.
     */
    @Parcelize
    data object ChildSeatStockControl : Task(
        emptySet(),
        setOf(Permission.CHILD_SEAT_STOCK_CONTROL),
    )

    companion object {
        /**
         * Every task, in dashboard order. Lazy, because the objects are only safe to read once the
         * Task class itself is initialised.
         */
        val allTasks: List<Task> by lazy {
            // A new Task object must also be listed here; nothing collects the sealed subclasses
            // automatically.
            listOf(
                CheckIn,
                CheckVehicle,
                AddDamage,
                Movement,
                Buffer,
                Fueling,
                Defueling,
                ADBlue,
                CarCleaning,
                SpecialCleaning,
                OperatingFluids,
                AddEquipment,
                CustomService,
                SpecialService,
                ChildSeat,
                ChildSeatStockControl,
            )
        }
    }
}
