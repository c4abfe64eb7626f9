/*
 * Dagger factory that has NetworkModule turn a base OkHttpClient and an AuthLocalDataSource into a
 * second OkHttpClient. Both inputs come from providers resolved inside get, so the base client is
 * fetched each time this factory is asked. The Named qualifier metadata separates this client from
 * other OkHttpClient bindings. The singleton scope metadata lets the graph keep one result. The
 * static provideApiOkhttp is the single path to the module and throws if the module returns null.
 */
package com.rendalix.di;

import com.rendalix.AuthLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkModule_ProvideApiOkhttpFactory implements Factory<OkHttpClient> {
  public final NetworkModule module;

  public final Provider<OkHttpClient> baseOkhttpProvider;

  public final Provider<AuthLocalDataSource> authLocalDataSourceProvider;

  public NetworkModule_ProvideApiOkhttpFactory(NetworkModule module,
      Provider<OkHttpClient> baseOkhttpProvider,
      Provider<AuthLocalDataSource> authLocalDataSourceProvider) {
    this.module = module;
    this.baseOkhttpProvider = baseOkhttpProvider;
    this.authLocalDataSourceProvider = authLocalDataSourceProvider;
  }

  @Override
  public OkHttpClient get() {
    // The base client is resolved before the auth data source.
    return provideApiOkhttp(module, baseOkhttpProvider.get(), authLocalDataSourceProvider.get());
  }

  public static NetworkModule_ProvideApiOkhttpFactory create(NetworkModule module,
      Provider<OkHttpClient> baseOkhttpProvider,
      Provider<AuthLocalDataSource> authLocalDataSourceProvider) {
    return new NetworkModule_ProvideApiOkhttpFactory(module, baseOkhttpProvider, authLocalDataSourceProvider);
  }

  public static OkHttpClient provideApiOkhttp(NetworkModule instance, OkHttpClient baseOkhttp,
      AuthLocalDataSource authLocalDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiOkhttp(baseOkhttp, authLocalDataSource));
  }
}
