/*
 * Builds CheckInStepCleanlinessViewModel for Dagger by taking a PhotoSessionManager from a
 * provider and passing it to the constructor. create wraps a provider in a new factory. get
 * resolves the provider on each request and passes the result to newInstance, which does the
 * construction.
 */
package com.rendalix.fragments.check_in.cleanliness;

import com.rendalix.compose.components.photogrid.PhotoSessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckInStepCleanlinessViewModel_Factory implements Factory<CheckInStepCleanlinessViewModel> {
  /**
   * Holds the provider, not a resolved manager, so the lookup happens again on each request.
   */
  public final Provider<PhotoSessionManager> photoSessionManagerProvider;

  public CheckInStepCleanlinessViewModel_Factory(
      Provider<PhotoSessionManager> photoSessionManagerProvider) {
    this.photoSessionManagerProvider = photoSessionManagerProvider;
  }

  @Override
  public CheckInStepCleanlinessViewModel get() {
    // Calls the provider on every request, so whether the manager is shared depends on the
    // provider's scope, not on this factory.
    return newInstance(photoSessionManagerProvider.get());
  }

  public static CheckInStepCleanlinessViewModel_Factory create(
      Provider<PhotoSessionManager> photoSessionManagerProvider) {
    return new CheckInStepCleanlinessViewModel_Factory(photoSessionManagerProvider);
  }

  /**
   * Lets callers build the view model straight from a manager they already have, without a
   * provider.
   */
  public static CheckInStepCleanlinessViewModel newInstance(PhotoSessionManager photoSessionManager) {
    return new CheckInStepCleanlinessViewModel(photoSessionManager);
  }
}
