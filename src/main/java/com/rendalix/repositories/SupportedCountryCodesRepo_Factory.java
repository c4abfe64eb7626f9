/*
 * Dagger factory for SupportedCountryCodesRepo, whose only dependency is an EnvironmentManager.
 * get resolves that provider and passes the result to the constructor through newInstance, and
 * create builds the factory from the provider.
 */
package com.rendalix.repositories;

import com.rendalix.EnvironmentManager;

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
public final class SupportedCountryCodesRepo_Factory implements Factory<SupportedCountryCodesRepo> {
  // Single provider; the empty QualifierMetadata shows that no qualifier applies to it.
  public final Provider<EnvironmentManager> environmentManagerProvider;

  public SupportedCountryCodesRepo_Factory(
      Provider<EnvironmentManager> environmentManagerProvider) {
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public SupportedCountryCodesRepo get() {
    // Builds a new repo on each call, with whatever EnvironmentManager the provider returns at
    // that moment.
    return newInstance(environmentManagerProvider.get());
  }

  public static SupportedCountryCodesRepo_Factory create(
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new SupportedCountryCodesRepo_Factory(environmentManagerProvider);
  }

  // Builds the repo directly from an EnvironmentManager, without a provider.
  public static SupportedCountryCodesRepo newInstance(EnvironmentManager environmentManager) {
    return new SupportedCountryCodesRepo(environmentManager);
  }
}
