/*
 * Builds ServicesViewModel instances for Dagger. Providers for UserRepo and
 * PendingRequestsRepository are held as fields, and each get() fetches one value from each
 * provider and passes them to newInstance, which invokes the constructor. create() wires the
 * providers, while newInstance lets code with both repositories in hand build the view model
 * directly.
 */
package com.rendalix.fragments.services;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServicesViewModel_Factory implements Factory<ServicesViewModel> {
  public final Provider<UserRepo> userRepoProvider;

  public final Provider<PendingRequestsRepository> pendingRequestsRepositoryProvider;

  public ServicesViewModel_Factory(Provider<UserRepo> userRepoProvider,
      Provider<PendingRequestsRepository> pendingRequestsRepositoryProvider) {
    this.userRepoProvider = userRepoProvider;
    this.pendingRequestsRepositoryProvider = pendingRequestsRepositoryProvider;
  }

  @Override
  public ServicesViewModel get() {
    // Every call yields a new view model, and the arguments follow the constructor's order: user
    // repository first, then pending requests.
    return newInstance(userRepoProvider.get(), pendingRequestsRepositoryProvider.get());
  }

  public static ServicesViewModel_Factory create(Provider<UserRepo> userRepoProvider,
      Provider<PendingRequestsRepository> pendingRequestsRepositoryProvider) {
    return new ServicesViewModel_Factory(userRepoProvider, pendingRequestsRepositoryProvider);
  }

  // The parameter is named pendingRequestsRepo here, but it is still the PendingRequestsRepository
  // that get() supplies.
  public static ServicesViewModel newInstance(UserRepo userRepo,
      PendingRequestsRepository pendingRequestsRepo) {
    return new ServicesViewModel(userRepo, pendingRequestsRepo);
  }
}
