/*
 * Defines one event per custom service input change: note toggle, note text, added amount text,
 * selected service code and selected client. Being sealed, a `when` over these events can be
 * exhaustive.
 */
package com.rendalix.fragments.customservice

import com.rendalix.CustomServicePojo
import com.rendalix.ServiceCode

sealed class CustomServiceEvent {
    data class NoteCheckedChanged(val checked: Boolean) : CustomServiceEvent()
    data class NoteTextChanged(val noteText: String) : CustomServiceEvent()
    data class AddedAmountTextChanged(val addedAmountText: String) : CustomServiceEvent()
    data class SelectedServiceChanged(val newSelectedServiceCode: ServiceCode) : CustomServiceEvent()
    data class SelectedClientChanged(val newSelectedClient: CustomServicePojo.Client) : CustomServiceEvent()
}
