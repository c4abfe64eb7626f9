/*
 * Exposes DatabaseImpl's schema and constructor as extensions on Database's KClass, so callers get
 * both through the Database type without naming DatabaseImpl.
 */
@file:JvmName("DatabaseImplKt")

package com.rendalix.go.db.app

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.rendalix.go.db.Database
import kotlin.reflect.KClass

internal val KClass<Database>.schema: SqlSchema<QueryResult.Value<Unit>>
  get() = DatabaseImpl.Schema

internal fun KClass<Database>.newInstance(driver: SqlDriver): Database = DatabaseImpl(driver)
