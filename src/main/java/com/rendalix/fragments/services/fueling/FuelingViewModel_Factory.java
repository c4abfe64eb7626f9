/*
 * Dagger factory that builds a FuelingViewModel from a PhotoSessionManager provider. get resolves
 * the provider and passes the result to newInstance, so each call returns a new view model. create
 * only wraps the provider.
 */
package com.rendalix.fragments.services.fueling;

import com.rendalix.compose.components.photogrid.PhotoSessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FuelingViewModel_Factory implements Factory<FuelingViewModel> {
  public final Provider<PhotoSessionManager> photoSessionManagerProvider;

  public FuelingViewModel_Factory(Provider<PhotoSessionManager> photoSessionManagerProvider) {
    this.photoSessionManagerProvider = photoSessionManagerProvider;
  }

  @Override
  public FuelingViewModel get() {
    // The provider is asked on every get, so whether the manager is shared depends on how that
    // provider is bound.
    return newInstance(photoSessionManagerProvider.get());
  }

  public static FuelingViewModel_Factory create(
      Provider<PhotoSessionManager> photoSessionManagerProvider) {
    return new FuelingViewModel_Factory(photoSessionManagerProvider);
  }

  /**
   * Constructs the view model directly, without a provider.
   */
  public static FuelingViewModel newInstance(PhotoSessionManager photoSessionManager) {
    return new FuelingViewModel(photoSessionManager);
  }
}
