/*
 * Defines the closed set of UI events that a handler can match exhaustively with when: toggling an
 * id's checked state, toggling the note, and editing the note text.
 */
package com.rendalix.fragments.childseats.on_stock_force_maintenance

// -------------------------------------------------------------
// Events (Actions)
// -------------------------------------------------------------

/** Events emitted from UI interactions. */
sealed class OnStockForceMaintenanceEvent {
    /**
     * Carries the new checked value for the given id, not a request to flip it.
     */
    data class SelectedIdChanged(val id: Int, val newChecked: Boolean) :
        OnStockForceMaintenanceEvent()
    data class NoteCheckedChanged(val checked: Boolean) : OnStockForceMaintenanceEvent()
    data class NoteTextChanged(val noteText: String) : OnStockForceMaintenanceEvent()
}
