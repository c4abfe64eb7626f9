/*
 * Stores pictograms and pictogram-set modification times in a SQLDelight database that is opened
 * lazily. Invalidating a set compares the incoming modifiedAt with the stored set row. If the
 * incoming time is newer, it asks the database to delete each of the set's pictograms by id and
 * modified time, then records the new set time. Transaction helpers forward to the database so
 * callers can group these calls.
 */
package com.rendalix.data.db

import app.cash.sqldelight.TransactionWithReturn
import app.cash.sqldelight.TransactionWithoutReturn
import app.cash.sqldelight.db.SqlDriver
import com.rendalix.go.db.Database
import com.rendalix.go.db.pictogram.Pictogram
import com.rendalix.repositories.api.response.PictogramMetaDto
import com.rendalix.repositories.api.response.PictogramSet
import dagger.Lazy
import java.time.Instant
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class PictogramDbLocalDataSource @Inject constructor(driver: Lazy<SqlDriver>) :
    PictogramLocalDataSource {

    /**
     * Both the driver and the Database are created only when a query first runs, not at injection.
     */
    private val database by lazy { Database(driver.get()) }

    override fun invalidatePictogram(pictogramSet: PictogramSet) {
        Timber.d("invalidatePictogram pictogramSetDto=$pictogramSet")
        val dbPictogramSet = database.pictogramSetQueries
            .selectById(pictogramSet.id.toLong()).executeAsOneOrNull()

        // Skips the set when the stored time is at or after the incoming one; with no stored row 0
        // is used, so a new set with modifiedAt 1000 ms proceeds.
        if ((dbPictogramSet?.modifiedAt ?: 0L) >= pictogramSet.modifiedAt.toEpochMilli()) return

        pictogramSet.pictogramIdBySection.values.forEach { pictogramId ->
            invalidatePictogram(pictogramId.toLong(), pictogramSet.modifiedAt)
        }
        // Recorded after the per-pictogram deletes; if one throws, the old time stays and the set
        // is not skipped next time.
        database.pictogramSetQueries.insert(
            id = pictogramSet.id.toLong(),
            modifiedAt = pictogramSet.modifiedAt.toEpochMilli()
        )
    }

    override fun invalidatePictogram(pictogramId: Long, modifiedAt: Instant) {
        Timber.d("invalidatePictogram pictogramId=$pictogramId modifiedAt=$modifiedAt")
        database.pictogramQueries.deleteByIdAndModifiedAt(
            pictogramId, modifiedAt.toEpochMilli()
        )
    }

    override fun getPictogram(id: Int): Pictogram? {
        Timber.d("getPictogram id=$id")
        return database.pictogramQueries.selectById(id.toLong()).executeAsOneOrNull()
    }

    override fun insertPictogram(metadata: PictogramMetaDto, data: ByteArray) {
        Timber.d("insertPictogram metadata=$metadata data.size=${data.size}")
        database.pictogramQueries.insert(
            id = metadata.id.toLong(),
            contentType = metadata.contentType,
            pictogramData = data,
            modifiedAt = metadata.modifiedAt.toEpochMilli(),
        )
    }

    override fun transaction(noEnclosing: Boolean, body: TransactionWithoutReturn.() -> Unit) {
        database.transaction(noEnclosing = noEnclosing) { body()}
    }

    override fun <R> transactionWithResult(
        noEnclosing: Boolean,
        bodyWithReturn: TransactionWithReturn<R>.() -> R
    ): R = database.transactionWithResult(noEnclosing, bodyWithReturn)

}
