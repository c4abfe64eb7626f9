/*
 * Entry point to the SQLDelight database: a Transacter that exposes the catalogue, pictogram and
 * pictogram-set query groups, with its schema and instances both obtained from functions in the
 * app package keyed on Database::class.
 */
package com.rendalix.go.db

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.rendalix.go.db.app.newInstance
import com.rendalix.go.db.app.schema
import com.rendalix.go.db.catalogue.CatalogueQueries
import com.rendalix.go.db.pictogram.PictogramQueries
import com.rendalix.go.db.pictogram.PictogramSetQueries

public interface Database : Transacter {
  public val catalogueQueries: CatalogueQueries

  public val pictogramQueries: PictogramQueries

  public val pictogramSetQueries: PictogramSetQueries

  public companion object {
    /**
     * QueryResult.Value marks the schema as synchronous, so its create and migrate calls finish
     * before they return.
     */
    public val Schema: SqlSchema<QueryResult.Value<Unit>>
      get() = Database::class.schema

    public operator fun invoke(driver: SqlDriver): Database = Database::class.newInstance(driver)
  }
}
