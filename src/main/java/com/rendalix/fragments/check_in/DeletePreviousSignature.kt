/*
 * Deletes the signature file at the given path after logging the path, and logs any thrown error
 * instead of rethrowing it.
 */
package com.rendalix.fragments.check_in

import java.io.File
import timber.log.Timber

fun deletePreviousSignature(currentSignature: String) {
    Timber.d("delete previous signature: path=$currentSignature")
    try {
        val signatureFile = File(currentSignature)
        signatureFile.delete()
    } catch (e: Throwable) {
        Timber.e(e)
    }
}
