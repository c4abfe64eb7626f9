/*
 * Lists the user actions on the in-warehouse form as one closed set of events, each carrying the
 * newly chosen client or site, the note text, or the note checkbox state.
 */
package com.rendalix.fragments.childseats.in_warehouse

import com.rendalix.repositories.api.response.childseat.Client
import com.rendalix.repositories.api.response.childseat.Site

internal sealed class InWarehouseEvent {
    data class SelectedClientChanged(val newSelectedClient: Client) : InWarehouseEvent()
    data class SelectedSiteChanged(val newSelectedSite: Site) : InWarehouseEvent()
    data class NoteTextChanged(val noteText: String) : InWarehouseEvent()
    data class NoteCheckedChanged(val checked: Boolean) : InWarehouseEvent()
}
