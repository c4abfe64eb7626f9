/*
 * Holds one damage record tied to an image, image set, tenant and appraisal, and exposes it
 * through the Damage interface, with location and section taken from the optional pictogram. Type
 * marks a damage as from the current pass or a previous one. The companion builds randomized mock
 * records from an index and Random.
 */
package com.rendalix.repositories.api.wenn

import android.graphics.PointF
import android.graphics.RectF
import android.os.Parcelable
import com.rendalix.repositories.api.damage.Damage
import com.rendalix.repositories.api.response.LocationEntity
import java.time.Instant
import kotlin.random.Random
import kotlinx.parcelize.Parcelize

data class WennDamage(
    val id: String,
    val imageId: String,
    val imageSetId: String,
    val tenantId: String,
    val size: Size,
    val appraisalId: String,
    val damageBounds: RectF,
    val previous: Previous? = null,
    val pictogram: Pictogram? = null,
    val time: Instant?,
    val type: Type
) : Damage {

    /**
     * Null whenever pictogram is null.
     */
    override val location: LocationEntity? get() = pictogram?.toLocationEntity()
    /**
     * Fixed false for every instance, whatever its type.
     */
    override val old: Boolean get() = false
    override val section: String? get() = pictogram?.section

    sealed class Type: Parcelable {
        @Parcelize
        data object Previous: Type()
        @Parcelize
        data object CurrentPass: Type()
        companion object {
            /**
             * true maps to CurrentPass, false to Previous.
             */
            fun typeOf(current: Boolean): Type {
                return if (current) CurrentPass else Previous
            }
        }
    }

    companion object {

        /**
         * Indices run 0 until count, so count 0 or below gives an empty list.
         */
        fun generateMockList(count: Int): List<WennDamage> {
            return (0 until count).map { generateMock(it) }
        }

        /**
         * Identifiers are one-based: index 0 yields "ID-1", "ImageID-1" and so on.
         */
        fun generateMock(index: Int): WennDamage {
            val id = "ID-${index + 1}"
            val imageId = "ImageID-${index + 1}"
            val imageSetId = "ImageSetID-${index + 1}"
            val tenantId = "TenantID-${index + 1}"
            // The upper bound is exclusive, so width and height fall in 1 to 99.
            val size = Size(
                Random.nextInt(1, 100),
                Random.nextInt(1, 100)
            )
            val appraisalId = "AppraisalID-${index + 1}"
            val bound = RectF(
                Random.nextFloat().coerceAtLeast(0f),
                Random.nextFloat().coerceAtLeast(0f),
                Random.nextFloat().coerceAtMost(size.width?.toFloat() ?: 0f),
                Random.nextFloat().coerceAtMost(size.height?.toFloat() ?: 0f)
            )
            // About half the time previous is null; otherwise its one image reuses this mock's
            // size.
            val previous = if (Random.nextBoolean()) null else Previous(
                "PreviousTenantID-${index + 1}",
                "PreviousImageSetID-${index + 1}",
                listOf(
                    Image(
                        "PreviousImageID-${index + 1}",
                        size
                    )
                )
            )
            // Point coordinates are whole numbers 0 to 999 stored as floats.
            val pictogram = if (Random.nextBoolean()) null else Pictogram(
                PointF(
                    Random.nextInt(0, 1000).toFloat(),
                    Random.nextInt(0, 1000).toFloat()
                ),
                listOf("FRONT", "HULL_LEFT", "HULL_RIGHT", "REAR", "ROOF").random()
            )
            val type = wennRandomType()
            val time = Instant.parse("2022-01-01T00:00:00Z")
            val endTime = Instant.parse("2023-09-10T00:00:00Z")

            // time serves only as the lower bound passed here.
            val randomInstant = generateRandomInstantInRange(time, endTime)

            return WennDamage(
                id,
                imageId,
                imageSetId,
                tenantId,
                size,
                appraisalId,
                bound,
                previous,
                pictogram,
                randomInstant,
                type
            )
        }
    }
}

/**
 * Picks CurrentPass or Previous with the default random source.
 */
fun wennRandomType(): WennDamage.Type =
    listOf(WennDamage.Type.CurrentPass, WennDamage.Type.Previous).random(Random.Default)
