/*
 * Builds PhotoRepository instances for a singleton-scoped binding from two providers: the
 * application context and an ApiClientProvider. On every call, get draws a value from each
 * provider and passes both to newInstance, which only calls the constructor. The create method
 * only wraps the providers. Since get caches nothing, having one repository depends on the
 * component holding the result.
 */
package com.rendalix;

import android.content.Context;

import com.rendalix.di.ApiClientProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class PhotoRepository_Factory implements Factory<PhotoRepository> {
  public final Provider<Context> contextProvider;

  public final Provider<ApiClientProvider> apiProvider;

  public PhotoRepository_Factory(Provider<Context> contextProvider,
      Provider<ApiClientProvider> apiProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public PhotoRepository get() {
    return newInstance(contextProvider.get(), apiProvider.get());
  }

  public static PhotoRepository_Factory create(Provider<Context> contextProvider,
      Provider<ApiClientProvider> apiProvider) {
    return new PhotoRepository_Factory(contextProvider, apiProvider);
  }

  public static PhotoRepository newInstance(Context context, ApiClientProvider api) {
    return new PhotoRepository(context, api);
  }
}
