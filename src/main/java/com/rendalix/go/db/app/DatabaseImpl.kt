/*
 * Implements the app's Database over one SqlDriver and defines its SQLite schema at version 5. The
 * three query objects and the transaction support share that single driver. Schema.create builds
 * the current tables for a new database in one pass. Schema.migrate brings an existing database
 * forward by running migrateInternal over version ranges, with any AfterVersion callbacks run
 * between those ranges. The resulting layout is a Catalogue, Section, Part, Type, Severity chain
 * linked by cascading foreign keys, plus standalone Pictogram and PictogramSet tables.
 */
package com.rendalix.go.db.app

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.rendalix.go.db.Database
import com.rendalix.go.db.catalogue.CatalogueQueries
import com.rendalix.go.db.pictogram.PictogramQueries
import com.rendalix.go.db.pictogram.PictogramSetQueries

/**
 * Inheriting TransacterImpl gives transaction support over the same driver the query objects use,
 * so their statements can run inside one transaction.
 */
internal class DatabaseImpl(
    driver: SqlDriver,
) : TransacterImpl(driver), Database {
    override val catalogueQueries: CatalogueQueries = CatalogueQueries(driver)

    override val pictogramQueries: PictogramQueries = PictogramQueries(driver)

    override val pictogramSetQueries: PictogramSetQueries = PictogramSetQueries(driver)

    public object Schema : SqlSchema<QueryResult.Value<Unit>> {
      // Must equal the version reached after the last step in migrateInternal, which ends with the
      // step from 4 to 5.
      override val version: Long
        get() = 5

      // Builds the version 5 layout directly without replaying migrations. Its statements must
      // stay identical to what migrateInternal produces, or new and upgraded databases diverge.
      override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
        driver.execute(null, """
            |CREATE TABLE Catalogue (
            |    id INTEGER PRIMARY KEY,
            |    name TEXT NOT NULL,
            |    active INTEGER NOT NULL,
            |    createdAt INTEGER NOT NULL,
            |    modifiedAt INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
        // Each child row names its parent, and ON DELETE CASCADE removes children along with their
        // parent. SQLite enforces this only while foreign key checks are on for the connection.
        driver.execute(null, """
            |CREATE TABLE Section (
            |    id INTEGER PRIMARY KEY,
            |    name TEXT NOT NULL,
            |    catalogueId INTEGER NOT NULL,
            |    FOREIGN KEY (catalogueId) REFERENCES Catalogue(id) ON DELETE CASCADE
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE Part (
            |    id INTEGER PRIMARY KEY,
            |    name TEXT NOT NULL,
            |    area TEXT,
            |    sectionId INTEGER NOT NULL,
            |    FOREIGN KEY (sectionId) REFERENCES Section(id) ON DELETE CASCADE
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE Type (
            |    id INTEGER PRIMARY KEY,
            |    name TEXT NOT NULL,
            |    partId INTEGER NOT NULL,
            |    FOREIGN KEY (partId) REFERENCES Part(id) ON DELETE CASCADE
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE Severity (
            |    id INTEGER PRIMARY KEY,
            |    name TEXT NOT NULL,
            |    typeId INTEGER NOT NULL,
            |    FOREIGN KEY (typeId) REFERENCES Type(id) ON DELETE CASCADE
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE Pictogram (
            |    id INTEGER PRIMARY KEY,
            |    pictogramData BLOB NOT NULL,
            |    modifiedAt Integer NOT NULL,
            |    contentType Text
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE PictogramSet (
            |    id INTEGER PRIMARY KEY,
            |    modifiedAt Integer NOT NULL
            |)
            """.trimMargin(), 0)
        // Indexes on each foreign key column serve lookups of children by parent and the scans
        // that a cascading delete needs.
        driver.execute(null, "CREATE INDEX idx_section_catalogueId ON Section(catalogueId)", 0)
        driver.execute(null, "CREATE INDEX idx_part_sectionId ON Part(sectionId)", 0)
        driver.execute(null, "CREATE INDEX idx_type_partId ON Type(partId)", 0)
        driver.execute(null, "CREATE INDEX idx_severity_typeId ON Severity(typeId)", 0)
        return QueryResult.Unit
      }

      // Callbacks let caller code run on the driver right after the schema reaches a given
      // version. migrateInternal performs the schema steps between them.
      override fun migrate(
        driver: SqlDriver,
        oldVersion: Long,
        newVersion: Long,
        vararg callbacks: AfterVersion,
      ): QueryResult.Value<Unit> {
        var lastVersion = oldVersion
        // Only callbacks whose afterVersion lies from oldVersion to newVersion minus one are kept,
        // and they run in ascending order. Example: old 2, new 5, one callback at 3.
        // migrateInternal(2, 4) runs steps 2 and 3, then the callback runs and lastVersion becomes
        // 4. The final call, migrateInternal(4, 5), runs step 4.
        callbacks.filter { it.afterVersion in oldVersion until newVersion }.sortedBy(AfterVersion::afterVersion).forEach {
            callback ->
          migrateInternal(driver, lastVersion, callback.afterVersion + 1)
          callback.block(driver)
          lastVersion = callback.afterVersion + 1
        }
        // Covers the steps after the last callback, or the whole range when no callback applies.
        // Nothing runs when old equals new.
        if (lastVersion < newVersion) migrateInternal(driver, lastVersion, newVersion)
        return QueryResult.Unit
      }

      // Each block handles one step from version k to k plus one. It runs only when oldVersion is
      // at most k and newVersion exceeds k, so any range applies its steps in ascending order.
      fun migrateInternal(driver: SqlDriver, oldVersion: Long, newVersion: Long): QueryResult.Value<Unit> {
        if (oldVersion <= 1 && newVersion > 1) {
          driver.execute(null, """
              |CREATE TABLE Catalogue (
              |    id INTEGER PRIMARY KEY,
              |    name TEXT,
              |    modifiedAt INTEGER,
              |    dataJson  TEXT
              |)
              """.trimMargin(), 0)
          driver.execute(null, """
              |CREATE TABLE Pictogram (
              |    id INTEGER PRIMARY KEY,
              |    pictogramData BLOB NOT NULL,
              |    modifiedAt Integer NOT NULL,
              |    contentType Text
              |)
              """.trimMargin(), 0)
          driver.execute(null, """
              |CREATE TABLE PictogramSet (
              |    id INTEGER PRIMARY KEY,
              |    modifiedAt Integer NOT NULL
              |)
              """.trimMargin(), 0)
        }
        if (oldVersion <= 2 && newVersion > 2) {
          // SQLite cannot change a column's type in place. The table is therefore renamed, then
          // rebuilt with dataJson as BLOB and filled by copying rows with the text cast to BLOB.
          // Finally the old copy is dropped.
          driver.execute(null, "ALTER TABLE Catalogue RENAME TO _Catalogue_old", 0)
          driver.execute(null, """
              |CREATE TABLE Catalogue (
              |    id INTEGER PRIMARY KEY,
              |    name TEXT,
              |    modifiedAt INTEGER,
              |    dataJson BLOB
              |)
              """.trimMargin(), 0)
          driver.execute(null, """
              |INSERT INTO Catalogue(id, name, modifiedAt, dataJson)
              |SELECT id, name, modifiedAt, CAST(dataJson AS BLOB)
              |FROM _Catalogue_old
              """.trimMargin(), 0)
          driver.execute(null, "DROP TABLE _Catalogue_old", 0)
        }
        if (oldVersion <= 3 && newVersion > 3) {
          // Drop the legacy catalogue data and recreate the catalogue tables
          driver.execute(null, "DROP TABLE IF EXISTS Catalogue", 0)

          // Rows from the old Catalogue are not copied, so upgraded databases leave this step with
          // no catalogue data. From here on, the layout matches create.
          driver.execute(null, """
              |CREATE TABLE Catalogue (
              |    id INTEGER PRIMARY KEY,
              |    name TEXT NOT NULL,
              |    active INTEGER NOT NULL,
              |    createdAt INTEGER NOT NULL,
              |    modifiedAt INTEGER NOT NULL
              |)
              """.trimMargin(), 0)

          driver.execute(null, """
              |CREATE TABLE Section (
              |    id INTEGER PRIMARY KEY,
              |    name TEXT NOT NULL,
              |    catalogueId INTEGER NOT NULL,
              |    FOREIGN KEY (catalogueId) REFERENCES Catalogue(id) ON DELETE CASCADE
              |)
              """.trimMargin(), 0)

          driver.execute(null, """
              |CREATE TABLE Part (
              |    id INTEGER PRIMARY KEY,
              |    name TEXT NOT NULL,
              |    area TEXT,
              |    sectionId INTEGER NOT NULL,
              |    FOREIGN KEY (sectionId) REFERENCES Section(id) ON DELETE CASCADE
              |)
              """.trimMargin(), 0)

          driver.execute(null, """
              |CREATE TABLE Type (
              |    id INTEGER PRIMARY KEY,
              |    name TEXT NOT NULL,
              |    partId INTEGER NOT NULL,
              |    FOREIGN KEY (partId) REFERENCES Part(id) ON DELETE CASCADE
              |)
              """.trimMargin(), 0)

          driver.execute(null, """
              |CREATE TABLE Severity (
              |    id INTEGER PRIMARY KEY,
              |    name TEXT NOT NULL,
              |    typeId INTEGER NOT NULL,
              |    FOREIGN KEY (typeId) REFERENCES Type(id) ON DELETE CASCADE
              |)
              """.trimMargin(), 0)

          driver.execute(null, "CREATE INDEX idx_section_catalogueId ON Section(catalogueId)", 0)
          driver.execute(null, "CREATE INDEX idx_part_sectionId ON Part(sectionId)", 0)
          driver.execute(null, "CREATE INDEX idx_type_partId ON Type(partId)", 0)
          driver.execute(null, "CREATE INDEX idx_severity_typeId ON Severity(typeId)", 0)
        }
        // IF EXISTS lets this step succeed whether or not an older database holds these tables. No
        // data from them is kept.
        if (oldVersion <= 4 && newVersion > 4) {
          // Drop tables for: LicensePlateQueueItem, box, mediafile
          driver.execute(null, "DROP TABLE IF EXISTS LicensePlateQueueItem", 0)
          driver.execute(null, "DROP TABLE IF EXISTS box", 0)
          driver.execute(null, "DROP TABLE IF EXISTS mediafile", 0)
        }
        return QueryResult.Unit
      }


    }
}
