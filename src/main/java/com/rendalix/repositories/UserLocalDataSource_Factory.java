/*
 * Dagger factory for UserLocalDataSource, built from a Gson and an application-qualified Context.
 * get resolves both providers and passes them to the constructor through newInstance.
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
public final class UserLocalDataSource_Factory implements Factory<UserLocalDataSource> {
  // Parameter order here is Gson then Context, the reverse of
  // PendingRequestsLocalDataSource_Factory; because the types differ, a swapped call does not
  // compile.
  public final Provider<Gson> gsonProvider;

  public final Provider<Context> contextProvider;

  public UserLocalDataSource_Factory(Provider<Gson> gsonProvider, Provider<Context> contextProvider) {
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserLocalDataSource get() {
    // Builds a new data source on each call.
    return newInstance(gsonProvider.get(), contextProvider.get());
  }

  public static UserLocalDataSource_Factory create(Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    return new UserLocalDataSource_Factory(gsonProvider, contextProvider);
  }

  // Builds directly from a ready Gson and Context, skipping the providers.
  public static UserLocalDataSource newInstance(Gson gson, Context context) {
    return new UserLocalDataSource(gson, context);
  }
}
