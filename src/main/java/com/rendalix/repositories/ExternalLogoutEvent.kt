/*
 * Carries the string resource that explains a forced sign-out, with ready-made reasons for unknown
 * and unauthorized cases.
 */
package com.rendalix.repositories

import androidx.annotation.StringRes
import com.rendalix.R

data class ExternalLogoutEvent(
    @StringRes
    val reason: Int
) {
    companion object {
        @StringRes
        val REASON_UNKNOWN = R.string.error_unknown

        @StringRes
        val REASON_UNAUTHORIZED = R.string.signed_out_due_authorization_problem

        /**
         * Shared instance, so callers need not build the unauthorized event themselves.
         */
        val unauthorized = ExternalLogoutEvent(REASON_UNAUTHORIZED)
    }
}
