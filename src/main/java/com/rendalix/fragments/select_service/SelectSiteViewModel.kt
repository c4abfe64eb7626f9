/*
 * Exposes the user's sites from the repository, stores the chosen site id, and runs logout, then
 * reports that it finished through a one-shot event stream. Both actions run in viewModelScope, so
 * they are cancelled when the view model is cleared.
 */
package com.rendalix.fragments.select_service

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendalix.AuthRepository
import com.rendalix.repositories.UserRepo
import com.rendalix.test.Site
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class SelectSiteViewModel @Inject constructor(private val authRepository: AuthRepository,
                                              private val userRepo: UserRepo
) : ViewModel() {
    /**
     * A getter, so each read calls userRepo.getSites() again instead of keeping one flow.
     */
    val sites: Flow<List<Site>>
        get() = userRepo.getSites()

    sealed class EventData {
        data object LogOutFinished: EventData()
    }

    /**
     * With no replay, an event emitted while nothing collects is lost.
     */
    private val _events = MutableSharedFlow<EventData>()
    val events: SharedFlow<EventData> = _events


    fun logout() {
        viewModelScope.launch {
            try {
                authRepository.logout()
            } catch (e: Throwable) {
                Timber.e(e)
            } finally {
                // In finally, so the screen still gets LogOutFinished when logout throws; the
                // error is only logged.
                _events.emit(EventData.LogOutFinished)
            }
        }
    }

    fun setCurrentSiteId(id: Int) {
        viewModelScope.launch {
            userRepo.setCurrentSiteId(id)
        }
    }
}
