/*
 * Sealed set of four events, each carrying one new input value, so a when over them can be
 * exhaustive.
 */
package com.rendalix.fragments.specialservice

sealed class SpecialServiceEvent{
    data class IsServicesSheetOpenChanged(val open:Boolean): SpecialServiceEvent()
    data class NoteTextChanged(val noteText:String): SpecialServiceEvent()
    /**
     * Carries the target checked state explicitly instead of asking the receiver to flip the
     * current one.
     */
    data class SelectedIdChanged(val id:Int, val newChecked:Boolean): SpecialServiceEvent()
    data class NoteCheckedChanged(val checked:Boolean): SpecialServiceEvent()

}
