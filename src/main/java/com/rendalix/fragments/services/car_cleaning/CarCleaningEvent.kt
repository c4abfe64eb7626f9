/*
 * Closed set of inputs for the car cleaning screen: toggling an item by its id, editing the note
 * text, or checking the note.
 */
package com.rendalix.fragments.services.car_cleaning

sealed class CarCleaningEvent {
    data class SelectedIdChanged(val id: Int, val newChecked: Boolean) : CarCleaningEvent()
    data class NoteTextChanged(val noteText: String) : CarCleaningEvent()
    data class NoteCheckedChanged(val checked: Boolean) : CarCleaningEvent()
}
