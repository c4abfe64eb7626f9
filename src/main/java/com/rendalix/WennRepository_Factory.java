/*
 * Builds WennRepository instances for a singleton-scoped binding from a single ApiClientProvider
 * provider. On each call, get draws a value from that provider and passes it to newInstance, which
 * only calls the constructor. The create method only wraps the provider. Since nothing is cached
 * here, single-instance reuse relies on the component holding the result.
 */
package com.rendalix;

import com.rendalix.di.ApiClientProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
public final class WennRepository_Factory implements Factory<WennRepository> {
  public final Provider<ApiClientProvider> apiProvider;

  public WennRepository_Factory(Provider<ApiClientProvider> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public WennRepository get() {
    return newInstance(apiProvider.get());
  }

  public static WennRepository_Factory create(Provider<ApiClientProvider> apiProvider) {
    return new WennRepository_Factory(apiProvider);
  }

  public static WennRepository newInstance(ApiClientProvider api) {
    return new WennRepository(api);
  }
}
