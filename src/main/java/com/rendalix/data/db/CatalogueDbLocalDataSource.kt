/*
 * Stores and reads a damage catalogue in a local SQLDelight database, mapping between the nested
 * section, part, type and severity model and flat tables. Writing goes through insertCatalogue,
 * which flattens a CatalogueDto into one row per level inside one transaction. Reading goes
 * through getCatalogue, which runs one query returning one row per severity and regroups those
 * rows into the nested Catalogue. The invalidate methods pass an id with a modification time to
 * delete queries, and the transaction methods expose the database's transactions so callers can
 * group several calls. All access shares one lazily built Database.
 */
package com.rendalix.data.db

import app.cash.sqldelight.TransactionWithReturn
import app.cash.sqldelight.TransactionWithoutReturn
import app.cash.sqldelight.db.SqlDriver
import com.rendalix.go.db.Database
import com.rendalix.repositories.api.catalogue.CatalogueDto
import com.rendalix.repositories.api.response.DamageCatalogueMetadataDto
import com.rendalix.repositories.catalogue.Catalogue
import com.rendalix.repositories.catalogue.Part
import com.rendalix.repositories.catalogue.Section
import com.rendalix.repositories.catalogue.Severity
import com.rendalix.repositories.catalogue.Type
import dagger.Lazy
import java.time.Instant
import javax.inject.Inject
import javax.inject.Singleton
import pl.velrabex.util.collection.flatten
import timber.log.Timber
import kotlin.time.TimeSource

