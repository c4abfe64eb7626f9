/*
 * Builds ParkViewModel instances for the dependency graph. The constructor keeps a
 * PhotoSessionManager provider. Each get() call asks that provider for a value and passes it to
 * newInstance, which calls the view model's constructor, so every call yields a new view model.
 */
package com.rendalix.fragments.services.park;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ParkViewModel_Factory implements Factory<ParkViewModel> {
  // Queried on every get() call, not once at construction.
  public final Provider<PhotoSessionManager> photoSessionManagerProvider;

  public ParkViewModel_Factory(Provider<PhotoSessionManager> photoSessionManagerProvider) {
    this.photoSessionManagerProvider = photoSessionManagerProvider;
  }

  // Factory extends Provider, so the graph can use this object wherever a Provider<ParkViewModel>
  // is expected.
  @Override
  public ParkViewModel get() {
    return newInstance(photoSessionManagerProvider.get());
  }

  public static ParkViewModel_Factory create(
      Provider<PhotoSessionManager> photoSessionManagerProvider) {
    return new ParkViewModel_Factory(photoSessionManagerProvider);
  }

  // Builds directly from a ready manager without a provider; get() delegates here.
  public static ParkViewModel newInstance(PhotoSessionManager photoSessionManager) {
    return new ParkViewModel(photoSessionManager);
  }
}
