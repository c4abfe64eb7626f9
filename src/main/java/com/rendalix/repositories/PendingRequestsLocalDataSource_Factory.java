/*
 * Dagger factory that builds PendingRequestsLocalDataSource from a Context and a Gson.
 * QualifierMetadata records that the Context is bound under Hilt's ApplicationContext qualifier.
 * get takes one value from each provider and passes them to the constructor through newInstance.
 */
package com.rendalix.repositories;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PendingRequestsLocalDataSource_Factory implements Factory<PendingRequestsLocalDataSource> {
  // Supplies the application-qualified Context named in the qualifier metadata above.
  public final Provider<Context> contextProvider;

  public final Provider<Gson> gsonProvider;

  public PendingRequestsLocalDataSource_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PendingRequestsLocalDataSource get() {
    // Builds a new data source on every call, passing context then gson to match the constructor.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static PendingRequestsLocalDataSource_Factory create(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new PendingRequestsLocalDataSource_Factory(contextProvider, gsonProvider);
  }

  // Builds directly from ready instances and skips the providers.
  public static PendingRequestsLocalDataSource newInstance(Context context, Gson gson) {
    return new PendingRequestsLocalDataSource(context, gson);
  }
}
