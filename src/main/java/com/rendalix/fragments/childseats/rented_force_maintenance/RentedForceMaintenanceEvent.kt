/*
 * Sealed events the rented force maintenance screen emits for note text edits, per-id selection
 * changes and the note checkbox.
 */
package com.rendalix.fragments.childseats.rented_force_maintenance

sealed class RentedForceMaintenanceEvent {
    data class NoteTextChanged(val noteText: String) : RentedForceMaintenanceEvent()
    /**
     * Carries the new checked value for the id rather than asking the receiver to flip it.
     */
    data class SelectedIdChanged(val id: Int, val newChecked: Boolean) : RentedForceMaintenanceEvent()
    data class NoteCheckedChanged(val checked: Boolean) : RentedForceMaintenanceEvent()
}
