/*
 * Dagger factory for UserRepo, which needs an AuthRepository, a UserLocalDataSource and an
 * ApiClientProvider. get resolves the three providers in that order and passes the results to the
 * constructor through newInstance, and create builds the factory from the three providers.
 */
package com.rendalix.repositories;

import com.rendalix.AuthRepository;
import com.rendalix.di.ApiClientProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserRepo_Factory implements Factory<UserRepo> {
  public final Provider<AuthRepository> authRepositoryProvider;

  public final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  // Supplies the ApiClientProvider that UserRepo receives as its api argument.
  public final Provider<ApiClientProvider> apiProvider;

  public UserRepo_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<ApiClientProvider> apiProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public UserRepo get() {
    // Each call creates a new UserRepo and asks every provider once.
    return newInstance(authRepositoryProvider.get(), userLocalDataSourceProvider.get(), apiProvider.get());
  }

  public static UserRepo_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<ApiClientProvider> apiProvider) {
    return new UserRepo_Factory(authRepositoryProvider, userLocalDataSourceProvider, apiProvider);
  }

  // Builds directly from ready instances and bypasses the providers, for callers that already hold
  // all three.
  public static UserRepo newInstance(AuthRepository authRepository,
      UserLocalDataSource userLocalDataSource, ApiClientProvider api) {
    return new UserRepo(authRepository, userLocalDataSource, api);
  }
}
