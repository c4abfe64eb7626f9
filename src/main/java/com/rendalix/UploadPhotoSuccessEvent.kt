/*
 * Records a successful photo upload as the analytics event upload_photo_success, adding a derived
 * average speed to its snake_case parameters.
 */
package com.rendalix

internal data class UploadPhotoSuccessEvent(
    val correlationId: String,
    val site: String?,
    val siteId: String?,
    val photoId: String,
    val photoUrl: String?,
    val byteSize: Long,
    val requestTimeMillis: Long,
    val networkSignalLevel: Int?
) : AnalyticsEvent(
    eventName = "upload_photo_success"
) {
    /**
     * Speed is KiB per second: 2048 bytes over 2000 ms gives 2.0 KiB / 2.0 s = 1.0, while 999 ms
     * truncates to 0 seconds and yields -1, an Int rather than a Float.
     */
    override fun toParamMap(): Map<String, Any?> {
        // Speed is only computed for requests lasting at least one full second; otherwise -1 is reported.
        val seconds = (requestTimeMillis.toFloat() / 1000).takeIf { it.toInt() > 0 }

        return mapOf(
            "correlation_id" to correlationId,
            "site" to site,
            "site_id" to siteId,
            "photo_id" to photoId,
            "photo_url" to photoUrl,
            "byte_size" to byteSize,
            "request_time_millis" to requestTimeMillis,
            "network_signal_level" to networkSignalLevel,
            "average_speed_kbs" to (seconds?.let { (byteSize.toFloat() / 1024) / it } ?: -1)
        )
    }
}
