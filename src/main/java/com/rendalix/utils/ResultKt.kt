/*
 * Logs a failed Result's exception through Timber, then returns the same Result unchanged.
 */
package com.rendalix.utils

import timber.log.Timber

inline fun <T> Result<T>.reportFailure(msg: () -> String = { "" }): Result<T> {
    val e = this.exceptionOrNull()
    if (e != null) {
        Timber.e(e, msg())
    }
    return this
}
