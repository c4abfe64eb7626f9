/*
 * Posts a check-in request, first recording its correlation id and body in the Crashlytics log so
 * later crash reports carry them.
 */
package com.rendalix

import com.rendalix.repositories.api.request.CheckInRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.ResponseBody

suspend fun LegacyApiRepository.postCheckIn(correlationId: String, body: CheckInRequest): ResponseBody {
    FirebaseCrashlytics.getInstance().log("CheckInRequest correlationId=$correlationId body=$body")
    return api.postCheckIn(body, mapOf(correlationIdHeaderEntry(correlationId)))
}
