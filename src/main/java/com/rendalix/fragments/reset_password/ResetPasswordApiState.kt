/*
 * Models a reset-password request as loading, success or error, where success and error carry
 * string resource ids for the text to show.
 */
package com.rendalix.fragments.reset_password

import androidx.annotation.StringRes
import com.rendalix.R

sealed class ResetPasswordApiState {

    data object Loading : ResetPasswordApiState()

    data class Success(
        @StringRes val headerResId: Int = R.string.check_inbox,
        @StringRes val descriptionResId: Int = R.string.password_reset_description
    ) : ResetPasswordApiState()

    data class Error(@StringRes val resId: Int) : ResetPasswordApiState()
}
