/*
 * Backs the missing-equipment check-in step with three pieces of state: a checkbox form, a photo
 * session and a one-off event stream. setInitialData rebuilds the form from the equipment list,
 * checking each item whose id is among the selected ids. onSubmit emits a finished event that the
 * screen collects from events. The photo session is registered with addCloseable, so it is closed
 * when the ViewModel is cleared.
 */
package com.rendalix.fragments.check_in.missing_equipments

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.compose.components.photogrid.PhotoSessionManager
import com.rendalix.repositories.api.response.IdNameEntity
import com.rendalix.test.form_lib.compose.state.CheckBoxValidatableState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CheckInStepMissingEquipmentsViewModel @Inject constructor(
    photoSessionManager: PhotoSessionManager
) : ViewModel() {
    /**
     * With no replay or buffer, an emitted event waits for the current collectors and is lost if
     * nothing is collecting at that moment.
     */
    private val _events = MutableSharedFlow<EventData>()
    val events: SharedFlow<EventData> = _events

    /**
     * This is Compose state, so readers recompose whenever setInitialData swaps in a new form, and
     * any earlier checkbox state is discarded.
     */
    var form by mutableStateOf(MissingEquipmentForm())


    /**
     * The key is this class's fully qualified name, so every instance of this ViewModel passes the
     * same key to getOrCreateSession.
     */
    val photoSession: PhotoSession = photoSessionManager
        .getOrCreateSession(this@CheckInStepMissingEquipmentsViewModel::class.java.name)
        .also { addCloseable(it) }

    fun onSubmit() {
        viewModelScope.launch {
            _events.emit(EventData.MissingEquipmentFinished)
        }
    }

    fun setInitialData(
        equipment: List<IdNameEntity>,
        selectedIds: List<Int>
    ) {
        // For example, equipment with ids 3 and 7 and selectedIds [7] gives a box labelled with
        // item 3's name left unchecked and a box for 7 checked, with ids stored as "3" and "7".
        form = MissingEquipmentForm(
            checkboxesInitial = equipment.map { equipment ->
                CheckBoxValidatableState(
                    false,
                    id = equipment.id.toString(),
                    label = equipment.name
                ).also {
                    it.value = equipment.id in selectedIds
                }
            }.toSet()
        )
    }

    sealed class EventData {
        data object MissingEquipmentFinished : EventData()
    }
}
