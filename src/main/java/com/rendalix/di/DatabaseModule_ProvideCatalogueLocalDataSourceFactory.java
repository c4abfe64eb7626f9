/*
 * Supplies CatalogueLocalDataSource to Dagger by taking a CatalogueDbLocalDataSource from
 * implProvider and passing it through DatabaseModule.provideCatalogueLocalDataSource. Each get()
 * asks the provider again and keeps nothing, so the Singleton scope noted in ScopeMetadata is only
 * recorded here, not enforced. The static provide method can be called directly with a module
 * instance and an implementation.
 */
package com.rendalix.di;

import com.rendalix.data.db.CatalogueDbLocalDataSource;
import com.rendalix.data.db.CatalogueLocalDataSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DatabaseModule_ProvideCatalogueLocalDataSourceFactory implements Factory<CatalogueLocalDataSource> {
  private final DatabaseModule module;

  private final Provider<CatalogueDbLocalDataSource> implProvider;

  public DatabaseModule_ProvideCatalogueLocalDataSourceFactory(DatabaseModule module,
      Provider<CatalogueDbLocalDataSource> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public CatalogueLocalDataSource get() {
    return provideCatalogueLocalDataSource(module, implProvider.get());
  }

  public static DatabaseModule_ProvideCatalogueLocalDataSourceFactory create(
      DatabaseModule module, Provider<CatalogueDbLocalDataSource> implProvider) {
    return new DatabaseModule_ProvideCatalogueLocalDataSourceFactory(module, implProvider);
  }

  public static CatalogueLocalDataSource provideCatalogueLocalDataSource(DatabaseModule instance,
      CatalogueDbLocalDataSource impl) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null,
    // because the binding is non-nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideCatalogueLocalDataSource(impl));
  }
}
