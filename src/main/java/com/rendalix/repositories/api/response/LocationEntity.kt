/*
 * Holds a JSON x/y coordinate pair as floats.
 */
package com.rendalix.repositories.api.response

import android.graphics.PointF
import com.google.gson.annotations.SerializedName

data class LocationEntity(@SerializedName("x") val x: Float, @SerializedName("y") val y: Float) {
    companion object {
        /**
         * Copies the coordinates into a new PointF; callable only where the companion's members
         * are in scope.
         */
        fun LocationEntity.toPointF() = PointF(x, y)
    }
}
