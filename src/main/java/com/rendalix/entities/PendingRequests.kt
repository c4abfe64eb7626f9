/*
 * Holds fourteen kinds of outstanding requests in separate mutable lists that start empty, and
 * isEmpty reports whether any list still has an entry.
 */
package com.rendalix.entities

/**
 * As a data class, equality compares all fourteen lists by content, and copy() reuses the same
 * ArrayList instances, so changing a copy's list also changes the original.
 */
data class PendingRequests(
    var checkInRequests: ArrayList<CheckInContainer> = arrayListOf(),
    var movementRequests: ArrayList<MovementContainer> = arrayListOf(),
    var serviceRequests: ArrayList<ServiceContainer> = arrayListOf(),
    var bufferRequests: ArrayList<ServiceContainer> = arrayListOf(),
    var rentChildSeatRequests: ArrayList<RentChildSeatContainer> = arrayListOf(),
    var endRentChildSeatRequests: ArrayList<EndRentChildSeatContainer> = arrayListOf(),
    var removeChildSeatRequests: ArrayList<RemoveChildSeatContainer> = arrayListOf(),
    var maintainChildSeatRequests: ArrayList<MaintainChildSeatContainer> = arrayListOf(),
    var addChildSeatRequests: ArrayList<AddChildSeatContainer> = arrayListOf(),
    var moveChildSeatRequests: ArrayList<MoveChildSeatContainer> = arrayListOf(),
    var specialServiceRequests: ArrayList<SpecialServiceContainer> = arrayListOf(),
    var customServiceRequests: ArrayList<CustomServiceContainer> = arrayListOf(),
    var damageRequests: ArrayList<DamageContainer> = arrayListOf(),
    var operatingFluidsRequests: ArrayList<OperatingFluidsContainer> = arrayListOf()
) {
    /**
     * Returns false at the first list that has an entry, so true means all fourteen lists are
     * empty. A new list field needs its own check here, or its entries are ignored.
     */
    fun isEmpty(): Boolean {
        if (checkInRequests.isNotEmpty()) {
            return false
        }
        if (movementRequests.isNotEmpty()) {
            return false
        }
        if (serviceRequests.isNotEmpty()) {
            return false
        }
        if (rentChildSeatRequests.isNotEmpty()) {
            return false
        }
        if (endRentChildSeatRequests.isNotEmpty()) {
            return false
        }
        if (removeChildSeatRequests.isNotEmpty()) {
            return false
        }
        if (maintainChildSeatRequests.isNotEmpty()) {
            return false
        }
        if (addChildSeatRequests.isNotEmpty()) {
            return false
        }
        if (moveChildSeatRequests.isNotEmpty()) {
            return false
        }
        if (specialServiceRequests.isNotEmpty()) {
            return false
        }
        if (bufferRequests.isNotEmpty()) {
            return false
        }
        if (damageRequests.isNotEmpty()) {
            return false
        }
        if (operatingFluidsRequests.isNotEmpty()) {
            return false
        }
        if (customServiceRequests.isNotEmpty()) {
            return false
        }

        // Reached only when every check passed, as for a default-constructed instance.
        return true
    }
}
