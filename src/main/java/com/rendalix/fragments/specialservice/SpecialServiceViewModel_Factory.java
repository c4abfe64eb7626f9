/*
 * Builds SpecialServiceViewModel for Dagger. get takes one PhotoSessionManager and one
 * PendingRequestsRepository from the stored providers and passes them to the constructor through
 * newInstance. The static create and newInstance let generated code build either the factory or
 * the view model directly.
 */
package com.rendalix.fragments.specialservice;

import com.rendalix.compose.components.photogrid.PhotoSessionManager;
import com.rendalix.repositories.PendingRequestsRepository;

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
    "KotlinInternalInJava"
})
public final class SpecialServiceViewModel_Factory implements Factory<SpecialServiceViewModel> {
  // Providers are resolved only when get runs, not when the factory is built.
  public final Provider<PhotoSessionManager> photoSessionManagerProvider;

  public final Provider<PendingRequestsRepository> pendingRequestsRepositoryProvider;

  public SpecialServiceViewModel_Factory(Provider<PhotoSessionManager> photoSessionManagerProvider,
      Provider<PendingRequestsRepository> pendingRequestsRepositoryProvider) {
    this.photoSessionManagerProvider = photoSessionManagerProvider;
    this.pendingRequestsRepositoryProvider = pendingRequestsRepositoryProvider;
  }

  @Override
  public SpecialServiceViewModel get() {
    // Each call builds a new view model and asks each provider once, in constructor argument
    // order.
    return newInstance(photoSessionManagerProvider.get(), pendingRequestsRepositoryProvider.get());
  }

  public static SpecialServiceViewModel_Factory create(
      Provider<PhotoSessionManager> photoSessionManagerProvider,
      Provider<PendingRequestsRepository> pendingRequestsRepositoryProvider) {
    return new SpecialServiceViewModel_Factory(photoSessionManagerProvider, pendingRequestsRepositoryProvider);
  }

  // Bypasses the providers, so the caller must supply both dependencies already built.
  public static SpecialServiceViewModel newInstance(PhotoSessionManager photoSessionManager,
      PendingRequestsRepository pendingRequestsRepository) {
    return new SpecialServiceViewModel(photoSessionManager, pendingRequestsRepository);
  }
}
