/*
 * Creates SignInViewModel objects for Dagger from two held providers, one for AuthRepository and
 * one for EnvironmentManager. get pulls one value from each provider, repository first, and passes
 * both to newInstance, which calls the constructor. create only wraps the two providers in a new
 * factory.
 */
package com.rendalix.fragments.sign_in;

import com.rendalix.AuthRepository;
import com.rendalix.EnvironmentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  public final Provider<AuthRepository> authRepositoryProvider;

  public final Provider<EnvironmentManager> environmentManagerProvider;

  public SignInViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public SignInViewModel get() {
    // Both providers are asked again on each get, so whether view models share a repository or
    // manager depends on how those providers are scoped.
    return newInstance(authRepositoryProvider.get(), environmentManagerProvider.get());
  }

  public static SignInViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new SignInViewModel_Factory(authRepositoryProvider, environmentManagerProvider);
  }

  public static SignInViewModel newInstance(AuthRepository authRepository,
      EnvironmentManager environmentManager) {
    return new SignInViewModel(authRepository, environmentManager);
  }
}
