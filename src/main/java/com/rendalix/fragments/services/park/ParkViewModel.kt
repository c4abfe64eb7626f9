/*
 * Runs a parking form screen. A vehicle-and-flow value passed to setVehicleFlow goes into a state
 * flow, and its collector copies the vehicle into state and fills the form's level selector and
 * mileage text. On submit, validatePark checks the form and compares the entered mileage with the
 * vehicle's stored mileage. Mileage problems are recorded in state and block finishing until the
 * user confirms them. Once validation passes, finishPark emits ParkFinished on the events flow.
 */
package com.rendalix.fragments.services.park

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.compose.components.photogrid.PhotoSessionManager
import com.rendalix.config.BusinessConstants
import com.rendalix.repositories.api.response.FlowVehicle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ParkViewModel @Inject constructor(photoSessionManager: PhotoSessionManager) :
    ViewModel() {

    private val _events = MutableSharedFlow<ParkViewModel.EventData>()
    val events: SharedFlow<ParkViewModel.EventData> = _events

    private val flowVehicle: MutableStateFlow<FlowVehicle?> = MutableStateFlow(null)

    /**
     * The session is keyed by this class's name and registered as a closeable, so it is closed
     * when the view model is cleared.
     */
    val photoSession: PhotoSession = photoSessionManager.getOrCreateSession(ParkViewModel::class.java.name)
        .also {
            addCloseable(it)
        }

    var state by mutableStateOf(
        ParkState(
        photoSession = photoSession
    ))
    var form by mutableStateOf(ParkForm())

    /**
     * This collector lives as long as viewModelScope. It also receives the initial null, so
     * onNewVehicleFlow runs once at start before any vehicle is set.
     */
    init {
        flowVehicle
            .onEach {
                onNewVehicleFlow(it)
            }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)
    }

    private fun occursMileageError(error: MileageError): Boolean {
        // Returns true, meaning the park is blocked, only for an unconfirmed error. The error is
        // added to mileageErrors at most once.
        return if (error !in state.mileageErrorsConfirmed) {
            val updatedErrors = state.mileageErrors.toMutableList()
            if (error !in state.mileageErrors) updatedErrors.add(error)
            state = state.copy(mileageErrors = updatedErrors)
            true
        } else {
            false
        }
    }

    fun finishPark() {
        viewModelScope.launch {
            _events.emit(EventData.ParkFinished)
        }
    }

    fun onEvent(event: ParkEvent): Unit {
        when(event) {
            is ParkEvent.ConfirmMileageError -> {
                state = state.copy(
                    mileageErrorsConfirmed = state.mileageErrorsConfirmed.toMutableList()
                        .apply {
                            // Already-confirmed errors are not added again, so the list holds no
                            // duplicates.
                            if (event.mileageError in state.mileageErrorsConfirmed) return@apply
                            add(event.mileageError)
                        }
                )
            }
            ParkEvent.ResetMileageErrors -> {
                state = state.copy(
                    mileageErrors = listOf(),
                    mileageErrorsConfirmed = listOf()
                )
            }
        }

        // Confirming triggers a new submit. The confirmed error no longer blocks, so finishing
        // proceeds if nothing else fails.
        if(event is ParkEvent.ConfirmMileageError)
            onSubmit()
    }

    fun onNewVehicleFlow(flowVehicle: FlowVehicle?) {
        state = state.copy(
            vehicle = flowVehicle?.vehicle
        )
        form.apply {
            levelSelector.setValues(
                flowVehicle?.flow?.levels ?: listOf()
            )
            mileageText.value = flowVehicle?.vehicle?.mileage.toString()
        }
    }

    fun onSubmit() {
        val errors = validatePark()
        if(!errors) {
            finishPark()
        }
    }

    /**
     * StateFlow drops a value equal to the current one, so setting the same vehicle again does not
     * rerun onNewVehicleFlow.
     */
    fun setVehicleFlow(vehicle: FlowVehicle?) = flowVehicle.update { vehicle }

    // Returns true when the form is invalid or an unconfirmed mileage error occurs.
    fun validatePark(): Boolean {
        // Every check runs even after one fails, so all mileage errors are recorded in a single
        // pass.
        var canContinue = true

        if(!form.validate()) {
            canContinue = false
        }

        var mileage = state.vehicle?.mileage?.toLong() ?: 0L
        val formMileage = form.mileageText.value
            .toLongOrNull()

        // Unparsable text falls back to the stored mileage, giving a difference of 0. For example,
        // a stored 1000 and an entered 900 give -100, which is LOWER_THAN_BEFORE.
        val mileageDiff = (formMileage ?: mileage) - mileage

        if(mileageDiff < 0) {
            if(occursMileageError(MileageError.LOWER_THAN_BEFORE)) canContinue = false
        } else if (mileageDiff >= BusinessConstants.THRESHOLD_MILEAGE_DIFF) {
            if(occursMileageError(MileageError.EXCEEDED_LIMIT)) canContinue = false
        }

        // Inverted, so true means the park must not finish.
        return !canContinue
    }

    sealed class EventData {
        data object ParkFinished : EventData()
    }
}
