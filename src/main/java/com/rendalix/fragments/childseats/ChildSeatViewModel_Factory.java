/*
 * Builds ChildSeatViewModel instances for Dagger from two providers, one for UserRepo and one for
 * ChildseatRepository. create wraps the providers in a new factory. get asks both providers for a
 * value on each call and hands the results to newInstance, which calls the view model's
 * constructor directly.
 */
package com.rendalix.fragments.childseats;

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
public final class ChildSeatViewModel_Factory implements Factory<ChildSeatViewModel> {
  public final Provider<UserRepo> userRepoProvider;

  public final Provider<ChildseatRepository> childSeatRepoProvider;

  public ChildSeatViewModel_Factory(Provider<UserRepo> userRepoProvider,
      Provider<ChildseatRepository> childSeatRepoProvider) {
    this.userRepoProvider = userRepoProvider;
    this.childSeatRepoProvider = childSeatRepoProvider;
  }

  @Override
  public ChildSeatViewModel get() {
    // Each call yields a new view model. Whether the two repositories are shared between view
    // models depends on how the providers themselves are scoped.
    return newInstance(userRepoProvider.get(), childSeatRepoProvider.get());
  }

  public static ChildSeatViewModel_Factory create(Provider<UserRepo> userRepoProvider,
      Provider<ChildseatRepository> childSeatRepoProvider) {
    return new ChildSeatViewModel_Factory(userRepoProvider, childSeatRepoProvider);
  }

  public static ChildSeatViewModel newInstance(UserRepo userRepo, ChildseatRepository childSeatRepo) {
    return new ChildSeatViewModel(userRepo, childSeatRepo);
  }
}
