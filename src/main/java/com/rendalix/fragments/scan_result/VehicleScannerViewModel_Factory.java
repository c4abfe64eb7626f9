/*
 * Builds VehicleScannerViewModel instances for Dagger. The factory keeps one provider per
 * constructor dependency, and each get() pulls a UserRepo and a LegacyApiRepository from them and
 * hands both to newInstance. create() wires the providers once, and newInstance lets code that
 * already holds both repositories build the view model without providers.
 */
package com.rendalix.fragments.scan_result;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VehicleScannerViewModel_Factory implements Factory<VehicleScannerViewModel> {
  public final Provider<UserRepo> userRepoProvider;

  public final Provider<LegacyApiRepository> apiRepositoryProvider;

  public VehicleScannerViewModel_Factory(Provider<UserRepo> userRepoProvider,
      Provider<LegacyApiRepository> apiRepositoryProvider) {
    this.userRepoProvider = userRepoProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public VehicleScannerViewModel get() {
    // Each call builds a new view model, and the arguments go in the order userRepo then
    // apiRepository to match the constructor.
    return newInstance(userRepoProvider.get(), apiRepositoryProvider.get());
  }

  public static VehicleScannerViewModel_Factory create(Provider<UserRepo> userRepoProvider,
      Provider<LegacyApiRepository> apiRepositoryProvider) {
    return new VehicleScannerViewModel_Factory(userRepoProvider, apiRepositoryProvider);
  }

  // Plain constructor call with no null checks, so any null argument reaches the view model
  // unchanged.
  public static VehicleScannerViewModel newInstance(UserRepo userRepo,
      LegacyApiRepository apiRepository) {
    return new VehicleScannerViewModel(userRepo, apiRepository);
  }
}
