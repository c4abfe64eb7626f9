/*
 * Dagger factory for an OkHttpClient that NetworkModule builds around an okhttp Cache. Get
 * resolves the cache on each call and forwards it with the module to the static provideBaseOkhttp,
 * which delegates and rejects a null result. Named qualifier metadata distinguishes this client
 * from other OkHttpClient bindings. The singleton scope metadata means the graph reuses one
 * client.
 */
package com.rendalix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkModule_ProvideBaseOkhttpFactory implements Factory<OkHttpClient> {
  public final NetworkModule module;

  public final Provider<Cache> cacheProvider;

  public NetworkModule_ProvideBaseOkhttpFactory(NetworkModule module,
      Provider<Cache> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideBaseOkhttp(module, cacheProvider.get());
  }

  public static NetworkModule_ProvideBaseOkhttpFactory create(NetworkModule module,
      Provider<Cache> cacheProvider) {
    return new NetworkModule_ProvideBaseOkhttpFactory(module, cacheProvider);
  }

  public static OkHttpClient provideBaseOkhttp(NetworkModule instance, Cache cache) {
    return Preconditions.checkNotNullFromProvides(instance.provideBaseOkhttp(cache));
  }
}
