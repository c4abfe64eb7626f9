/*
 * Holds a password-reset form and the request outcome as Compose state for the UI. On creation it
 * starts a coroutine that preselects a region. requestResetPassword validates the form, applies
 * the chosen region to the environment, calls the reset endpoint and maps the outcome into
 * apiState. The UI clears that state again with resetApiState.
 */
package com.rendalix.fragments.reset_password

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
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class ResetPasswordViewModel @Inject constructor(
    private val environmentManager: EnvironmentManager,
    private val authRepository: AuthRepository
) : ViewModel() {

    /**
     * Null means no request has been made yet or the last outcome was cleared with resetApiState.
     */
    var apiState by mutableStateOf<ResetPasswordApiState?>(null)

    var form by mutableStateOf(
        ResetPasswordForm(
            environmentManager.supportedRegions,
            id = ""
        )
    )

    init {
        initRegionSelection()
    }

    // Prefers the saved region if it is still offered, otherwise falls back to DEV or the only available region.
    suspend fun getInitialSelectedRegion(regions: Collection<SupportedRegion>): SupportedRegion? {
        return runCatching { environmentManager.getSavedRegion() }
            .onFailure { Timber.e(it) }
            .getOrNull()
            ?.takeIf { regions.contains(it) }
            ?: if (isDevEnvironment()) {
                SupportedRegion.DEV
            } else {
                // With several regions and no usable saved region, this returns null, so the user
                // has to pick one.
                if (regions.size == 1) regions.first() else null
            }
    }

    fun initRegionSelection() {
        Timber.v("initRegionSelection")
        viewModelScope.launch {
            val selectedRegion = getInitialSelectedRegion(environmentManager.supportedRegions)
            Timber.d("initRegionSelection selectedRegion=$selectedRegion")
            // This is set only after the suspend lookup finishes, so it replaces any region chosen
            // before then.
            form.regionSelector.value = selectedRegion
        }
    }

    fun requestResetPassword() {
        Timber.d("requestResetPassword")
        viewModelScope.launch {
            val valid = form.validate()
            if (!valid) return@launch

            try {
                // If this throws IllegalArgumentException, the catch below turns it into the
                // unknown-error state.
                val region = requireNotNull(form.regionSelector.value) {
                    "Region should be validated before"
                }

                apiState = ResetPasswordApiState.Loading

                // This runs before resetPassword, so if it throws, no request is sent and the
                // state becomes the unknown error.
                environmentManager.selectRegion(region)

                val result = authRepository.resetPassword(
                    form.login.value
                )

                // A failed Result is shown as a network problem, while a thrown exception ends as
                // the unknown error.
                apiState =
                    if (result.isSuccess) {
                        ResetPasswordApiState.Success()
                    } else {
                        ResetPasswordApiState.Error(R.string.network_connection_problem)
                    }
            } catch (t: Throwable) {
                Timber.wtf(t)
                apiState = ResetPasswordApiState.Error(R.string.error_unknown)
            }
        }
    }

    fun resetApiState() {
        apiState = null
    }

    companion object {
        val regions = SupportedRegion.entries
    }
}
