/*
 * Builds CarCleaningViewModel instances for the dependency graph, giving each one a
 * PhotoSessionManager. The manager comes from the stored provider each time get() is called, not
 * when create() builds the factory.
 */
package com.rendalix.fragments.services.car_cleaning;

import com.rendalix.compose.components.photogrid.PhotoSessionManager;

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
public final class CarCleaningViewModel_Factory implements Factory<CarCleaningViewModel> {
  // Stored as a provider so that each get() resolves a manager anew; sharing between view models
  // depends on the manager's binding.
  public final Provider<PhotoSessionManager> photoSessionManagerProvider;

  public CarCleaningViewModel_Factory(Provider<PhotoSessionManager> photoSessionManagerProvider) {
    this.photoSessionManagerProvider = photoSessionManagerProvider;
  }

  @Override
  public CarCleaningViewModel get() {
    return newInstance(photoSessionManagerProvider.get());
  }

  public static CarCleaningViewModel_Factory create(
      Provider<PhotoSessionManager> photoSessionManagerProvider) {
    return new CarCleaningViewModel_Factory(photoSessionManagerProvider);
  }

  // Static route that builds the view model directly from a manager already in hand, without
  // touching the provider.
  public static CarCleaningViewModel newInstance(PhotoSessionManager photoSessionManager) {
    return new CarCleaningViewModel(photoSessionManager);
  }
}
