/*
 * Builds CheckInStepFuelViewModel instances for Dagger from a PhotoSessionManager provider. get
 * takes a manager from the provider and passes it to newInstance, which calls the view model's
 * constructor. create wraps a given provider in a new factory.
 */
package com.rendalix.fragments.check_in.fuel;

import com.rendalix.compose.components.photogrid.PhotoSessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckInStepFuelViewModel_Factory implements Factory<CheckInStepFuelViewModel> {
  public final Provider<PhotoSessionManager> photoSessionManagerProvider;

  public CheckInStepFuelViewModel_Factory(Provider<PhotoSessionManager> photoSessionManagerProvider) {
    this.photoSessionManagerProvider = photoSessionManagerProvider;
  }

  @Override
  public CheckInStepFuelViewModel get() {
    // Each call resolves the provider again and constructs a separate view model, so the factory
    // never caches an instance.
    return newInstance(photoSessionManagerProvider.get());
  }

  public static CheckInStepFuelViewModel_Factory create(
      Provider<PhotoSessionManager> photoSessionManagerProvider) {
    return new CheckInStepFuelViewModel_Factory(photoSessionManagerProvider);
  }

  public static CheckInStepFuelViewModel newInstance(PhotoSessionManager photoSessionManager) {
    return new CheckInStepFuelViewModel(photoSessionManager);
  }
}
