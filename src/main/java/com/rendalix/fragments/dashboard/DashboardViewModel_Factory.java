/*
 * Builds DashboardViewModel objects on demand. The factory keeps one provider for UserRepo and one
 * for ChildseatRepository, and each get() asks both providers for a value and passes the two
 * values to newInstance. create only stores the providers, so no repository is resolved until
 * get() runs.
 */
package com.rendalix.fragments.dashboard;

import com.rendalix.ChildseatRepository;
import com.rendalix.repositories.UserRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  public final Provider<UserRepo> userRepoProvider;

  public final Provider<ChildseatRepository> childseatRepositoryProvider;

  public DashboardViewModel_Factory(Provider<UserRepo> userRepoProvider,
      Provider<ChildseatRepository> childseatRepositoryProvider) {
    this.userRepoProvider = userRepoProvider;
    this.childseatRepositoryProvider = childseatRepositoryProvider;
  }

  @Override
  public DashboardViewModel get() {
    // The user repository is requested before the childseat repository, and each call returns a
    // separate view model.
    return newInstance(userRepoProvider.get(), childseatRepositoryProvider.get());
  }

  public static DashboardViewModel_Factory create(Provider<UserRepo> userRepoProvider,
      Provider<ChildseatRepository> childseatRepositoryProvider) {
    return new DashboardViewModel_Factory(userRepoProvider, childseatRepositoryProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold both repositories.
   */
  public static DashboardViewModel newInstance(UserRepo userRepo,
      ChildseatRepository childseatRepository) {
    return new DashboardViewModel(userRepo, childseatRepository);
  }
}
