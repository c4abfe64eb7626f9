/*
 * Progress toward a maximum; init rejects progress above it or a non-positive maximum, and 3 of 4
 * gives percent 0.75.
 */
package com.rendalix

data class ProgressState(
    val progress: Int,
    val maxProgressValue: Int,
) {
    val percent: Float

    init {
        check(progress <= maxProgressValue)
        check(maxProgressValue > 0)
        percent = if (maxProgressValue > 0) progress / maxProgressValue.toFloat() else Float.NaN
    }
}
