/*
 * Hands Dagger a PictogramLocalDataSource: get() pulls a PictogramDbLocalDataSource from
 * implProvider and runs it through DatabaseModule.providePictogramLocalDataSource via the static
 * helper. No result is stored, so each get() repeats the lookup, and the Singleton scope in
 * ScopeMetadata is metadata only. create() is the same as calling the constructor.
 */
package com.rendalix.di;

import com.rendalix.data.db.PictogramDbLocalDataSource;
import com.rendalix.data.db.PictogramLocalDataSource;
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
public final class DatabaseModule_ProvidePictogramLocalDataSourceFactory implements Factory<PictogramLocalDataSource> {
  private final DatabaseModule module;

  private final Provider<PictogramDbLocalDataSource> implProvider;

  public DatabaseModule_ProvidePictogramLocalDataSourceFactory(DatabaseModule module,
      Provider<PictogramDbLocalDataSource> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PictogramLocalDataSource get() {
    return providePictogramLocalDataSource(module, implProvider.get());
  }

  public static DatabaseModule_ProvidePictogramLocalDataSourceFactory create(
      DatabaseModule module, Provider<PictogramDbLocalDataSource> implProvider) {
    return new DatabaseModule_ProvidePictogramLocalDataSourceFactory(module, implProvider);
  }

  public static PictogramLocalDataSource providePictogramLocalDataSource(DatabaseModule instance,
      PictogramDbLocalDataSource impl) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException
    // instead of passing null into a non-nullable binding.
    return Preconditions.checkNotNullFromProvides(instance.providePictogramLocalDataSource(impl));
  }
}
