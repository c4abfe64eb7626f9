/*
 * Sealed set of events, each carrying one edited value: note text, removed fuel as raw text, or
 * note checked state.
 */
package com.rendalix.fragments.services.defuel

sealed class DefuelEvent {
    data class NoteTextChanged(val noteText: String) : DefuelEvent()
    data class RemovedFuelChanged(val removedFuel: String) : DefuelEvent()
    data class NoteCheckedChanged(val checked: Boolean) : DefuelEvent()

}
