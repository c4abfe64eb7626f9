/*
 * ViewModel for the fuel check-in step. It receives the vehicle, check-in request and defaults
 * through setInitialData, and the init collector turns them into the form held in the
 * Compose-observable state. onSubmit validates the form and then the mileage; only a passing
 * validation emits FuelFinished on events. A mileage error blocks submission until the user
 * confirms it through onEvent, which then submits again.
 */
package com.rendalix.fragments.check_in.fuel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.rendalix.compose.components.photogrid.PhotoSessionManager
import com.rendalix.config.BusinessConstants
import com.rendalix.fragments.services.park.MileageError
import com.rendalix.repositories.api.request.CheckInRequest
import com.rendalix.repositories.api.response.GroupFuelingEntity
import com.rendalix.repositories.api.response.VehicleEntity
import com.rendalix.test.FuelType
import com.rendalix.utils.logInitAndClose

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CheckInStepFuelViewModel @Inject constructor(
    photoSessionManager: PhotoSessionManager
) : ViewModel() {

    data class Args(
        val vehicle: VehicleEntity?,
        val checkInRequest: CheckInRequest?,
        val defaults: GroupFuelingEntity.Defaults?
    )

    sealed class EventData {
        data object FuelFinished : EventData()
    }

    /**
     * Stays null until setInitialData runs, and the init collector ignores null.
     */
    val args = MutableStateFlow<Args?>(null)

    /**
     * The session is keyed by this class name, and addCloseable closes it when the ViewModel is
     * cleared.
     */
    val photoSession = photoSessionManager.getOrCreateSession(CheckInStepFuelViewModel::class.java.name)
        .also { addCloseable(it)
    }

    private val _events = MutableSharedFlow<EventData>()
    val events: SharedFlow<EventData> = _events

    /**
     * Every change replaces the whole state with a copy, so Compose sees each update.
     */
    var state by mutableStateOf(FuelState(photoSession))

    init {
        logInitAndClose()
        // Each non-null Args rebuilds the form, which discards earlier edits. Initial mileage
        // prefers the request's value, then the vehicle's, then 0. For example, a null request
        // mileage and a vehicle at 12000 give "12000".
        args.filterNotNull()
            .onEach { args ->
                val (vehicle, checkInRequest, defaults) = args

                state = state.copy(
                    vehicle = vehicle,
                    form = FuelForm(
                        mileageInitial = (checkInRequest?.mileage ?: vehicle?.mileage ?: 0).toString(),
                        adblueChecked = checkInRequest?.adBlueMissing ?: false,
                        receiptChecked = checkInRequest?.fuelReceipt ?: false,
                        // Electric vehicles fall back to the battery default, others to the fuel default
                        fuelInitial = checkInRequest?.fuel
                            ?: if (vehicle?.fuelType == FuelType.Electric) {
                                defaults?.battery
                            } else {
                                defaults?.fuel
                            }
                    )
                )

        }
        .flowOn(Dispatchers.IO)
        .launchIn(viewModelScope)
    }

    fun finishStep() {
        viewModelScope.launch {
            // The flow has no replay, so an event emitted while nothing collects is not delivered
            // later.
            _events.emit(EventData.FuelFinished)
        }
    }

    /**
     * Returns false for an error the user has already confirmed. Otherwise it records the error
     * once and returns true, which makes validate block submission.
     */
    fun occursMileageError(mileageError: MileageError): Boolean {
        if (state.mileageErrorsConfirmed.contains(mileageError)) {
            return false
        }
        state = state.copy(mileageErrors = state.mileageErrors.toMutableList().apply {
            if (!state.mileageErrors.contains(mileageError)) {
                add(mileageError)
            }
        })

        return true
    }

    fun onEvent(event: FuelEvent) {
        // Confirming adds the error to the confirmed list without duplicates, and resetting clears
        // both lists.
        state = when (event) {
            is FuelEvent.ConfirmMileageError -> {
                state.copy(mileageErrorsConfirmed = state.mileageErrorsConfirmed.toMutableList().apply {
                    if (!state.mileageErrorsConfirmed.contains(event.mileageError)) {
                        add(event.mileageError)
                    }
                })
            }
            is FuelEvent.ResetMileageErrors -> state.copy(
                mileageErrors = emptyList(),
                mileageErrorsConfirmed = emptyList()
            )
        }

        when (event) {
            is FuelEvent.ConfirmMileageError -> {
                // Submitting again lets the now-confirmed error pass. If no other check fails, the
                // step finishes.
                onSubmit()
            }
            else -> Unit
        }
    }

    fun onSubmit() {
        // validate returns true on failure, so the step finishes only when it returns false.
        if (!validate()) {
            finishStep()
        }
    }

    fun setInitialData(
        vehicle: VehicleEntity?,
        checkInRequest: CheckInRequest?,
        defaults: GroupFuelingEntity.Defaults?
    ) {
        // Replaces all three inputs at once, and the init collector rebuilds the form from them.
        args.update {
            Args(
                vehicle = vehicle,
                checkInRequest = checkInRequest,
                defaults = defaults
            )
        }
    }

    /** Returns true when the form is invalid or a new, unconfirmed mileage error occurred. */
    fun validate(): Boolean {
        if (!state.form.validate()) {
            return true
        }

        val vehicleMileage = state.vehicle?.mileage ?: 0
        // Unparseable input falls back to the vehicle mileage, which gives a difference of 0 and
        // no mileage error.
        val updatedMileage = state.form.mileage.value.toLongOrNull() ?: vehicleMileage.toLong()

        if (updatedMileage < vehicleMileage) {
            // Once LOWER_THAN_BEFORE is confirmed, validation carries on to the limit check.
            if (occursMileageError(MileageError.LOWER_THAN_BEFORE)) {
                return true
            }
        }

        val diffMileage = updatedMileage - vehicleMileage
        // For example, a vehicle at 10000 and an entered 10000 + THRESHOLD_MILEAGE_DIFF raise
        // EXCEEDED_LIMIT, because the comparison includes equality.
        if (diffMileage >= BusinessConstants.THRESHOLD_MILEAGE_DIFF) {
            if (occursMileageError(MileageError.EXCEEDED_LIMIT)) {
                return true
            }
        }

        return false
    }

}
