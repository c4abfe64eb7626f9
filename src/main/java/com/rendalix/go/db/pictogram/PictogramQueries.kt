/*
 * Runs SQL against the Pictogram table through a SqlDriver: one query reads a row by id, and three
 * statements write or delete rows. Each write binds its parameters by index, executes, and then
 * calls notifyQueries with the table name "Pictogram". That call reaches listeners that
 * SelectByIdQuery registers on the same table name. selectById runs nothing itself: it returns a
 * Query whose execute runs the SELECT only when results are requested.
 */
package com.rendalix.go.db.pictogram

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class PictogramQueries(
    driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Reads columns by position 0 to 3 in the SELECT order. Only contentType may be null; the other
   * columns are asserted non-null with !!.
   */
  public fun <T : Any> selectById(id: Long, mapper: (
    id: Long,
    pictogramData: ByteArray,
    modifiedAt: Long,
    contentType: String?,
  ) -> T): Query<T> = SelectByIdQuery(id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getBytes(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)
    )
  }

  public fun selectById(id: Long): Query<Pictogram> = selectById(id) { id_, pictogramData,
      modifiedAt, contentType ->
    Pictogram(
      id_,
      pictogramData,
      modifiedAt,
      contentType
    )
  }

  public fun deleteById(id: Long) {
    driver.execute(-846149806, """DELETE FROM Pictogram WHERE id = ?""", 1) {
          bindLong(0, id)
          }
    // Emitting the table name tells every listener on Pictogram queries that the table changed.
    notifyQueries(-846149806) { emit ->
          emit("Pictogram")
          }
  }

  // Deletes the row only if its stored modifiedAt is older than the given one
  public fun deleteByIdAndModifiedAt(id: Long, modifiedAt: Long) {
    // With a stored modifiedAt of 100, passing 150 deletes the row, while passing 100 or 50 keeps
    // it. An unknown id deletes nothing.
    driver.execute(1112608737, """
        |DELETE FROM Pictogram
        |WHERE id = ? AND modifiedAt < ?
        """.trimMargin(), 2) {
          bindLong(0, id)
          bindLong(1, modifiedAt)
          }
    notifyQueries(1112608737) { emit ->
          emit("Pictogram")
          }
  }

  public fun insert(
    id: Long?,
    pictogramData: ByteArray,
    modifiedAt: Long,
    contentType: String?,
  ) {
    // If the row conflicts with a unique key, SQLite removes the old row and writes this one
    // instead of failing.
    driver.execute(22930542, """
        |INSERT OR REPLACE INTO Pictogram (id, pictogramData, modifiedAt, contentType)
        |VALUES (?, ?, ?, ?)
        """.trimMargin(), 4) {
          bindLong(0, id)
          bindBytes(1, pictogramData)
          bindLong(2, modifiedAt)
          bindString(3, contentType)
          }
    notifyQueries(22930542) { emit ->
          emit("Pictogram")
          }
  }

  /**
   * Holds one id but listens on the whole Pictogram table, so a write to any id notifies it.
   */
  private inner class SelectByIdQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Pictogram", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Pictogram", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(
      identifier = 28272163,
      sql = """SELECT Pictogram.id, Pictogram.pictogramData, Pictogram.modifiedAt, Pictogram.contentType FROM Pictogram WHERE id = ?""",
      mapper = mapper,
      parameters = 1,
    ) {
          // The id is bound on each execution, so every run reads the row as it is at that moment.
          bindLong(0, id)
          }

    override fun toString(): String = "Pictogram.sq:selectById"
  }
}
