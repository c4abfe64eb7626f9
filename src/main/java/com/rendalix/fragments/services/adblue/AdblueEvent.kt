/*
 * A sealed set of events, each carrying one changed value, so a when over AdblueEvent can be
 * exhaustive.
 */
package com.rendalix.fragments.services.adblue

sealed class AdblueEvent {

    data class AddedAdblueChanged(val addedAdblue: String) : AdblueEvent()
    data class IsAdblueAmountSheetOpenChanged(val open: Boolean): AdblueEvent()
    data class NoteTextChanged(val noteText: String): AdblueEvent()
    data class NoteCheckedChanged(val checked: Boolean): AdblueEvent()

}
