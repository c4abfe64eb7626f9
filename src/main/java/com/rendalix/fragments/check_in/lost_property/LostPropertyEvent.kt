/*
 * Actions handled by the view model's onEvent: opening or closing the new-item sheet, and removing
 * an entry by its id.
 */
package com.rendalix.fragments.check_in.lost_property

sealed class LostPropertyEvent {
    data class IsNewPropertySheetOpenChanged(val open: Boolean) : LostPropertyEvent()
    data class RemoveProperty(val id: Int) : LostPropertyEvent()
}
