/*
 * Sorts a client's child seat stock into four urgency groups by the age of its last check.
 * fromDuration compares that age against the two limits kept in the companion object.
 */
package com.rendalix.fragments.childseatstock.status

import kotlin.time.Duration
import kotlin.time.Duration.Companion.days

/**
 * How urgently the child seat stock of a client needs a stock control, from the time since its
 * last check. The declaration order is the order of the sections on the status screen.
 */
enum class ChildSeatStockNeedCheckStatus {
    URGENT_CHECK_NEEDED,
    CHECK_NEEDED,
    CHECKED_RECENTLY,
    NEVER_CHECKED;

    companion object {
        /** A check younger than this counts as recent. */
        val CHECKED_RECENTLY_LIMIT: Duration = 7.days

        /** A check older than this makes the next one urgent. */
        val CHECK_NEEDED_LIMIT: Duration = 14.days

        /**
         * A null duration means the stock has never been checked. A negative one (a check stamped
         * later than the device clock) counts as recent.
         */
        fun fromDuration(duration: Duration?): ChildSeatStockNeedCheckStatus = when {
            duration == null -> NEVER_CHECKED
            // Branches are tested top to bottom, so each later branch only sees durations at or
            // above the previous limit.
            duration < CHECKED_RECENTLY_LIMIT -> CHECKED_RECENTLY
            // Both limits are exclusive: 10 days gives CHECK_NEEDED, and exactly 14 days already
            // gives URGENT_CHECK_NEEDED.
            duration < CHECK_NEEDED_LIMIT -> CHECK_NEEDED
            else -> URGENT_CHECK_NEEDED
        }
    }
}
