package com.rendalix.fragments.services.damages

/**
 * A problem met while loading the add-damage screen's data. [id] names what failed (for example
 * the damage catalogue), [message] is the failure's own text and [code] its error code, "0" for a
 * failure raised on the device.
 */
data class ScanResultWarning(
    val id: String,
    val message: String,
    val code: String,
)
