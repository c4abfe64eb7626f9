/*
 * Records a failed photo upload as the analytics event upload_photo_failure, exposing its fields
 * as snake_case parameters.
 */
package com.rendalix

internal data class UploadPhotoFailureEvent(
    val correlationId: String,
    val site: String?,
    val siteId: String?,
    val byteSize: Long?,
    val requestTimeMillis: Long,
    val exceptionName: String,
    val exceptionMessage: String?,
    val networkSignalLevel: Int?
) : AnalyticsEvent(
    eventName = "upload_photo_failure"
) {
    /**
     * Nullable fields such as site or exceptionMessage keep their keys with null values instead of
     * being omitted.
     */
    override fun toParamMap(): Map<String, Any?> = mapOf(
        "correlation_id" to correlationId,
        "site" to site,
        "site_id" to siteId,
        "byte_size" to byteSize,
        "request_time_millis" to requestTimeMillis,
        "exception_name" to exceptionName,
        "exception_message" to exceptionMessage,
        "network_signal_level" to networkSignalLevel
    )
}
