/*
 * Describes the inputs a valuation screen can report: amount and note edits arrive as raw strings,
 * and the note checkbox as a Boolean.
 */
package com.rendalix.fragments.services.special_cleaning.valuation

sealed class SpecialCleaningValuationEvent {
    /**
     * The amount stays a String here, so any parsing or validation is left to whoever handles the
     * event.
     */
    data class ValuationAmountChanged(val valuationAmount: String) : SpecialCleaningValuationEvent()
    data class NoteTextChanged(val noteText: String) : SpecialCleaningValuationEvent()
    data class NoteCheckedChanged(val checked: Boolean) : SpecialCleaningValuationEvent()
}
