/*
 * Builds AddEditVehicleViewModel instances for the dependency graph. The graph hands in two
 * providers, through create or the constructor. Each get call reads the repository provider, then
 * the country-code provider, and passes both values to newInstance, which calls the view model's
 * constructor.
 */
package com.rendalix.fragments.add_new_vehicle;

import com.rendalix.LegacyApiRepository;
import com.rendalix.repositories.SupportedCountryCodesRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddEditVehicleViewModel_Factory implements Factory<AddEditVehicleViewModel> {
  public final Provider<LegacyApiRepository> apiRepositoryProvider;

  public final Provider<SupportedCountryCodesRepo> supportedCountryCodesRepoProvider;

  public AddEditVehicleViewModel_Factory(Provider<LegacyApiRepository> apiRepositoryProvider,
      Provider<SupportedCountryCodesRepo> supportedCountryCodesRepoProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.supportedCountryCodesRepoProvider = supportedCountryCodesRepoProvider;
  }

  @Override
  public AddEditVehicleViewModel get() {
    // Providers are read on every call rather than at construction, so each get builds a new view
    // model from whatever the providers return at that moment.
    return newInstance(apiRepositoryProvider.get(), supportedCountryCodesRepoProvider.get());
  }

  public static AddEditVehicleViewModel_Factory create(
      Provider<LegacyApiRepository> apiRepositoryProvider,
      Provider<SupportedCountryCodesRepo> supportedCountryCodesRepoProvider) {
    return new AddEditVehicleViewModel_Factory(apiRepositoryProvider, supportedCountryCodesRepoProvider);
  }

  /**
   * Static, so callers that already hold both dependencies can build the view model without a
   * factory instance.
   */
  public static AddEditVehicleViewModel newInstance(LegacyApiRepository apiRepository,
      SupportedCountryCodesRepo supportedCountryCodesRepo) {
    return new AddEditVehicleViewModel(apiRepository, supportedCountryCodesRepo);
  }
}
