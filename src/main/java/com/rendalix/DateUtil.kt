/*
 * Formats the current time with Constants.DATE_FORMAT, building a fresh SimpleDateFormat on every
 * read.
 */
package com.rendalix

import java.text.SimpleDateFormat
import java.util.Date

class DateUtil {
    companion object {
        @get:JvmName("formattedCurrentTime")
        val formattedCurrentTime: String
            get() {
                return SimpleDateFormat(Constants.DATE_FORMAT).format(Date())
            }

        /**
         * The getter's JvmName keeps its JVM signature from clashing with this function's.
         */
        fun getFormattedCurrentTime(): String = formattedCurrentTime
    }
}
