/*
 * Defines the events the on-stock screen raises, each carrying only the new text value or flag the
 * user just changed.
 */
package com.rendalix.fragments.childseats.on_stock

/**
 * Sealed, so a when over OnStockEvent can cover every subclass without an else branch.
 */
sealed class OnStockEvent {

    data class LocationTextChanged(val locationText: String) : OnStockEvent()

    data class DateTextChanged(val dateText: String) : OnStockEvent()

    data class IsDatePickerDialogOpenChanged(val open: Boolean) : OnStockEvent()

    data class RentalAgreementTextChanged(val rentalAgreementText: String) : OnStockEvent()

    data class NoteTextChanged(val noteText: String) : OnStockEvent()

    data class NoteCheckedChanged(val checked: Boolean) : OnStockEvent()
}
