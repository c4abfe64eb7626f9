/*
 * Collects operating fluid readings and an optional note for one vehicle, asks for confirmation of
 * unusually high readings, and queues the result as a pending request. A screen first passes its
 * InitData to init, which feeds the initData flow; the collector started in the init block then
 * rebuilds the fluid map with empty values. Input events change the Compose state. onSubmit
 * validates, enqueues through the repository and then either emits a finished event or stores the
 * error in state.
 */
package com.rendalix.fragments.services.operating_fluids

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.rendalix.DateUtil
import com.rendalix.compose.components.photogrid.Photo
import com.rendalix.compose.components.photogrid.PhotoSessionManager
import com.rendalix.entities.OperatingFluidsContainer
import com.rendalix.repositories.PendingRequestsRepository
import com.rendalix.repositories.api.request.OperatingFluidsRequest
import com.rendalix.utils.loading_watcher.getLoadingWatcher

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import pl.velrabex.util.number.toDoubleCatching

import timber.log.Timber

@HiltViewModel
class OperatingFluidsViewModel @Inject constructor(
    photoSessionManager: PhotoSessionManager,
    val pendingRequestsRepository: PendingRequestsRepository
) : ViewModel() {

    sealed class EventData {
        data object OperatingFluidsFinished : EventData()
    }

    /**
     * Generated once per ViewModel instance, so every request enqueued from this instance carries
     * the same id.
     */
    private val correlationId = UUID.randomUUID().toString()
    private val initData = MutableStateFlow<InitData?>(null)

    /**
     * No replay or buffer is set, so an emit finds no collector when the screen is not collecting,
     * and that event is lost.
     */
    private val _events = MutableSharedFlow<EventData>()
    val events: SharedFlow<EventData> = _events

    /**
     * The session is keyed by this class name, and addCloseable closes it when the ViewModel is
     * cleared.
     */
    val photoSession = photoSessionManager.getOrCreateSession(
        OperatingFluidsViewModel::class.java.name
    ).also { addCloseable(it) }

    var state by mutableStateOf(OperatingFluidsState(photoSession = photoSession, isLoading = true))
        private set


    init {

        // Both collectors write isLoading, so whichever emits last decides the flag. Each initData
        // emission forces it to false.
        getLoadingWatcher()
            .isLoadingState()
            .onEach { isLoading ->
                state = state.copy(isLoading = isLoading)
            }
            .launchIn(viewModelScope)
        // Every new InitData replaces the whole fluid map and discards typed readings. The note
        // fields are kept. Null data gives an empty map and no vehicle.
        initData
            .onEach { data ->
                val fluids = data?.fluids.orEmpty()
                state = state.copy(
                    vehicle = data?.vehicle,
                    fluidsWithValue = fluids.associateWith { null },
                    isLoading = false,
                    error = null
                )
            }
            .launchIn(viewModelScope)
    }


    fun onEvent(event: OperatingFluidsEvent) {
        state = when (event) {
            is OperatingFluidsEvent.FluidValueChanged -> {
                // Keys come from the fluid's id name. A blank input is stored as an empty string,
                // not as null.
                val updatedMap = state.fluidsWithValue.toMutableMap().apply {
                    this[event.fluidIdName] = event.value.trim()
                }
                state.copy(fluidsWithValue = updatedMap)
            }

            is OperatingFluidsEvent.NoteCheckedChanged -> state.copy(noteChecked = event.checked)
            is OperatingFluidsEvent.NoteTextChanged -> state.copy(noteText = event.noteText)
            is OperatingFluidsEvent.IsWarningSheetOpenChanged -> state.copy(isConfirmationSheetOpen = event.open)
        }
    }


    internal fun validate(): Boolean {
        // Readings that fail to parse are logged and counted as 0.0, so they never need
        // confirmation. For example, "25" becomes 25.0 and is flagged because it is above 20,
        // while "20" is not flagged.
        val fluidsNeedingConfirmation = state.fluidsWithValue.mapValues { entry ->
            entry.value.orEmpty().toDoubleCatching()
                .onFailure { e -> Timber.e(e, "Error parsing double from string: ${entry.value}") }
                .getOrDefault(0.0)
        }.filter { entry ->
            // Пороговое значение, превышение которого требует явного подтверждения.
            entry.value > FLUID_THRESHOLD_CONFIRMATION
        }

        // Обновление стейта с найденными подозрительными значениями
        // и разворачивание шторки перед пользователем
        state = state.copy(
            fluidsToConfirm = fluidsNeedingConfirmation,
            isConfirmationSheetOpen = fluidsNeedingConfirmation.isNotEmpty()
        )

        // True means no reading needs confirmation. False means the confirmation sheet has been
        // opened.
        return fluidsNeedingConfirmation.isEmpty()
    }


    fun clearError() {
        state = state.copy(error = null)
    }


    /**
     * Start and end time come from two separate current-time calls. Non-numeric readings are sent
     * as 0.0, photos without a local URL are skipped, and the note is sent only while its checkbox
     * is on.
     */
    fun createRequestBody(vehicleId: Int): OperatingFluidsRequest {
        return OperatingFluidsRequest(
            vehicleId = vehicleId,
            startTime = DateUtil.getFormattedCurrentTime(),
            endTime = DateUtil.getFormattedCurrentTime(),
            note = if (state.noteChecked) state.noteText.trim() else null,
            photos = state.photoSession.photos.value.mapNotNull { photo: Photo ->
                photo.localUrl
            }.toMutableList(),
            fluids = state.fluidsWithValue.map { (id, value) ->
                id.id to (value?.toDoubleOrNull() ?: 0.0)
            }.toMap()
        )
    }

    /**
     * Создает и отправляет запрос в очередь.
     *
     * Если машина не выбрана, возвращает ошибку.
     */
    private suspend fun enqueueRequest(): Result<Unit> = runCatching {
        // A missing vehicle throws here, and runCatching turns that into a failed Result.
        val vehicle = requireNotNull(state.vehicle)
        pendingRequestsRepository.enqueue(
            container = OperatingFluidsContainer(
                requestBody = createRequestBody(
                    vehicleId = vehicle.id
                ),
                correlationId = correlationId,
                vehicleEntity = vehicle
            )
        )
    }




    fun init(data: InitData?) {
        initData.value = data
    }


    /**
     * Only validates and emits the finished event; nothing is enqueued on this path.
     */
    fun legacyOnSubmit(confirmed: Boolean = false) {

        if (!confirmed && !validate()) return

        viewModelScope.launch {
            _events.emit(
                EventData.OperatingFluidsFinished
            )
        }
    }


    fun onSubmit(confirmed: Boolean = false) {
        viewModelScope.launch {
            getLoadingWatcher().wrapSuspend {
                // Calling again with confirmed = true skips validation, which is how the
                // confirmation sheet lets the user continue.
                if (!confirmed && !validate()) return@wrapSuspend

                enqueueRequest()
                    .onSuccess {
                        _events.emit(EventData.OperatingFluidsFinished)
                    }
                    .onFailure {
                        // The error stays in state until clearError is called.
                        state = state.copy(error = it)
                    }
            }
        }
    }

    companion object {
        /**
         * Compared against the parsed Double with a strict greater-than.
         */
        const val FLUID_THRESHOLD_CONFIRMATION = 20
    }
}
