/*
 * Network-specific AppError cases, each keeping the original throwable and mapping to a
 * DisplayText message. HttpError sorts its status code with range checks, and connection failures
 * share one resource.
 */
package com.rendalix.test.error

import com.rendalix.R
import com.rendalix.test.form_lib.DisplayText
import com.rendalix.test.form_lib.from

sealed interface NetworkError : AppError {

    companion object

    data class HttpError(val throwable: Throwable, val code: Int, val errorBody : CharSequence) : NetworkError {

        override val message: DisplayText
            get() = when {
                // The checks run in order, so 401, 403 and 404 are tested before the broad 4xx
                // range that would also match them. For example, 404 fails the first three checks
                // and yields error_not_found, and 302 matches none and yields error_unknown.
                isServerError() -> DisplayText.from(R.string.error_server)
                isUnauthorized() -> DisplayText.from(R.string.authentication_required)
                isForbidden() -> DisplayText.from(R.string.error_forbidden)
                isNotFound() -> DisplayText.from(R.string.error_not_found)
                isClientError() -> DisplayText.from(R.string.error_client)
                else -> DisplayText.from(R.string.error_unknown)
            }


        // Builds the text for the status code; the result is not used.
        fun debugMessage() {
            // Unlike message, codes from 400 to 599 map here to literal text rather than
            // resources, and only the remaining codes use a string resource.
            when (code) {
                401 -> DisplayText.from("error_unauthorized")
                403 -> DisplayText.from("error_forbidden")
                404 -> DisplayText.from("error_not_found")
                in 400..499 -> DisplayText.from("error_client")
                in 500..599 -> DisplayText.from("error_server")
                else -> DisplayText.from(R.string.error_unknown)
            }
        }

        fun isUnauthorized() = code == 401
        fun isForbidden() = code == 403
        fun isNotFound() = code == 404
        fun isClientError() = code in 400..499
        fun isServerError() = code in 500..599
    }

    /**
     * NoConnection and UnstableConnection give the same message, so callers can tell them apart
     * only by type.
     */
    data class NoConnection(val throwable: Throwable) : NetworkError {
        override val message: DisplayText
            get() = DisplayText.from(R.string.network_connection_problem)
    }
    data class UnstableConnection(val throwable: Throwable) : NetworkError {
        override val message: DisplayText
            get() = DisplayText.from(R.string.network_connection_problem)
    }
    data class Unknown(val throwable: Throwable) : NetworkError {
        override val message: DisplayText
            get() = DisplayText.from(R.string.error_unknown)
    }
}
