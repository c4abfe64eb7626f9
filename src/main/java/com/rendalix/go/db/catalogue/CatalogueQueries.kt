/*
 * Reads and writes a catalogue hierarchy of Catalogue, Section, Part, Type and Severity tables
 * through one shared SqlDriver. Read methods return Query objects that bind an id, run their SQL
 * through the driver and turn each cursor row into a caller-chosen value by column index. Write
 * methods run one statement each and then call notifyQueries with the table names they affect. Any
 * live Query registered on one of those names is then told to re-run, so the listener names of
 * each query and the names emitted by each write must stay in step.
 */
package com.rendalix.go.db.catalogue

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class CatalogueQueries(
    driver: SqlDriver
) : TransacterImpl(driver) {
    /**
     * Reads cursor columns 0 to 4 in the order of the SELECT in SelectByIdQuery. Every column uses
     * !!, so a NULL in any of them throws NullPointerException while mapping.
     */
    public fun <T: Any> selectById(id: Long, mapper: (
        id: Long,
        name: String,
        active: Long,
        createdAt: Long,
        modifiedAt: Long
    ) -> T): Query<T> = SelectByIdQuery(id) { cursor ->
        mapper(
            cursor.getLong(0)!!,
            cursor.getString(1)!!,
            cursor.getLong(2)!!,
            cursor.getLong(3)!!,
            cursor.getLong(4)!!
        )
    }

    /**
     * Indexes 0 to 13 follow the aliases of the joined SELECT. Only part_area at index 9 is read
     * as nullable; a NULL in any other column throws on !!.
     */
    public fun <T: Any> selectCatalogueById(id: Long, mapper: (
        catalogue_id: Long,
        catalogue_name: String,
        catalogue_active: Long,
        catalogue_createdAt: Long,
        catalogue_modifiedAt: Long,
        section_id: Long,
        section_name: String,
        part_id: Long,
        part_name: String,
        part_area: String?,
        type_id: Long,
        type_name: String,
        severity_id: Long,
        severity_name: String
    ) -> T): Query<T> = SelectCatalogueByIdQuery(id) { cursor ->
        mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getString(6)!!,
      cursor.getLong(7)!!,
      cursor.getString(8)!!,
      cursor.getString(9),
      cursor.getLong(10)!!,
      cursor.getString(11)!!,
      cursor.getLong(12)!!,
      cursor.getString(13)!!
    )
    }

    /**
     * Builds one Catalogue per row. The lambda names its first value id_, so it does not shadow
     * the method's id parameter.
     */
    public fun selectById(id: Long): Query<Catalogue> = selectById(id) { id_, name, active,
        createdAt, modifiedAt ->
        Catalogue(
      id_,
      name,
      active,
      createdAt,
      modifiedAt
    )
    }

    /**
     * The inner joins return one row per Severity under the catalogue, so catalogue, section, part
     * and type values repeat across rows. A catalogue missing any level of the chain returns an
     * empty list.
     */
    public fun selectCatalogueById(id: Long): Query<SelectCatalogueById> =
            selectCatalogueById(id) { catalogue_id, catalogue_name, catalogue_active,
        catalogue_createdAt, catalogue_modifiedAt, section_id, section_name, part_id, part_name,
        part_area, type_id, type_name, severity_id, severity_name ->
        SelectCatalogueById(
      catalogue_id,
      catalogue_name,
      catalogue_active,
      catalogue_createdAt,
      catalogue_modifiedAt,
      section_id,
      section_name,
      part_id,
      part_name,
      part_area,
      type_id,
      type_name,
      severity_id,
      severity_name
    )
    }

    public fun deleteById(id: Long) {
        driver.execute(-678173780, """DELETE FROM Catalogue WHERE id = ?""", 1) {
            bindLong(0, id)
        }
        // Only Catalogue and Section are emitted. A SelectCatalogueByIdQuery still re-runs because
        // it also listens on Catalogue.
        notifyQueries(-678173780) { emit ->
            emit("Catalogue")
            emit("Section")
        }
    }

    public fun deleteByIdAndModifiedAt(id: Long, modifiedAt: Long) {
        // The comparison is strict: with a stored modifiedAt of 100, passing 100 keeps the row and
        // passing 101 deletes it.
        driver.execute(2134136263, """
        |DELETE FROM Catalogue
        |WHERE id = ? AND modifiedAt < ?
        """.trimMargin(), 2) {
            bindLong(0, id)
            bindLong(1, modifiedAt)
        }
        // Listeners are notified even when the WHERE matched no row.
        notifyQueries(2134136263) { emit ->
            emit("Catalogue")
            emit("Section")
        }
    }

    public fun insertCatalogue(
        id: Long?,
        name: String,
        active: Long,
        createdAt: Long,
        modifiedAt: Long,
    ) {
        driver.execute(-2031243391, """
        |INSERT INTO Catalogue (id, name, active, createdAt, modifiedAt)
        |VALUES (?, ?, ?, ?, ?)
        """.trimMargin(), 5) {
            // A null id is bound as SQL NULL.
            bindLong(0, id)
            bindString(1, name)
            bindLong(2, active)
            bindLong(3, createdAt)
            bindLong(4, modifiedAt)
        }
        // Only Catalogue is emitted, so SelectByIdQuery and SelectCatalogueByIdQuery listeners
        // both hear of the insert.
        notifyQueries(-2031243391) { emit ->
            emit("Catalogue")
        }
    }

    /**
     * A Part appears in selectCatalogueById only if its sectionId matches an existing Section and
     * a Type and Severity hang below it.
     */
    public fun insertPart(part: Part) {
        driver.execute(-1476202021, """
        |INSERT INTO Part (id, name, area, sectionId)
        |VALUES (?, ?, ?, ?)
        """.trimMargin(), 4) {
            bindLong(0, part.id)
            bindString(1, part.name)
            // This column comes back as part_area, the one nullable field in the joined mapper.
            bindString(2, part.area)
            bindLong(3, part.sectionId)
        }
        notifyQueries(-1476202021) { emit ->
            emit("Part")
        }
    }

    public fun insertSection(section: Section) {
        driver.execute(1399015421, """
        |INSERT INTO Section (id, name, catalogueId)
        |VALUES (?, ?, ?)
        """.trimMargin(), 3) {
            bindLong(0, section.id)
            bindString(1, section.name)
            bindLong(2, section.catalogueId)
        }
        notifyQueries(1399015421) { emit ->
            emit("Section")
        }
    }

    /**
     * Links the severity to its parent Type through typeId, the key the join uses for Severity
     * rows.
     */
    public fun insertSeveritie(severity: Severity) {
        driver.execute(-609538512, """
        |INSERT INTO Severity (id, name, typeId)
        |VALUES (?, ?, ?)
        """.trimMargin(), 3) {
            bindLong(0, severity.id)
            bindString(1, severity.name)
            bindLong(2, severity.typeId)
        }
        notifyQueries(-609538512) { emit ->
            emit("Severity")
        }
    }

    public fun insertType(type: Type) {
        driver.execute(-1476059870, """
        |INSERT INTO Type (id, name, partId)
        |VALUES (?, ?, ?)
        """.trimMargin(), 3) {
            bindLong(0, type.id)
            bindString(1, type.name)
            bindLong(2, type.partId)
        }
        notifyQueries(-1476059870) { emit ->
            emit("Type")
        }
    }

    /**
     * Listens only on Catalogue, so writes that emit only Section, Part, Type or Severity do not
     * make it re-run.
     */
    public inner class SelectByIdQuery<out T: Any>(
        public val id: Long,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Listener) {
            driver.addListener("Catalogue", listener = listener)
        }

        override fun removeListener(listener: Listener) {
            driver.removeListener("Catalogue", listener = listener)
        }

        /**
         * The single placeholder is bound from this query's id at index 0.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
                driver.executeQuery(196248189, """SELECT Catalogue.id, Catalogue.name, Catalogue.active, Catalogue.createdAt, Catalogue.modifiedAt FROM Catalogue WHERE id = ?""",
                mapper, 1) {
            bindLong(0, id)
        }

        /**
         * The label names the query by its SQL source file and statement name.
         */
        override fun toString(): String = "Catalogue.sq:selectById"
    }

    public inner class SelectCatalogueByIdQuery<out T: Any>(
        public val id: Long,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        /**
         * Registers on all five tables because the join reads every one of them, so an insert into
         * any level makes the query re-run.
         */
        override fun addListener(listener: Listener) {
            driver.addListener("Catalogue", "Section", "Part", "Type", "Severity", listener =
                    listener)
        }

        override fun removeListener(listener: Listener) {
            driver.removeListener("Catalogue", "Section", "Part", "Type", "Severity", listener =
                    listener)
        }

        /**
         * Chains Catalogue to Section to Part to Type to Severity through their parent-id columns,
         * and the WHERE keeps only rows of the bound catalogue id.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
                driver.executeQuery(-1732351600, """
        |SELECT
        |    c.id AS catalogue_id,
        |    c.name AS catalogue_name,
        |    c.active AS catalogue_active,
        |    c.createdAt AS catalogue_createdAt,
        |    c.modifiedAt AS catalogue_modifiedAt,
        |    s.id AS section_id,
        |    s.name AS section_name,
        |    p.id AS part_id,
        |    p.name AS part_name,
        |    p.area AS part_area,
        |    t.id AS type_id,
        |    t.name AS type_name,
        |    sev.id AS severity_id,
        |    sev.name AS severity_name
        |FROM
        |    Catalogue c
        |INNER JOIN
        |    Section s ON c.id = s.catalogueId
        |INNER JOIN
        |    Part p ON s.id = p.sectionId
        |INNER JOIN
        |    Type t ON p.id = t.partId
        |INNER JOIN
        |    Severity sev ON t.id = sev.typeId
        |WHERE
        |    c.id = ?
        """.trimMargin(),
        mapper, 1) {
            bindLong(0, id)
        }

        override fun toString(): String = "Catalogue.sq:selectCatalogueById"
    }
}
