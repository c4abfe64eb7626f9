/*
 * Builds AdblueViewModel instances for the dependency graph, handing each one a
 * PhotoSessionManager. The manager is read from a provider when get() runs, not when the factory
 * is created.
 */
package com.rendalix.fragments.services.adblue;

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
public final class AdblueViewModel_Factory implements Factory<AdblueViewModel> {
  // Kept as a provider rather than a resolved value, so every get() asks it again; whether that
  // yields a shared or a fresh manager depends on how PhotoSessionManager is bound.
  public final Provider<PhotoSessionManager> photoSessionManagerProvider;

  public AdblueViewModel_Factory(Provider<PhotoSessionManager> photoSessionManagerProvider) {
    this.photoSessionManagerProvider = photoSessionManagerProvider;
  }

  @Override
  public AdblueViewModel get() {
    return newInstance(photoSessionManagerProvider.get());
  }

  public static AdblueViewModel_Factory create(
      Provider<PhotoSessionManager> photoSessionManagerProvider) {
    return new AdblueViewModel_Factory(photoSessionManagerProvider);
  }

  // Static path for callers that already hold a manager, bypassing the provider entirely.
  public static AdblueViewModel newInstance(PhotoSessionManager photoSessionManager) {
    return new AdblueViewModel(photoSessionManager);
  }
}
