/*
 * Sealed set of input events: toggling an item by id, editing note text, and checking or
 * unchecking the note.
 */
package com.rendalix.fragments.services.add_equipment

sealed class AddEquipmentEvent {
    data class SelectedIdChanged(
        val id: Int,
        val newChecked: Boolean
    ) : AddEquipmentEvent()

    data class NoteTextChanged(val noteText: String) : AddEquipmentEvent()
    data class NoteCheckedChanged(val checked: Boolean) : AddEquipmentEvent()
}
