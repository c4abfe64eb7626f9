/*
 * Dagger factory that asks NetworkModule for an ApiClientProvider built from an OkHttpClient, an
 * EnvironmentManager and a Gson instance. The metadata records a Named qualifier, so the client
 * comes from a named binding rather than any OkHttpClient in the graph. Get pulls all three
 * dependencies from their providers on each call and routes them through the static
 * provideApiClientProvider, which rejects a null module result. With no scope metadata, nothing
 * here is cached, so every get asks the module again.
 */
package com.rendalix.di;

import com.rendalix.EnvironmentManager;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkModule_ProvideApiClientProviderFactory implements Factory<ApiClientProvider> {
  public final NetworkModule module;

  public final Provider<OkHttpClient> okhttpProvider;

  public final Provider<EnvironmentManager> environmentManagerProvider;

  public final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideApiClientProviderFactory(NetworkModule module,
      Provider<OkHttpClient> okhttpProvider,
      Provider<EnvironmentManager> environmentManagerProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okhttpProvider = okhttpProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ApiClientProvider get() {
    // Dependencies are resolved in the order client, environment manager, Gson, and any failure in
    // one provider stops the later ones from being resolved.
    return provideApiClientProvider(module, okhttpProvider.get(), environmentManagerProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideApiClientProviderFactory create(NetworkModule module,
      Provider<OkHttpClient> okhttpProvider,
      Provider<EnvironmentManager> environmentManagerProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideApiClientProviderFactory(module, okhttpProvider, environmentManagerProvider, gsonProvider);
  }

  public static ApiClientProvider provideApiClientProvider(NetworkModule instance,
      OkHttpClient okhttp, EnvironmentManager environmentManager, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiClientProvider(okhttp, environmentManager, gson));
  }
}
