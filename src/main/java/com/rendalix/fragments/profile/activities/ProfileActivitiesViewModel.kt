/*
 * Fetches the activities response in a coroutine as soon as the view model is created, and exposes
 * the latest result, the last failure and a loading flag as state flows for the screen.
 */
package com.rendalix.fragments.profile.activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendalix.LegacyApiRepository
import com.rendalix.repositories.api.response.ActivitiesResponse
import com.rendalix.utils.loading_watcher.getLoadingWatcher
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileActivitiesViewModel @Inject constructor(
    private val apiRepository: LegacyApiRepository,
) : ViewModel() {

    /**
     * Holds the last failure until clearErrors resets it; a later successful load leaves it as it
     * is.
     */
    private val _error = MutableStateFlow<Throwable?>(null)
    val error: StateFlow<Throwable?> = _error

    /**
     * Starts as an empty response, so collectors get a value before the first load; a failed load
     * keeps the previous value.
     */
    private val _activities = MutableStateFlow(ActivitiesResponse())
    val activities: StateFlow<ActivitiesResponse> = _activities

    val isLoading: StateFlow<Boolean> = getLoadingWatcher().isLoadingState()

    init {
        loadActivities()
    }

    fun loadActivities() {
        viewModelScope.launch {
            // A thrown failure goes to the error flow instead of escaping the coroutine.
            runCatching {
                getLoadingWatcher().wrapSuspend {
                    apiRepository.getActivities()
                }
            }.onSuccess { activities ->
                _activities.value = activities
            }.onFailure { throwable ->
                _error.value = throwable
            }
        }
    }

    fun clearErrors() {
        _error.value = null
    }

    fun refresh() {
        loadActivities()
    }
}
