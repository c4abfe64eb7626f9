/*
 * Backs the sign-in screen. On creation it picks a starting region and puts it in the form. signIn
 * validates the form, selects the chosen region in the environment manager, then logs in through
 * the auth repository. Success is sent as a replayed event, and failures go to the error state
 * flow until clearErrors resets it.
 */
package com.rendalix.fragments.sign_in

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendalix.AuthRepository
import com.rendalix.EnvironmentManager
import com.rendalix.R
import com.rendalix.SupportedRegion
import com.rendalix.isDevEnvironment
import com.rendalix.test.error.AppError
import com.rendalix.test.form_lib.DisplayText
import com.rendalix.test.form_lib.from
import com.rendalix.utils.loading_watcher.loadingWatcher
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
class SignInViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val environmentManager: EnvironmentManager,
) : ViewModel() {

    /**
     * Replays the latest event, so a SignInSuccess emitted while nothing collects is still delivered.
     */
    private val _events = MutableSharedFlow<EventData>(replay = 1)
    val events: SharedFlow<EventData> = _events

    private val _error = MutableStateFlow<AppError?>(null)
    val error: StateFlow<AppError?> = _error

    /**
     * The region selector starts without the value that init picks, because it is filled in later
     * by a coroutine.
     */
    var form by mutableStateOf(SignInForm(environmentManager.supportedRegions))

    val isLoading: StateFlow<Boolean> = loadingWatcher.isLoadingState()

    sealed class EventData {
        data object SignInSuccess : EventData()
    }

    init {
        initRegionSelection()
    }

    private fun initRegionSelection() {
        Timber.v("initRegionSelection")
        // The saved-region lookup suspends, so it runs in viewModelScope instead of blocking
        // construction.
        viewModelScope.launch {
            val selectedRegion = getInitialSelectedRegion(environmentManager.supportedRegions)
            Timber.d("initRegionSelection selectedRegion=$selectedRegion")
            form.regionSelector.update(selectedRegion)
        }
    }

    fun clearErrors() {
        _error.value = null
    }

    // Saved region if still supported, otherwise DEV in dev builds or the only available region
    suspend fun getInitialSelectedRegion(regions: Collection<SupportedRegion>): SupportedRegion? {
        // A failed read of the saved region is only logged and counts as having no saved region.
        val result = runCatching { environmentManager.getSavedRegion() }
        result.exceptionOrNull()?.let { Timber.e(it) }
        val saved = result.getOrNull()?.takeIf { it in regions }
        // For example, if the saved region is not in regions and this is not a dev environment,
        // one region gives that region and two or more give null, so the user must choose.
        return saved ?: if (isDevEnvironment()) SupportedRegion.DEV else {
            if (regions.size == 1) regions.first() else null
        }
    }

    fun signIn() {
        Timber.d("signIn")
        viewModelScope.launch(Dispatchers.IO) {
            // An invalid form ends the sign-in without setting any error here.
            if (!form.validate()) {
                return@launch
            }
            runCatching {
                val region = form.regionSelector.value
                    ?: throw IllegalArgumentException("Region should be validated before")
                // The region is selected before logIn runs and stays selected even if login then
                // fails.
                environmentManager.selectRegion(region)

                authRepository.logIn(
                    form.login.value,
                    form.password.value
                ).onSuccess {
                    _events.emit(EventData.SignInSuccess)
                }.onFailure {
                    // A failed login result shows the cant_sign_in text, while a thrown exception
                    // falls to the outer handler.
                    _error.value = AppError.Custom(it, DisplayText.from(R.string.cant_sign_in))
                }
            }.onFailure {
                Timber.e(it)
                _error.value = AppError.Unknown(it)
            }

        }
    }
}
