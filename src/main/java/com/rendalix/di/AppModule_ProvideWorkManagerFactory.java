/*
 * Dagger factory for the WorkManager that AppModule builds from a Context bound under the
 * ApplicationContext qualifier. Get resolves that context, then hands it with the module to the
 * static provideWorkManager, which calls the module's method. A null result is turned into an
 * exception by checkNotNullFromProvides. The singleton scope metadata lets the graph reuse one
 * result, since this class keeps nothing itself.
 */
package com.rendalix.di;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_ProvideWorkManagerFactory implements Factory<WorkManager> {
  public final AppModule module;

  public final Provider<Context> ctxProvider;

  public AppModule_ProvideWorkManagerFactory(AppModule module, Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public WorkManager get() {
    return provideWorkManager(module, ctxProvider.get());
  }

  public static AppModule_ProvideWorkManagerFactory create(AppModule module,
      Provider<Context> ctxProvider) {
    return new AppModule_ProvideWorkManagerFactory(module, ctxProvider);
  }

  public static WorkManager provideWorkManager(AppModule instance, Context ctx) {
    return Preconditions.checkNotNullFromProvides(instance.provideWorkManager(ctx));
  }
}
