/*
 * Builds ChildSeatControlViewModel instances for Dagger from three providers held in fields. Each
 * get() call asks the child seat repository, LegacyApiRepository and UserRepo providers for a
 * value in that order and passes the results to newInstance, which calls the constructor. create()
 * wraps the providers statically, and newInstance() serves code that already holds the
 * dependencies.
 */
package com.rendalix.fragments.childseatstock;

import com.rendalix.ChildseatRepository;
import com.rendalix.LegacyApiRepository;
import com.rendalix.repositories.UserRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChildSeatControlViewModel_Factory implements Factory<ChildSeatControlViewModel> {
  public final Provider<ChildseatRepository> childseatRepositoryProvider;

  /**
   * Typed as LegacyApiRepository despite its shorter name.
   */
  public final Provider<LegacyApiRepository> apiRepositoryProvider;

  public final Provider<UserRepo> userRepositoryProvider;

  public ChildSeatControlViewModel_Factory(
      Provider<ChildseatRepository> childseatRepositoryProvider,
      Provider<LegacyApiRepository> apiRepositoryProvider,
      Provider<UserRepo> userRepositoryProvider) {
    this.childseatRepositoryProvider = childseatRepositoryProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Produces a new view model on every call. Sharing of the dependencies across calls comes from
   * the providers' scoping, not from this class.
   */
  @Override
  public ChildSeatControlViewModel get() {
    return newInstance(childseatRepositoryProvider.get(), apiRepositoryProvider.get(), userRepositoryProvider.get());
  }

  /**
   * No null checks are made here, so a null provider surfaces only when get() runs.
   */
  public static ChildSeatControlViewModel_Factory create(
      Provider<ChildseatRepository> childseatRepositoryProvider,
      Provider<LegacyApiRepository> apiRepositoryProvider,
      Provider<UserRepo> userRepositoryProvider) {
    return new ChildSeatControlViewModel_Factory(childseatRepositoryProvider, apiRepositoryProvider, userRepositoryProvider);
  }

  public static ChildSeatControlViewModel newInstance(ChildseatRepository childseatRepository,
      LegacyApiRepository apiRepository, UserRepo userRepository) {
    return new ChildSeatControlViewModel(childseatRepository, apiRepository, userRepository);
  }
}
