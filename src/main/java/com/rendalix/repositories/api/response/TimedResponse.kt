/*
 * Pairs a response payload with the millisecond times of its request, body send and reply, plus
 * its content length.
 */
package com.rendalix.repositories.api.response

data class TimedResponse<T>(
    val data: T,
    var startRequestAtMillis: Long,
    var sentBodyRequestAtMillis: Long?,
    var receivedResponseAtMillis: Long,
    val contentLength: Long
)
