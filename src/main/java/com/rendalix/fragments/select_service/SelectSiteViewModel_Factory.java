/*
 * Builds SelectSiteViewModel instances for Dagger. It stores providers for AuthRepository and
 * UserRepo, and each get() takes one of each from them and forwards them to newInstance, which
 * calls the constructor. create() is the static way to wire the providers, and newInstance serves
 * callers that already hold both repositories.
 */
package com.rendalix.fragments.select_service;

import com.rendalix.AuthRepository;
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
public final class SelectSiteViewModel_Factory implements Factory<SelectSiteViewModel> {
  public final Provider<AuthRepository> authRepositoryProvider;

  public final Provider<UserRepo> userRepoProvider;

  public SelectSiteViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepo> userRepoProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public SelectSiteViewModel get() {
    // A fresh view model is made on every call. The order authRepository then userRepo must follow
    // the constructor's parameters.
    return newInstance(authRepositoryProvider.get(), userRepoProvider.get());
  }

  public static SelectSiteViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider, Provider<UserRepo> userRepoProvider) {
    return new SelectSiteViewModel_Factory(authRepositoryProvider, userRepoProvider);
  }

  public static SelectSiteViewModel newInstance(AuthRepository authRepository, UserRepo userRepo) {
    return new SelectSiteViewModel(authRepository, userRepo);
  }
}
