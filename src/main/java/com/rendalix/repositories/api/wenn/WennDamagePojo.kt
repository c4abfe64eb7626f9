/*
 * Models one damage record as Gson deserializes it from the @SerializedName keys, and derives from
 * it a bounding rectangle and its first pictogram. The nested pictogram type maps its image name
 * to a section label. The nested previous type carries an optional earlier image set. The derived
 * values are recomputed on every read, and the rectangle and section throw on bad data rather than
 * fall back.
 */
package com.rendalix.repositories.api.wenn

import android.graphics.RectF
import com.google.gson.annotations.SerializedName

data class WennDamagePojo(
    @SerializedName("id")
    val id: String,
    @SerializedName("imageId")
    val imageId: String,
    @SerializedName("imageSetId")
    val imageSetId: String,
    @SerializedName("tenantId")
    val tenantId: String,
    @SerializedName("appraisalId")
    val appraisalId: String,
    @SerializedName("size")
    val size: Size,
    @SerializedName("box")
    val box: ArrayList<Point> = arrayListOf(),
    @SerializedName("previous")
    val previous: PreviousPojo? = null,
    @SerializedName("time")
    val time: String? = null,
    @SerializedName("pictograms")
    val pictograms: List<PictogramPojo>?,
    @SerializedName("newDamage")
    val newDamage: Boolean? = null,
) {

    /**
     * Bounds of all box points taken per axis; e.g. points (10,40) and (30,20) give left 10, top
     * 20, right 30, bottom 40.
     */
    val damageRectF: RectF
        get() = when {
            box.isEmpty() -> error("box has no points")
            box.size < 2 -> error("box need at least 2 points")

            else -> RectF(
                /* left = */ box.minOf { it.x },
                /* top = */ box.minOf { it.y },
                /* right = */ box.maxOf { it.x },
                /* bottom = */ box.maxOf { it.y },
            )
        }

    /**
     * Null when pictograms is null or empty; any entries after the first are ignored.
     */
    val pictogram: PictogramPojo?
        get() = pictograms.orEmpty().getOrNull(0)

    data class PictogramPojo(
        @SerializedName("x")
        val x: Float,
        @SerializedName("y")
        val y: Float,
        @SerializedName("name")
        val name: String,
    ) {
        // Two different front images map to the same FRONT label; any unlisted name throws.
        val section: String
            get() = when (val sectionName = name) {
                "car_left.png" -> "HULL_LEFT"
                "car_back.png" -> "REAR"
                "car_front_180.png" -> "FRONT"
                "car_right.png" -> "HULL_RIGHT"
                "car_front.png" -> "FRONT"
                "car_up.png" -> "ROOF"
                else -> throw IllegalArgumentException("not handled section name: $sectionName")
            }
    }

    data class PreviousPojo(
        @SerializedName("tenantId")
        val tenantId: String?,
        @SerializedName("imageSetId")
        val imageSetId: String?,
        @SerializedName("images")
        val images: List<Image>?,
    )

}
