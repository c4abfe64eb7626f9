/*
 * Holds the accessories form as Compose state and signals completion through a shared event flow.
 * setInitialData replaces the whole form built from accessory names, and onSubmit emits a finished
 * event without reading the form.
 */
package com.rendalix.fragments.check_in.icheck

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.rendalix.test.form_lib.compose.state.CheckBoxValidatableState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CheckInStepIcheckAccessoriesViewModel @Inject constructor(
) : ViewModel() {

    /**
     * With no replay, an event emitted while nothing collects is dropped, so the screen must
     * collect before onSubmit runs.
     */
    private val _events = MutableSharedFlow<EventData>()
    val events: SharedFlow<EventData> = _events

    var form by mutableStateOf(IcheckAccessoriesForm())

    fun onSubmit() {
        viewModelScope.launch {
            _events.emit(EventData.IcheckAccessoriesFinished)
        }
    }

    /**
     * Each name serves as both id and label, and an item starts checked only if its name is in
     * selectedIds. For example, accessories Jack and Key with selectedIds Key gives Jack unchecked
     * and Key checked.
     */
    fun setInitialData(accessories: List<String>, selectedIds: List<String>) {
        form = IcheckAccessoriesForm(
            checkboxesInitial = accessories.map { item ->
                CheckBoxValidatableState(
                    value = false,
                    id = item,
                    label = item
                ).apply {
                    value = selectedIds.contains(item)
                }
            }.toSet()
        )
    }

    // Event
    sealed class EventData {
        data object IcheckAccessoriesFinished : EventData()
    }
}
