/*
 * Pairs an optional PointF with a section string.
 */
package com.rendalix.repositories.api.wenn

import android.graphics.PointF
import com.rendalix.repositories.api.response.LocationEntity

data class Pictogram(
        val point: PointF?,
        val section: String
) {
    fun toLocationEntity() : LocationEntity? {
        // A null point gives null; otherwise x and y go into a new LocationEntity.
        return if (point != null) {
            LocationEntity(point.x, point.y)
        } else {
            null
        }
    }
}
