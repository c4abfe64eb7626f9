package com.rendalix.config

/**
 * Business limits shared by the service and check-in forms.
 */
object BusinessConstants {
    /**
     * A mileage entry that exceeds the vehicle's last known mileage by this many kilometres or
     * more needs the user's confirmation.
     */
    const val THRESHOLD_MILEAGE_DIFF: Long = 1000L
}
