package com.rendalix.fragments.check_in.summary.information.components.signature

import androidx.compose.runtime.Immutable
import com.rendalix.compose.components.photogrid.Photo
import com.rendalix.repositories.api.request.CheckInRequest
import com.rendalix.repositories.api.response.Task

/**
 * Holds a captured signature photo or the reason none was given; both can be null together, as in
 * Empty.
 */
@Immutable
data class SignatureSummaryState(
    val signature: Photo?,
    val noSignatureReason: CheckInRequest.NoSignatureReason?
) {

    companion object {
        val Empty = SignatureSummaryState(
            signature = null,
            noSignatureReason = null
        )

        /**
         * Built on first access rather than when the companion object loads.
         */
        val mockedWithReason by lazy {
            SignatureSummaryState(
                signature = null,
                noSignatureReason = CheckInRequest.NoSignatureReason.CUSTOMER_DONT_WANT_TO_SIGN
            )
        }
        val mockedWithSignature by lazy {
            SignatureSummaryState(
                signature = null,
                noSignatureReason = CheckInRequest.NoSignatureReason.CUSTOMER_DONT_WANT_TO_SIGN
            )
        }
    }

    /**
     * The reason is the entry whose key equals the task's stored value, and stays null when no
     * entry matches, so an unknown key is dropped rather than failing.
     */
    constructor(task: Task) : this(
        signature = task.checkIn.signature?.toPhoto(),
        noSignatureReason = CheckInRequest.NoSignatureReason.entries.find { it.key == task.checkIn.noSignatureReason }
    )

    /**
     * The request's signature string becomes the photo's local URL, and the reason uses the same
     * key lookup as the task constructor.
     */
    constructor(checkInRequest: CheckInRequest) : this(
        signature = checkInRequest.signature?.let { Photo(localUrl = it) },
        noSignatureReason = CheckInRequest.NoSignatureReason.entries.find { it.key == checkInRequest.noSignatureReason }
    )
}

/**
 * Width to height ratio of the signature box (38:23); fixed once at class init.
 */
val signatureRatio: Float = 1.6521739f
