/*
 * Dagger factory that builds a ProfileActivitiesViewModel from a provider of LegacyApiRepository.
 * create wraps the provider, and get pulls a repository from it on each call and passes it to
 * newInstance.
 */
package com.rendalix.fragments.profile.activities;

import com.rendalix.LegacyApiRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileActivitiesViewModel_Factory implements Factory<ProfileActivitiesViewModel> {
  public final Provider<LegacyApiRepository> apiRepositoryProvider;

  public ProfileActivitiesViewModel_Factory(Provider<LegacyApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public ProfileActivitiesViewModel get() {
    // Asks the provider each time, so every get yields a new view model; whether the repository is
    // shared depends on how that provider is scoped.
    return newInstance(apiRepositoryProvider.get());
  }

  public static ProfileActivitiesViewModel_Factory create(
      Provider<LegacyApiRepository> apiRepositoryProvider) {
    return new ProfileActivitiesViewModel_Factory(apiRepositoryProvider);
  }

  public static ProfileActivitiesViewModel newInstance(LegacyApiRepository apiRepository) {
    return new ProfileActivitiesViewModel(apiRepository);
  }
}
