/*
 * Defines the inputs a rented screen can raise: note toggle, note text edits, and the
 * returned-after-hours toggle.
 */
package com.rendalix.fragments.childseats.rented

sealed class RentedEvent {
    data class NoteCheckedChanged(
        val checked: Boolean
    ) : RentedEvent()

    data class NoteTextChanged(
        val noteText: String
    ) : RentedEvent()

    data class ReturnedAfterHoursCheckedChanged(
        val checked: Boolean
    ) : RentedEvent()
}
