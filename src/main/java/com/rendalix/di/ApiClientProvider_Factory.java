/*
 * Dagger factory that builds an ApiClientProvider from an EnvironmentManager and an
 * ApiFactory<ApiClient>. The graph calls create once with the two providers and then calls get
 * whenever an instance is needed. Get resolves both providers at that moment and passes the
 * results to newInstance, which calls the constructor directly. The scope metadata is empty and
 * get keeps nothing, so each call constructs a new object.
 */
package com.rendalix.di;

import com.rendalix.EnvironmentManager;
import com.rendalix.repositories.api.ApiClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiClientProvider_Factory implements Factory<ApiClientProvider> {
  public final Provider<EnvironmentManager> environmentManagerProvider;

  public final Provider<ApiFactory<ApiClient>> apiFactoryProvider;

  public ApiClientProvider_Factory(Provider<EnvironmentManager> environmentManagerProvider,
      Provider<ApiFactory<ApiClient>> apiFactoryProvider) {
    this.environmentManagerProvider = environmentManagerProvider;
    this.apiFactoryProvider = apiFactoryProvider;
  }

  @Override
  public ApiClientProvider get() {
    // The environment manager is resolved before the API factory.
    return newInstance(environmentManagerProvider.get(), apiFactoryProvider.get());
  }

  public static ApiClientProvider_Factory create(
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<ApiFactory<ApiClient>> apiFactoryProvider) {
    return new ApiClientProvider_Factory(environmentManagerProvider, apiFactoryProvider);
  }

  public static ApiClientProvider newInstance(EnvironmentManager environmentManager,
      ApiFactory<ApiClient> apiFactory) {
    return new ApiClientProvider(environmentManager, apiFactory);
  }
}
