/*
 * Builds OperatingFluidsViewModel instances for the dependency graph. The constructor keeps two
 * providers, and each get() call asks both for a value and passes the PhotoSessionManager and the
 * PendingRequestsRepository to newInstance, which calls the view model's constructor. Nothing is
 * cached, so every get() returns a new view model.
 */
package com.rendalix.fragments.services.operating_fluids;

import com.rendalix.compose.components.photogrid.PhotoSessionManager;
import com.rendalix.repositories.PendingRequestsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger's Factory extends javax.inject.Provider, so this object can stand wherever a
 * Provider<OperatingFluidsViewModel> is needed.
 */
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
public final class OperatingFluidsViewModel_Factory implements Factory<OperatingFluidsViewModel> {
  // Read again on every get() call rather than once at construction.
  public final Provider<PhotoSessionManager> photoSessionManagerProvider;

  public final Provider<PendingRequestsRepository> pendingRequestsRepositoryProvider;

  public OperatingFluidsViewModel_Factory(
      Provider<PhotoSessionManager> photoSessionManagerProvider,
      Provider<PendingRequestsRepository> pendingRequestsRepositoryProvider) {
    this.photoSessionManagerProvider = photoSessionManagerProvider;
    this.pendingRequestsRepositoryProvider = pendingRequestsRepositoryProvider;
  }

  // Arguments are requested in the order the view model's constructor declares them.
  @Override
  public OperatingFluidsViewModel get() {
    return newInstance(photoSessionManagerProvider.get(), pendingRequestsRepositoryProvider.get());
  }

  public static OperatingFluidsViewModel_Factory create(
      Provider<PhotoSessionManager> photoSessionManagerProvider,
      Provider<PendingRequestsRepository> pendingRequestsRepositoryProvider) {
    return new OperatingFluidsViewModel_Factory(photoSessionManagerProvider, pendingRequestsRepositoryProvider);
  }

  // Skips the providers and builds from ready instances; get() delegates here.
  public static OperatingFluidsViewModel newInstance(PhotoSessionManager photoSessionManager,
      PendingRequestsRepository pendingRequestsRepository) {
    return new OperatingFluidsViewModel(photoSessionManager, pendingRequestsRepository);
  }
}
