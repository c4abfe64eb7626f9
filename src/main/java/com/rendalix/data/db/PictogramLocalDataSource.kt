/*
 * Contract for caching pictogram images locally. It looks them up by id, stores image bytes
 * together with their metadata, and invalidates entries either for a whole set or by a single
 * pictogram's modification time.
 */
package com.rendalix.data.db

import app.cash.sqldelight.TransactionWithReturn
import app.cash.sqldelight.TransactionWithoutReturn
import com.rendalix.go.db.pictogram.Pictogram
import com.rendalix.repositories.api.response.PictogramMetaDto
import com.rendalix.repositories.api.response.PictogramSet
import java.time.Instant

/**
 * Local store of pictogram images and pictogram sets (implemented over the SQLDelight database by
 * PictogramDbLocalDataSource).
 */
interface PictogramLocalDataSource {
    /** Drops the stored pictograms of [pictogramSet] when the set is newer than the stored one. */
    fun invalidatePictogram(pictogramSet: PictogramSet)

    /** Drops the stored pictogram if it was modified at another time than [modifiedAt]. */
    fun invalidatePictogram(pictogramId: Long, modifiedAt: Instant)

    /** The stored pictogram with the given id, or null when none is stored. */
    fun getPictogram(id: Int): Pictogram?

    fun insertPictogram(metadata: PictogramMetaDto, data: ByteArray)

    /**
     * Same transaction contract as the catalogue source. Wrapping invalidation and insert calls in
     * it means a body that throws leaves the stored pictograms unchanged.
     */
    fun transaction(
        noEnclosing: Boolean = false,
        body: TransactionWithoutReturn.() -> Unit,
    )

    /**
     * Like transaction, but hands back the value computed by bodyWithReturn.
     */
    fun <R> transactionWithResult(
        noEnclosing: Boolean = false,
        bodyWithReturn: TransactionWithReturn<R>.() -> R,
    ): R
}
