/*
 * Sealed set of events for the maintenance force-rented screen, each carrying the new value of one
 * input: the date, rental agreement, location or note text, the date picker's open flag, or the
 * note checkbox.
 */
package com.rendalix.fragments.childseats.maintenance_force_rented

/**
 * Sealed, so a when over these events can be exhaustive without an else branch.
 */
sealed class MaintenanceForceRentedEvent {
    data class DateTextChanged(val dateText: String) : MaintenanceForceRentedEvent()
    data class RentalAgreementTextChanged(val rentalAgreementText: String) :
        MaintenanceForceRentedEvent()


    data class LocationTextChanged(val locationText: String) : MaintenanceForceRentedEvent()
    data class NoteTextChanged(val noteText: String) : MaintenanceForceRentedEvent()
    /**
     * One event covers both opening and closing; the flag gives the new state.
     */
    data class IsDatePickerDialogOpenChanged(val open: Boolean) : MaintenanceForceRentedEvent()


    data class NoteCheckedChanged(val checked: Boolean) : MaintenanceForceRentedEvent()
}
