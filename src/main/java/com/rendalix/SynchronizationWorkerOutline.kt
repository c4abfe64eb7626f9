/*
 * Concatenates errorString, startTime, middleTime and endTime, in that order, into a new
 * StringBuilder.
 */
package com.rendalix

class SynchronizationWorkerOutline {

    companion object {
        @JvmStatic
        fun appendValues(
            errorString: String,
            startTime: Long,
            middleTime: String,
            endTime: String
        ): StringBuilder {
            // Example: ("E", 5, "-", "x") yields a builder holding "E5-x".
            return java.lang.StringBuilder(errorString)
                .append(startTime).append(middleTime).append(endTime)
        }

    }

}
