/*
 * User inputs of the accepted special-cleaning screen: two checkbox toggles with the new checked
 * value, and note text edits.
 */
package com.rendalix.fragments.services.special_cleaning.accepted

sealed class SpecialCleaningAcceptedEvent {

    data class SpecialCleaningCheckedChanged(val checked: Boolean) : SpecialCleaningAcceptedEvent()

    data class NoteCheckedChanged(val checked: Boolean) : SpecialCleaningAcceptedEvent()

    data class NoteTextChanged(val noteText: String) : SpecialCleaningAcceptedEvent()
}
