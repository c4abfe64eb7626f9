/*
 * Backs the add-or-edit vehicle form: it loads the vehicle options and supported country codes,
 * fills the form's selectors, and turns a valid form into a create or edit request. Vehicle
 * options are fetched once in init and pushed through a replaying shared flow, so both the init
 * collector and setVehicle can pick them up whatever order they run in. setMode and setVehicle
 * decide between ADD and EDIT and which vehicle id is edited. save emits a finished event on
 * success, and every failed call ends up in error until clearErrors resets it.
 */
package com.rendalix.fragments.add_new_vehicle

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendalix.LegacyApiRepository
import com.rendalix.fragments.add_new_vehicle.AddEditVehicleFragment.Mode
import com.rendalix.repositories.SupportedCountryCodesRepo
import com.rendalix.repositories.api.request.CreateVehicleRequest
import com.rendalix.repositories.api.response.VehicleEntity
import com.rendalix.repositories.api.response.VehicleOptionsResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class AddEditVehicleViewModel @Inject constructor(
    private val apiRepository: LegacyApiRepository,
    private val supportedCountryCodesRepo: SupportedCountryCodesRepo
) : ViewModel() {
    /**
     * Holds the latest failure from loading options, loading a vehicle or saving; null means there
     * is nothing to show.
     */
    private val _error = MutableStateFlow<Throwable?>(null)
    val error: StateFlow<Throwable?> get() = _error

    /**
     * With no replay, an event emitted while nothing is collecting is not kept for a later
     * collector.
     */
    private val _events = MutableSharedFlow<EventData>()
    val events: SharedFlow<EventData> get() = _events

    var state by mutableStateOf(AddEditVehicleState())

    /**
     * Set by setVehicle and needed only in EDIT mode, where save puts the edit under this id.
     */
    var vehicleId: Int? by mutableStateOf(null)

    /**
     * Replay of one lets a collector that starts after the fetch still receive the loaded options.
     */
    private val _vehicleOptions = MutableSharedFlow<VehicleOptionsResponse>(replay = 1)

    init {
        // The options fetch runs first, so the country codes are read only after it has finished.
        viewModelScope.launch {
            fetchVehicleOptions()

            val countryCodes = supportedCountryCodesRepo.getCountryCodes()
            // setVehicle and setLicencePlate fill the list themselves, and may have done so
            // meanwhile: filling it again would drop their code when the region does not list it.
            if (state.form.countryCodeSelector.values.isEmpty())
                state.form.countryCodeSelector.setValues(countryCodes.list)
        }
        // Because of the replay, this collector still receives options that were emitted before it
        // started collecting.
        _vehicleOptions.onEach {
            updateVehicleOptions(it)
        }.launchIn(viewModelScope)
    }

    fun clearErrors() {
        _error.value = null
    }

    fun save() {
        viewModelScope.launch {
            // If validation fails, nothing is sent and no event or error is produced; any feedback
            // must come from the form itself.
            if (state.form.validate()) {
                with(state.form) {
                    val createVehicleRequest = CreateVehicleRequest(
                        contractId = requireNotNull(contractSelector.value).id,
                        vin = vin.value.trim(),
                        licencePlateNumber = licensePlate.value.trim(),
                        modelId = requireNotNull(modelSelector.value).id,
                        color = colorSelector.value?.backendValue,
                        fuel = requireNotNull(fuelSelector.value).backendValue,
                        countryCode = countryCodeSelector.value,
                    )

                    // Create or edit the vehicle according to the mode
                    val resultVehicleResponse = runCatching {
                        // In EDIT mode a null vehicleId makes requireNotNull throw inside
                        // runCatching, so it is reported through error rather than thrown.
                        when (state.mode) {
                            Mode.ADD -> apiRepository.postCreateVehicle(createVehicleRequest)
                            Mode.EDIT -> apiRepository.putEditVehicle(createVehicleRequest, requireNotNull(vehicleId))
                        }
                    }

                    // Signal that adding/editing finished in case of OK response
                    if (resultVehicleResponse.isSuccess) {
                        _events.emit(EventData.AddEditVehicleFinished)
                    }

                    // Else set the error obtained while
                    // calling the API
                    resultVehicleResponse.exceptionOrNull()?.let {
                        _error.value = it
                    }
                }
            }
        }
    }

    fun setLicencePlate(licencePlate: String?, countryCode: String?) {
        viewModelScope.launch {
            // A null plate clears the field to an empty string.
            state.form.licensePlate.update(licencePlate ?: "")

            val supportedCountryCodesResponse = supportedCountryCodesRepo.getCountryCodes()
            state.form.countryCodeSelector.setValues(supportedCountryCodesResponse.list)
            // The country falls back in order: the given code, then the repository default, then
            // an empty string. For example, with a null code and a default of "X", "X" is
            // selected.
            state.form.countryCodeSelector.update(countryCode ?: supportedCountryCodesResponse.default ?: "")
        }
    }

    fun setMode(mode: AddEditVehicleFragment.Mode) {
        state = state.copy(mode = mode)
    }

    fun setVehicle(vehicle: VehicleEntity?) {
        viewModelScope.launch {
            // Set before any suspension, so a save started while the options load already has the
            // id.
            vehicleId = vehicle?.id

            val result = runCatching {
                val supportedCountryCodesResponse = supportedCountryCodesRepo.getCountryCodes()

                // Wait for the vehicle options to be loaded
                val vehicleOptionsResponse = _vehicleOptions.first()

                with(state.form) {
                    // Called directly because the init collector may not have filled the selectors
                    // yet when this runs.
                    updateVehicleOptions(vehicleOptionsResponse)

                    countryCodeSelector.setValues(supportedCountryCodesResponse.list)
                    licensePlate.update(vehicle?.licensePlate ?: "")
                    vin.update(vehicle?.vin ?: "")
                    // Picks the matching entry from the loaded make list, so the selection is one
                    // of the listed values; with no match or a null vehicle it becomes null.
                    makeSelector.update(vehicleOptionsResponse.makes.find { it.id == vehicle?.make?.id })
                    modelSelector.update(vehicle?.model)
                    colorSelector.update(vehicle?.color)
                    fuelSelector.update(vehicle?.fuelType)
                    contractSelector.update(vehicle?.contract)
                    countryCodeSelector.update(vehicle?.countryCode ?: supportedCountryCodesResponse.default ?: "")
                }
            }
            result.exceptionOrNull()?.let { _error.value = it }
        }
    }

    /**
     * Replaces the choices of the make, color, fuel and contract selectors; the country code
     * selector is filled separately.
     */
    fun updateVehicleOptions(vehicleOptions: VehicleOptionsResponse) {
        with(state) {
            form.makeSelector.setValues(vehicleOptions.makes)
            form.colorSelector.setValues(vehicleOptions.colors)
            form.fuelSelector.setValues(vehicleOptions.fuels)
            form.contractSelector.setValues(vehicleOptions.contracts)
        }
    }

    // Fetch vehicle options from the API and emit it
    private suspend fun fetchVehicleOptions(): Result<VehicleOptionsResponse> {
        // On failure nothing is emitted. The error is logged and exposed, and the result is still
        // returned to the caller.
        val result = runCatching {
            apiRepository.getVehicleOptions()
        }
        if (result.isSuccess) {
            _vehicleOptions.emit(result.getOrThrow())
        }
        result.exceptionOrNull()?.let {
            Timber.e(it)
            _error.value = it
        }
        return result
    }

    sealed class EventData {
        data object AddEditVehicleFinished : EventData()
    }
}
