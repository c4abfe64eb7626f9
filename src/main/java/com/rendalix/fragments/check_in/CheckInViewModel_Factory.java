/*
 * Builds CheckInViewModel instances for the dependency graph from three providers: the API
 * repository, pending requests, and the user repository. create or the constructor stores them.
 * Each get reads all three in that order and hands the values to newInstance, which calls the view
 * model's constructor with the same argument order.
 */
package com.rendalix.fragments.check_in;

import com.rendalix.LegacyApiRepository;
import com.rendalix.repositories.PendingRequestsRepository;
import com.rendalix.repositories.UserRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckInViewModel_Factory implements Factory<CheckInViewModel> {
  public final Provider<LegacyApiRepository> apiRepositoryProvider;

  public final Provider<PendingRequestsRepository> pendingRequestsRepositoryProvider;

  public final Provider<UserRepo> userRepoProvider;

  public CheckInViewModel_Factory(Provider<LegacyApiRepository> apiRepositoryProvider,
      Provider<PendingRequestsRepository> pendingRequestsRepositoryProvider,
      Provider<UserRepo> userRepoProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.pendingRequestsRepositoryProvider = pendingRequestsRepositoryProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public CheckInViewModel get() {
    // Values are fetched on each call, never cached here, so each get yields a new view model
    // built from whatever the providers return now.
    return newInstance(apiRepositoryProvider.get(), pendingRequestsRepositoryProvider.get(), userRepoProvider.get());
  }

  public static CheckInViewModel_Factory create(
      Provider<LegacyApiRepository> apiRepositoryProvider,
      Provider<PendingRequestsRepository> pendingRequestsRepositoryProvider,
      Provider<UserRepo> userRepoProvider) {
    return new CheckInViewModel_Factory(apiRepositoryProvider, pendingRequestsRepositoryProvider, userRepoProvider);
  }

  /**
   * Argument order must follow CheckInViewModel's constructor; two swapped arguments of different
   * types would fail to compile.
   */
  public static CheckInViewModel newInstance(LegacyApiRepository apiRepository,
      PendingRequestsRepository pendingRequestsRepository, UserRepo userRepo) {
    return new CheckInViewModel(apiRepository, pendingRequestsRepository, userRepo);
  }
}
