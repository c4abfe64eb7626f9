package com.rendalix.fragments.check_in.last_step

sealed class LastStepEvent {
    /**
     * Checking or unchecking the item with id, handled by onEvent.
     */
    data class SelectedIdChanged(val id: Int, val newChecked: Boolean) : LastStepEvent()
}
