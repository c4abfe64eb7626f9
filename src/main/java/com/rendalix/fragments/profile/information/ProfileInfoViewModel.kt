/*
 * Backs a profile information screen with one Compose state object and a stream of one-shot
 * events. On creation it starts a user refresh and subscribes to three flows (current site, user,
 * loading), each copying its value into the state. Refresh failures are kept as an error until
 * clearError. Logout emits LogOutFinished once the attempt ends, even if it failed.
 */
package com.rendalix.fragments.profile.information

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.rendalix.AuthRepository
import com.rendalix.repositories.UserRepo
import com.rendalix.utils.loading_watcher.loadingWatcher

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class ProfileInfoViewModel @Inject constructor(
    private val userRepo: UserRepo,
    private val authRepository: AuthRepository
) : ViewModel() {

    /**
     * With default settings there is no replay, so an event emitted while nothing collects is
     * lost.
     */
    private val _events = MutableSharedFlow<EventData>()
    val events: SharedFlow<EventData> = _events

    /**
     * Every update goes through copy, so each flow or call replaces only its own field.
     */
    var state by mutableStateOf(ProfileInfoScreenState(true))

    init {
        refresh()

        userRepo.getCurrentSiteFlow().onEach {
            state = state.copy(currentSite = it)
        }.launchIn(viewModelScope)

        userRepo.getUser().onEach {
            state = state.copy(currentUser = it)
        }.launchIn(viewModelScope)

        loadingWatcher.isLoadingState().onEach {
            state = state.copy(isLoading = it)
        }.launchIn(viewModelScope)
    }

    fun clearError() {
        state = state.copy(error = null)
    }

    fun logout() {
        viewModelScope.launch {
            try {
                authRepository.logout()
            } catch (e: Throwable) {
                Timber.e(e)
            } finally {
                // The screen is notified whether or not the logout call succeeded
                _events.emit(EventData.LogOutFinished)
            }
        }
    }

    fun refresh() {
        Timber.d("refresh")
        viewModelScope.launch {
            loadingWatcher.wrapSuspend {
                userRepo.refreshUser()
                    .onSuccess { state = state.copy(currentUser = it) }
                    .onFailure {
                        Timber.e(it)
                        state = state.copy(error = it)
                    }
            }
        }
    }

    fun setCurrentSiteId(id: Int) {
        viewModelScope.launch {
            // State is not changed here; a new site shows up only if getCurrentSiteFlow emits it.
            userRepo.setCurrentSiteId(id)
        }
    }

    sealed class EventData {
        data object LogOutFinished : EventData()
    }
}
