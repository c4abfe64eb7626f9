/*
 * Creates SpecialCleaningAcceptedViewModel objects for Dagger from a held PhotoSessionManager
 * provider. get pulls one manager from the provider and hands it to newInstance, which calls the
 * constructor. create wraps a provider in a new factory, and newInstance alone serves callers that
 * already have a manager.
 */
package com.rendalix.fragments.services.special_cleaning.accepted;

import com.rendalix.compose.components.photogrid.PhotoSessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SpecialCleaningAcceptedViewModel_Factory implements Factory<SpecialCleaningAcceptedViewModel> {
  public final Provider<PhotoSessionManager> photoSessionManagerProvider;

  public SpecialCleaningAcceptedViewModel_Factory(
      Provider<PhotoSessionManager> photoSessionManagerProvider) {
    this.photoSessionManagerProvider = photoSessionManagerProvider;
  }

  @Override
  public SpecialCleaningAcceptedViewModel get() {
    // The provider is asked again on every get, so whether two view models share a manager rests
    // on that provider's scope.
    return newInstance(photoSessionManagerProvider.get());
  }

  public static SpecialCleaningAcceptedViewModel_Factory create(
      Provider<PhotoSessionManager> photoSessionManagerProvider) {
    return new SpecialCleaningAcceptedViewModel_Factory(photoSessionManagerProvider);
  }

  public static SpecialCleaningAcceptedViewModel newInstance(
      PhotoSessionManager photoSessionManager) {
    return new SpecialCleaningAcceptedViewModel(photoSessionManager);
  }
}