@Singleton
class CatalogueDbLocalDataSource @Inject constructor(
    driver: Lazy<SqlDriver>,
) : CatalogueLocalDataSource {

    /**
     * The Database, and through Dagger's Lazy the SqlDriver itself, is created only on the first
     * query, not when this class is injected.
     */
    val database: Database by lazy {
        Database(driver.get())
    }

    /**
     * Encodes a Boolean as the integer 1 or 0, the same encoding getCatalogue decodes by comparing
     * catalogue_active with 1.
     */
    override fun asInt(value: Boolean): Int =
        if (value) 1 else 0

    override fun getCatalogue(id: Int): Catalogue? {
        Timber.d("getCatalogue invoke, args: ${arrayOf(id).joinToString(", ", "{", "}")}}")
        // A monotonic mark measures elapsed time for the debug log and is not affected by changes
        // to the wall clock.
        val timeMark = TimeSource.Monotonic.markNow()

        // Every row repeats the catalogue columns, so an empty list means no catalogue with this
        // id was found and null is returned.
        val result = database.catalogueQueries.selectCatalogueById(id.toLong()).executeAsList()
        val catalogue = if (result.isEmpty()) {
            Timber.d("getCatalogue result.isEmpty()")
            null
        } else {
            Timber.d("getCatalogue result.size=${result.size}")

            val resultFirst = result.first()
            // Rows are flat joins; rebuild the section -> part -> type -> severity tree, keyed by section name
            val sections = result
                .groupBy { it.section_id }
                .map { (_, se) ->
                    val sName = se.first().section_name

                    // groupBy keeps first-seen order, so parts and types come out in query order;
                    // for rows (s1,p1,t1,v1), (s1,p1,t1,v2), (s1,p2,t2,v3) this gives section s1
                    // with part p1 holding type t1 with severities v1 and v2, and part p2 holding
                    // t2 with v3.
                    se.groupBy { it.part_id }
                        .map { (_, p) ->
                            val pFirst = p.first()

                            p.groupBy { it.type_id }
                                .map { (_, t) ->
                                    val severities = t
                                        .map { it.severity_id }
                                        .zip(t.map { it.severity_name })
                                        .map { Severity(it.first.toInt(), it.second) }

                                    Type(t.first().type_id.toInt(), t.first().type_name, severities)
                                }
                                .let {
                                    Part(
                                        id = pFirst.part_id.toInt(),
                                        name = pFirst.part_name,
                                        area = pFirst.part_area,
                                        types = it,
                                    )
                                }
                        }
                        .let {
                            // If two sections share a name, toMap keeps only the last one.
                            sName to Section(
                                id = se.first().section_id.toInt(),
                                name = sName,
                                parts = it,
                            )
                        }
                }
                .toMap()

            // Catalogue-level fields are read from the first row only, since every row carries
            // them; timestamps are stored as epoch milliseconds.
            Catalogue(
                id = resultFirst.catalogue_id.toInt(),
                name = resultFirst.catalogue_name,
                active = resultFirst.catalogue_active == 1L,
                createdAt = Instant.ofEpochMilli(resultFirst.catalogue_createdAt),
                modifiedAt = Instant.ofEpochMilli(resultFirst.catalogue_modifiedAt),
                sections = sections,
            )
        }

        timeMark.elapsedNow().let { elapsedDuration ->
            Timber.d("getCatalogue end duration=$elapsedDuration")
        }

        return catalogue
    }

    override fun insertCatalogue(catalogue: CatalogueDto) {
        Timber.d("insertCatalogue invoke, args: ${arrayOf(catalogue.debugString()).joinToString(", ", "{", "}")}}")
        val timeMark = TimeSource.Monotonic.markNow()

        // All inserts run in one transaction, so an exception from any insert rolls the whole
        // catalogue back instead of leaving part of it stored.
        database.transaction {
            database.catalogueQueries.insertCatalogue(
                id = catalogue.id.toLong(),
                name = catalogue.name,
                active = if (catalogue.active) 1 else 0,
                createdAt = catalogue.createdAt.toEpochMilli(),
                modifiedAt = catalogue.modifiedAt.toEpochMilli(),
            )

            // The part and type lists are gathered once here so the later loops can read each
            // child's parent id.
            val sections = catalogue.sections.values.toList()
            val parts = sections.flatten { it.parts }
            val types = parts.flatten { it.types }

            // The section row takes its name from the map key, not from the Section object's own
            // name.
            catalogue.sections
                .map { (name, section) ->
                    com.rendalix.go.db.catalogue.Section(
                        id = section.id.toLong(),
                        name = name,
                        catalogueId = catalogue.id.toLong(),
                    )
                }
                .forEach {
                    database.catalogueQueries.insertSection(
                        it
                    )
                }

            // Levels are written parent first (sections, then parts, types and severities), each
            // row carrying the id of the parent it belongs to.
            sections
                .flatMap { section ->
                    section.parts.map { part ->
                        com.rendalix.go.db.catalogue.Part(
                            id = part.id.toLong(),
                            name = part.name,
                            area = part.area,
                            sectionId = section.id.toLong(),
                        )
                    }
                }
                .forEach {
                    database.catalogueQueries.insertPart(it)
                }

            parts
                .flatMap { part ->
                    part.types.map { type ->
                        com.rendalix.go.db.catalogue.Type(
                            id = type.id.toLong(),
                            name = type.name,
                            partId = part.id.toLong(),
                        )
                    }
                }
                .forEach {
                    database.catalogueQueries.insertType(it)
                }

            types
                .flatMap { type ->
                    type.severities.map { severity ->
                        com.rendalix.go.db.catalogue.Severity(
                            id = severity.id.toLong(),
                            name = severity.name,
                            typeId = type.id.toLong(),
                        )
                    }
                }
                .forEach {
                    database.catalogueQueries.insertSeveritie(it)
                }
        }

        timeMark.elapsedNow().let { elapsedDuration ->
            Timber.d("insertCatalogue end duration=$elapsedDuration")
        }
    }

    override fun invalidateCatalogue(damageCatalogue: DamageCatalogueMetadataDto) {
        Timber.d("invalidateCatalogue invoke, args: ${arrayOf(damageCatalogue).joinToString(", ", "{", "}")}}")
        val timeMark = TimeSource.Monotonic.markNow()

        // The id and the modification time, converted to epoch milliseconds as insertCatalogue
        // stores it, both go to the delete query, so which rows are removed depends on how that
        // query matches the two values.
        database.catalogueQueries.deleteByIdAndModifiedAt(
            id = damageCatalogue.id.toLong(),
            modifiedAt = damageCatalogue.modifiedAt.toEpochMilli(),
        )

        timeMark.elapsedNow().let { elapsedDuration ->
            Timber.d("invalidateCatalogue end duration=$elapsedDuration")
        }
    }

    override fun invalidatePictogram(pictogramId: Long, modifiedAt: Instant) {
        Timber.d("invalidatePictogram pictogramId=$pictogramId modifiedAt=$modifiedAt")
        // Works like invalidateCatalogue but for pictograms, taking the raw id and Instant and
        // logging without timing.
        database.pictogramQueries.deleteByIdAndModifiedAt(
            id = pictogramId,
            modifiedAt = modifiedAt.toEpochMilli(),
        )
    }

    /**
     * Lets callers run several data-source calls in one database transaction; with noEnclosing
     * true, SQLDelight refuses to start it inside a transaction already active on this thread.
     */
    override fun transaction(
        noEnclosing: Boolean,
        body: TransactionWithoutReturn.() -> Unit,
    ) {
        database.transaction(
            noEnclosing = noEnclosing,
            body = body,
        )
    }

    /**
     * Same delegation as transaction, but returns the value produced by the body.
     */
    override fun <R> transactionWithResult(
        noEnclosing: Boolean,
        bodyWithReturn: TransactionWithReturn<R>.() -> R,
    ): R =
        database.transactionWithResult(
            noEnclosing = noEnclosing,
            bodyWithReturn = bodyWithReturn,
        )
}
