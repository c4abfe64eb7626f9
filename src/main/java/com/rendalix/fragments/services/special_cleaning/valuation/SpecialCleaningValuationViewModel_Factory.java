/*
 * Creates SpecialCleaningValuationViewModel objects for Dagger from a held PhotoSessionManager
 * provider. get takes one manager from the provider and passes it to newInstance, which calls the
 * constructor. create wraps a provider in a new factory, while newInstance can be called directly
 * by code that already holds a manager.
 */
package com.rendalix.fragments.services.special_cleaning.valuation;

import com.rendalix.compose.components.photogrid.PhotoSessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SpecialCleaningValuationViewModel_Factory implements Factory<SpecialCleaningValuationViewModel> {
  public final Provider<PhotoSessionManager> photoSessionManagerProvider;

  public SpecialCleaningValuationViewModel_Factory(
      Provider<PhotoSessionManager> photoSessionManagerProvider) {
    this.photoSessionManagerProvider = photoSessionManagerProvider;
  }

  @Override
  public SpecialCleaningValuationViewModel get() {
    // Each get asks the provider again, so whether view models share one manager depends on how
    // that provider is scoped.
    return newInstance(photoSessionManagerProvider.get());
  }

  public static SpecialCleaningValuationViewModel_Factory create(
      Provider<PhotoSessionManager> photoSessionManagerProvider) {
    return new SpecialCleaningValuationViewModel_Factory(photoSessionManagerProvider);
  }

  public static SpecialCleaningValuationViewModel newInstance(
      PhotoSessionManager photoSessionManager) {
    return new SpecialCleaningValuationViewModel(photoSessionManager);
  }
}
