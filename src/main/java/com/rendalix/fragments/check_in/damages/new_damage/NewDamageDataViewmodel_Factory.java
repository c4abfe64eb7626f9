/*
 * Builds NewDamageDataViewmodel instances: the factory keeps a repository provider, and get takes
 * a repository from it and passes it to newInstance, which calls the view model's constructor.
 */
package com.rendalix.fragments.check_in.damages.new_damage;

import com.rendalix.LegacyApiRepository;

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
public final class NewDamageDataViewmodel_Factory implements Factory<NewDamageDataViewmodel> {
  public final Provider<LegacyApiRepository> apiRepositoryProvider;

  public NewDamageDataViewmodel_Factory(Provider<LegacyApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  // Nothing is cached here, so each call asks the provider again and returns a new view model.
  @Override
  public NewDamageDataViewmodel get() {
    return newInstance(apiRepositoryProvider.get());
  }

  // Returns a new factory on each call; separate factories share only the provider they are given.
  public static NewDamageDataViewmodel_Factory create(
      Provider<LegacyApiRepository> apiRepositoryProvider) {
    return new NewDamageDataViewmodel_Factory(apiRepositoryProvider);
  }

  // Lets a caller pass a repository directly, with no provider involved.
  public static NewDamageDataViewmodel newInstance(LegacyApiRepository apiRepository) {
    return new NewDamageDataViewmodel(apiRepository);
  }
}
