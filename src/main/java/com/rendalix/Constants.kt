/*
 * Date-time patterns; DATE_FORMAT appends literal zeros, padding milliseconds to six fractional
 * digits.
 */
package com.rendalix

class Constants {

    companion object {
        const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'000'XXX"
        const val DISPLAY_HOUR_FORMAT = "HH:mm"
        const val DISPLAY_DATETIME_FORMAT = "yyyy-MM-dd HH:mm"
    }
}
