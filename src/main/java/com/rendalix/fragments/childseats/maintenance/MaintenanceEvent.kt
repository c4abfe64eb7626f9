/*
 * Sealed events, each carrying one new value, so a when over them can cover every case without an
 * else branch.
 */
package com.rendalix.fragments.childseats.maintenance

sealed class MaintenanceEvent {
    data class IsRemoveSheetOpenChanged(val open: Boolean) : MaintenanceEvent()

    data class SelectedIdChanged(val id: Int, val newChecked: Boolean) : MaintenanceEvent()

    data class NoteCheckedChanged(val checked: Boolean) : MaintenanceEvent()

    data class NoteTextChanged(val noteText: String) : MaintenanceEvent()
}
