/*
 * Dagger factory for the SqlDriver that DatabaseModule creates from a Context bound under the
 * ApplicationContext qualifier. Get resolves the context on each call and passes it with the
 * module to the static provideSqlDriver. That method delegates to the module and throws through
 * checkNotNullFromProvides if the module returns null. Reuse of a single driver comes from the
 * singleton scope metadata applied by the graph, not from this class.
 */
package com.rendalix.di;

import android.content.Context;

import app.cash.sqldelight.db.SqlDriver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DatabaseModule_ProvideSqlDriverFactory implements Factory<SqlDriver> {
  public final DatabaseModule module;

  public final Provider<Context> ctxProvider;

  public DatabaseModule_ProvideSqlDriverFactory(DatabaseModule module,
      Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public SqlDriver get() {
    return provideSqlDriver(module, ctxProvider.get());
  }

  public static DatabaseModule_ProvideSqlDriverFactory create(DatabaseModule module,
      Provider<Context> ctxProvider) {
    return new DatabaseModule_ProvideSqlDriverFactory(module, ctxProvider);
  }

  public static SqlDriver provideSqlDriver(DatabaseModule instance, Context ctx) {
    return Preconditions.checkNotNullFromProvides(instance.provideSqlDriver(ctx));
  }
}
