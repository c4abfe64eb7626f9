/*
 * Dagger factory for PendingRequestsRepository, which depends on UserRepo and
 * PendingRequestsLocalDataSource; both are built by factories in this package. get resolves the
 * two providers and passes the results to the constructor through newInstance, and create wraps
 * the providers into a factory.
 */
package com.rendalix.repositories;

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
public final class PendingRequestsRepository_Factory implements Factory<PendingRequestsRepository> {
  // Resolved only inside get, so a provider's own dependencies are not created until a repository
  // is requested.
  public final Provider<UserRepo> userRepoProvider;

  public final Provider<PendingRequestsLocalDataSource> pendingRequestsLocalDataSourceProvider;

  public PendingRequestsRepository_Factory(Provider<UserRepo> userRepoProvider,
      Provider<PendingRequestsLocalDataSource> pendingRequestsLocalDataSourceProvider) {
    this.userRepoProvider = userRepoProvider;
    this.pendingRequestsLocalDataSourceProvider = pendingRequestsLocalDataSourceProvider;
  }

  @Override
  public PendingRequestsRepository get() {
    // Each call returns a new repository; userRepo is resolved before the local data source.
    return newInstance(userRepoProvider.get(), pendingRequestsLocalDataSourceProvider.get());
  }

  public static PendingRequestsRepository_Factory create(Provider<UserRepo> userRepoProvider,
      Provider<PendingRequestsLocalDataSource> pendingRequestsLocalDataSourceProvider) {
    return new PendingRequestsRepository_Factory(userRepoProvider, pendingRequestsLocalDataSourceProvider);
  }

  // Takes ready instances, for callers that already hold both dependencies.
  public static PendingRequestsRepository newInstance(UserRepo userRepo,
      PendingRequestsLocalDataSource pendingRequestsLocalDataSource) {
    return new PendingRequestsRepository(userRepo, pendingRequestsLocalDataSource);
  }
}
