/*
 * Drives the form for adding a child seat to stock: onEvent folds UI changes into a
 * Compose-observed state, and creation starts loading the list of seat types. addToStock validates
 * that form, then queues an add request for the user's current site rather than sending it
 * directly. A load failure is published on error, and a queued request on events.
 */
package com.rendalix.fragments.childseats.add

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendalix.ChildseatRepository
import com.rendalix.entities.AddChildSeatContainer
import com.rendalix.repositories.InputValidationError
import com.rendalix.repositories.PendingRequestsRepository
import com.rendalix.repositories.UserRepo
import com.rendalix.repositories.api.response.childseat.AddChildSeatRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ChildSeatAddViewModel @Inject constructor(
    private val childSeatRepo: ChildseatRepository,
    private val userRepo: UserRepo,
    private val pendingRequestsRepository: PendingRequestsRepository
) : ViewModel() {
    /**
     * Keeps the last failure from loading seat types; nothing here clears it back to null.
     */
    private val _error = MutableStateFlow<Throwable?>(null)
    val error: StateFlow<Throwable?> = _error

    /**
     * With no replay or buffer, ChildSeatAddFinished reaches only collectors active at the moment
     * it is emitted.
     */
    private val _events = MutableSharedFlow<EventData>()
    val events: SharedFlow<EventData> = _events

    /**
     * Each change assigns a new copy, so Compose readers recompose on every assignment.
     */
    var state by mutableStateOf(ChildSeatAddState())

    fun onEvent(event: ChildSeatAddEvent) {
        val newState = when (event) {
            is ChildSeatAddEvent.ChildSeatIdTextChanged -> {
                state.copy(childSeatIdText = event.childSeatIdText)
            }
            is ChildSeatAddEvent.SelectedTypeChanged -> {
                // a new type invalidates the previously selected model
                state.copy(selectedType = event.newSelectedType, selectedModel = null)
            }
            is ChildSeatAddEvent.SelectedModelChanged -> {
                state.copy(selectedModel = event.newSelectedModel)
            }
        }
        state = newState
    }

    /**
     * Replaces only the id text; any chosen type and model stay as they were.
     */
    fun setInitialChildSeatId(childSeatIdText: String) {
        state = state.copy(childSeatIdText = childSeatIdText)
    }

    /**
     * Init runs in declaration order, so state above is already set when the type loading copies
     * it.
     */
    init {
        getChildSeatTypes()
    }

    // Returns true when at least one input is invalid
    private fun validate(): Boolean {
        // All three checks run, so every missing field gets its error at once instead of stopping
        // at the first.
        var encounteredValidationError = false

        // reset existing error first
        state = state.copy(
            childSeatIdError = null,
            modelError = null,
            typeError = null,
        )

        // Whitespace-only input such as "  " counts as blank, matching the trim applied when the
        // request is built.
        if(state.childSeatIdText.isBlank()) {
            state = state.copy(
                childSeatIdError = InputValidationError.VALIDATION_REQUIRED
            )

            encounteredValidationError = true
        }

        if(state.selectedType == null) {
            state = state.copy(
                typeError = InputValidationError.VALIDATION_REQUIRED
            )

            encounteredValidationError = true
        }

        if(state.selectedModel == null) {
            state = state.copy(
                modelError = InputValidationError.VALIDATION_REQUIRED
            )

            encounteredValidationError = true
        }

        return encounteredValidationError
    }

    fun addToStock() {

        viewModelScope.launch {

            // validate returns true on failure, so this exits with the field errors left in state
            // and emits no event.
            if(validate()) return@launch

            // Throws IllegalArgumentException inside the coroutine when no current site is set.
            val originSite = requireNotNull(userRepo.getCurrentSite())
            val request = AddChildSeatRequest(
                state.childSeatIdText.trim(),
                originSite.id,
                state.selectedModel!!.id
            )

            val entity = AddChildSeatContainer(
                addChildSeatRequest = request,
                pid = state.childSeatIdText.trim(),
                siteId = originSite.id,
                site = originSite.name
            )
            pendingRequestsRepository.enqueue(entity)
            // Emitted only after enqueue returns, so collectors see completion once the request is
            // queued.
            _events.emit(EventData.ChildSeatAddFinished)
        }
    }

    fun getChildSeatTypes() {
        viewModelScope.launch {
            // The outer catch also routes anything thrown by the inner success or failure handlers
            // to the same error flow.
            runCatching {
                runCatching {
                    childSeatRepo.getChildSeatTypes()
                }.onSuccess {
                    state = state.copy(
                        types = it
                    )
                }.onFailure {
                    _error.value = it
                }
            }.onFailure {
                _error.value = it
            }
        }
    }

    sealed class EventData {
        data object ChildSeatAddFinished : EventData()
    }
}
