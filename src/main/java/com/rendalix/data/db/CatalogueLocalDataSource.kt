/*
 * Contract for caching damage catalogues locally. It reads and inserts catalogues, drops stale
 * ones by comparing them with server metadata, and groups such calls in database transactions so a
 * refresh is applied as a whole.
 */
package com.rendalix.data.db

import app.cash.sqldelight.TransactionWithReturn
import app.cash.sqldelight.TransactionWithoutReturn
import com.rendalix.repositories.api.catalogue.CatalogueDto
import com.rendalix.repositories.api.response.DamageCatalogueMetadataDto
import com.rendalix.repositories.catalogue.Catalogue
import java.time.Instant

/**
 * Local store of damage catalogues (implemented over the SQLDelight database by
 * CatalogueDbLocalDataSource).
 */
interface CatalogueLocalDataSource {
    /** The database encoding of a Boolean column. */
    fun asInt(value: Boolean): Int

    /** The stored catalogue with the given id, or null when none is stored. */
    fun getCatalogue(id: Int): Catalogue?

    fun insertCatalogue(catalogue: CatalogueDto)

    /** Drops the stored catalogue if it is older than [damageCatalogue]. */
    fun invalidateCatalogue(damageCatalogue: DamageCatalogueMetadataDto)

    /** Drops the stored pictogram if it was modified at another time than [modifiedAt]. */
    fun invalidatePictogram(pictogramId: Long, modifiedAt: Instant)

    /**
     * Runs body in a SQLDelight transaction, which is rolled back if body throws. With noEnclosing
     * true, starting it inside another active transaction is rejected instead of joined.
     */
    fun transaction(
        noEnclosing: Boolean = false,
        body: TransactionWithoutReturn.() -> Unit,
    )

    /**
     * Same as transaction, but returns the value of bodyWithReturn, so a read-then-write can be
     * done atomically and still yield a result.
     */
    fun <R> transactionWithResult(
        noEnclosing: Boolean = false,
        bodyWithReturn: TransactionWithReturn<R>.() -> R,
    ): R
}
