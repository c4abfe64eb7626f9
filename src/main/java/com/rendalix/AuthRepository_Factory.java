/*
 * Constructs an AuthRepository from three dependencies: the API client provider, the user local
 * data source and the auth local data source. get resolves the three providers in that order and
 * passes the results to newInstance, which also works on its own with ready values. create is the
 * static way to get a factory over given providers.
 */
package com.rendalix;

import com.rendalix.di.ApiClientProvider;
import com.rendalix.repositories.UserLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AuthRepository_Factory implements Factory<AuthRepository> {
  public final Provider<ApiClientProvider> apiProvider;

  public final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  public final Provider<AuthLocalDataSource> authLocalDataSourceProvider;

  public AuthRepository_Factory(Provider<ApiClientProvider> apiProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<AuthLocalDataSource> authLocalDataSourceProvider) {
    this.apiProvider = apiProvider;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
    this.authLocalDataSourceProvider = authLocalDataSourceProvider;
  }

  @Override
  public AuthRepository get() {
    // Each call resolves all three providers and returns a new repository. No instance is cached
    // here, even though the scope metadata says Singleton.
    return newInstance(apiProvider.get(), userLocalDataSourceProvider.get(), authLocalDataSourceProvider.get());
  }

  public static AuthRepository_Factory create(Provider<ApiClientProvider> apiProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<AuthLocalDataSource> authLocalDataSourceProvider) {
    return new AuthRepository_Factory(apiProvider, userLocalDataSourceProvider, authLocalDataSourceProvider);
  }

  /**
   * Arguments must follow the constructor's parameter order: API provider first, then user data,
   * then auth data.
   */
  public static AuthRepository newInstance(ApiClientProvider api,
      UserLocalDataSource userLocalDataSource, AuthLocalDataSource authLocalDataSource) {
    return new AuthRepository(api, userLocalDataSource, authLocalDataSource);
  }
}
