/*
 * Builds ChildSeatAddViewModel instances for Dagger from three providers, for ChildseatRepository,
 * UserRepo and PendingRequestsRepository. create stores the providers in a new factory. get asks
 * each provider for a value and passes all three to newInstance, which calls the constructor.
 */
package com.rendalix.fragments.childseats.add;

import com.rendalix.ChildseatRepository;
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
public final class ChildSeatAddViewModel_Factory implements Factory<ChildSeatAddViewModel> {
  public final Provider<ChildseatRepository> childSeatRepoProvider;

  public final Provider<UserRepo> userRepoProvider;

  public final Provider<PendingRequestsRepository> pendingRequestsRepositoryProvider;

  public ChildSeatAddViewModel_Factory(Provider<ChildseatRepository> childSeatRepoProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<PendingRequestsRepository> pendingRequestsRepositoryProvider) {
    this.childSeatRepoProvider = childSeatRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.pendingRequestsRepositoryProvider = pendingRequestsRepositoryProvider;
  }

  @Override
  public ChildSeatAddViewModel get() {
    // The providers are queried in field order on every call, so each call gives a fresh view
    // model built from whatever instances the providers return at that moment.
    return newInstance(childSeatRepoProvider.get(), userRepoProvider.get(), pendingRequestsRepositoryProvider.get());
  }

  public static ChildSeatAddViewModel_Factory create(
      Provider<ChildseatRepository> childSeatRepoProvider, Provider<UserRepo> userRepoProvider,
      Provider<PendingRequestsRepository> pendingRequestsRepositoryProvider) {
    return new ChildSeatAddViewModel_Factory(childSeatRepoProvider, userRepoProvider, pendingRequestsRepositoryProvider);
  }

  /**
   * The arguments follow the constructor's parameter order: child-seat repository first, then the
   * user repo, then pending requests.
   */
  public static ChildSeatAddViewModel newInstance(ChildseatRepository childSeatRepo,
      UserRepo userRepo, PendingRequestsRepository pendingRequestsRepository) {
    return new ChildSeatAddViewModel(childSeatRepo, userRepo, pendingRequestsRepository);
  }
}
