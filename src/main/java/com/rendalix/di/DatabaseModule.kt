/*
 * Gives the singleton component one SQLDelight driver over an Android SQLite file named
 * database.db, and binds the Catalogue and Pictogram local data source interfaces to their
 * database implementations. Those bindings hand back the injected implementation object itself,
 * typed as the interface.
 */
package com.rendalix.di

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.rendalix.data.db.CatalogueDbLocalDataSource
import com.rendalix.data.db.CatalogueLocalDataSource
import com.rendalix.data.db.PictogramDbLocalDataSource
import com.rendalix.data.db.PictogramLocalDataSource
import com.rendalix.go.db.Database
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {

    @Provides
    @Singleton
    fun provideSqlDriver(
        @ApplicationContext ctx: Context
    ): SqlDriver {

        return AndroidSqliteDriver(
            schema = com.rendalix.go.db.Database.Schema,
            context = ctx,
            name = "database.db",
            callback = object : AndroidSqliteDriver.Callback(Database.Schema) {
                override fun onConfigure(db: SupportSQLiteDatabase) {
                    // SQLite leaves foreign key enforcement off by default on each connection, so
                    // setting it in onConfigure applies it to every connection the driver opens,
                    // before any statement runs.
                    db.setForeignKeyConstraintsEnabled(true)
                }
            }
        )
    }

    @Provides
    @Singleton
    fun provideCatalogueLocalDataSource(
        impl: CatalogueDbLocalDataSource
    ): CatalogueLocalDataSource = impl

    @Provides
    @Singleton
    fun providePictogramLocalDataSource(
        impl: PictogramDbLocalDataSource
    ): PictogramLocalDataSource = impl
}
