/*
 * Backs the main activity with session and device checks: it exposes the auth repository's
 * external logout events, starts a user check asynchronously, and answers synchronous questions
 * about login state, a selected site and root access.
 */
package com.rendalix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendalix.repositories.ExternalLogoutEvent
import com.rendalix.repositories.UserRepo
import com.google.firebase.crashlytics.internal.common.CommonUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@HiltViewModel
class MainActivityViewModel @Inject constructor(
    private val authRepo: AuthRepository,
    private val userRepo: UserRepo
) : ViewModel() {

    val externalLogoutEvents: Flow<ExternalLogoutEvent> = authRepo.externalLogoutEvents

    fun checkUser() {
        // Runs in viewModelScope, so the check is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            authRepo.checkUser()
        }

    }

    fun hasSelectedSite(): Boolean {
        // Blocks the calling thread until the user repository returns the current site.
        return runBlocking {
            return@runBlocking userRepo.getCurrentSite() != null
        }
    }

    fun isLoggedIn(): Boolean {
        return authRepo.isAuthorized()
    }

    fun isRooted(): Boolean {
        return CommonUtils.isRooted()
    }
}
