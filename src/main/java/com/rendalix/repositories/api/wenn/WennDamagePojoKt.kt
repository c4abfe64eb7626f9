/*
 * Maps the deserialized damage and its nested pictogram and previous parts into domain objects.
 * The damage and pictogram mappers wrap any failure in DtoMappingException, but rethrow one that
 * already has that type. An inner error therefore surfaces once, naming the innermost failing
 * type.
 */
@file:JvmName("WennDamagePojoKt")

package com.rendalix.repositories.api.wenn

import android.graphics.PointF
import com.rendalix.repositories.api.response.DtoMappingException
import java.time.Instant
import timber.log.Timber

internal fun WennDamagePojo.toDomain(): WennDamage = try {
    WennDamage(
        id = id,
        imageId = imageId,
        imageSetId = imageSetId,
        tenantId = tenantId,
        size = size,
        appraisalId = appraisalId,
        damageBounds = damageRectF,
        previous = this.previous?.toDomain(),
        pictogram = pictogram?.toDomain(),
        // an unparsable time is logged and mapped to null instead of failing the whole damage
        time = runCatching {
            // This wrapped exception is caught by runCatching, so only Timber sees it and the
            // outer catch never does.
            try {
                Instant.parse(time)
            } catch (t: Throwable) {
                if (t is DtoMappingException) throw t
                throw DtoMappingException("Error while mapping DTO(${Instant::class.java.name})", t)
            }
        }
            .onFailure(Timber::e)
            .getOrNull(),
        type = WennDamage.Type.typeOf(
            current = newDamage == true,
        ),
    )
} catch (t: Throwable) {
    if (t is DtoMappingException) throw t
    throw DtoMappingException("Error while mapping DTO(${WennDamage::class.java.name})", t)
}

internal fun WennDamagePojo.PictogramPojo.toDomain(): Pictogram = try {
    Pictogram(
        point = PointF(x, y),
        section = section,
    )
} catch (t: Throwable) {
    if (t is DtoMappingException) throw t
    throw DtoMappingException("Error while mapping DTO(${Pictogram::class.java.name})", t)
}

/**
 * Throws IllegalStateException on null or empty images and IllegalArgumentException on null ids,
 * unwrapped here; the calling damage mapper wraps them.
 */
internal fun WennDamagePojo.PreviousPojo.toDomain(): Previous {
    if (this.images.isNullOrEmpty()) {
        error("images.size=${this.images?.size}")
    }
    return Previous(
        tenantId = requireNotNull(tenantId),
        imageSetId = requireNotNull(imageSetId),
        images = if (images.size > 9) {
            // With more than nine images, three are dropped from each end; e.g. 12 images keep
            // indices 3 to 8.
            this.images.drop(3).dropLast(3)
        } else {
            this.images
        },
    )
}
