/*
 * Reads, inserts and deletes PictogramSet rows through a SqlDriver, linking writes to live queries
 * by table name. Each write runs its statement, then calls notifyQueries with "PictogramSet".
 * Every SelectByIdQuery listening on that table through addListener is then told to re-run. Both
 * selectById overloads build a SelectByIdQuery, whose mapper reads the cursor in the SELECT's
 * column order.
 */
package com.rendalix.go.db.pictogram

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class PictogramSetQueries(
    driver: SqlDriver,
) : TransacterImpl(driver) {
    /**
     * Index 0 is id and 1 is modifiedAt, matching the SELECT; the !! throws if either column comes
     * back NULL.
     */
    public fun <T : Any> selectById(id: Long, mapper: (
        id: Long,
        modifiedAt: Long,
    ) -> T): Query<T> = SelectByIdQuery(id) { cursor ->
        mapper(
            cursor.getLong(0)!!,
            cursor.getLong(1)!!
        )
    }

    public fun selectById(id: Long): Query<PictogramSet> = selectById(id) { id_, modifiedAt ->
        PictogramSet(
            id_,
            modifiedAt
        )
    }

    public fun deleteById(id: Long) {
            driver.execute(1_433_152_166, """DELETE FROM PictogramSet WHERE id = ?""", 1) {
            bindLong(0, id)
            }
                notifyQueries(1_433_152_166) { emit ->
                    emit("PictogramSet")
        }
      }

    /**
     * INSERT OR REPLACE overwrites any row that conflicts on a unique column, so calling this
     * again with the same id updates modifiedAt.
     */
    public fun insert(id: Long?, modifiedAt: Long) {
            driver.execute(-1_485_303_358, """
            |INSERT OR REPLACE INTO PictogramSet (id, modifiedAt)
            |VALUES (?, ?)
            """.trimMargin(), 2) {
            bindLong(0, id)
            bindLong(1, modifiedAt)
            }
                notifyQueries(-1_485_303_358) { emit ->
                    emit("PictogramSet")
        }
      }

    public inner class SelectByIdQuery<out T : Any>(
        public val id: Long,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Listener) {
            driver.addListener("PictogramSet", listener = listener)
        }

        override fun removeListener(listener: Listener) {
            driver.removeListener("PictogramSet", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
                driver.executeQuery(-1_987_393_161, """SELECT PictogramSet.id, PictogramSet.modifiedAt FROM PictogramSet WHERE id = ?""", mapper, 1) {
            bindLong(0, id)
        }

        override fun toString(): String = "PictogramSet.sq:selectById"
    }
}
