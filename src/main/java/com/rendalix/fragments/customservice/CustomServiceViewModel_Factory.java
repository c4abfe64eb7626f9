/*
 * Creates CustomServiceViewModel for Dagger from four providers. create() only stores the
 * providers. get() asks each provider for a value and passes all four to newInstance(), which
 * calls the constructor. The providers are called on every get(), so each view model gets whatever
 * instances those bindings supply at that moment.
 */
package com.rendalix.fragments.customservice;

import com.rendalix.LegacyApiRepository;
import com.rendalix.compose.components.photogrid.PhotoSessionManager;
import com.rendalix.repositories.PendingRequestsRepository;
import com.rendalix.repositories.UserRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Scope metadata is empty, so the binding is unscoped and every get() builds a new view model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CustomServiceViewModel_Factory implements Factory<CustomServiceViewModel> {
  // These fields hold providers, not instances, so nothing is resolved when the factory is built.
  // The fields are final, so the wiring stays fixed for the factory's lifetime.
  public final Provider<PhotoSessionManager> photoSessionManagerProvider;

  public final Provider<UserRepo> userRepoProvider;

  public final Provider<LegacyApiRepository> apiRepositoryProvider;

  public final Provider<PendingRequestsRepository> pendingRequestsRepositoryProvider;

  public CustomServiceViewModel_Factory(Provider<PhotoSessionManager> photoSessionManagerProvider,
      Provider<UserRepo> userRepoProvider, Provider<LegacyApiRepository> apiRepositoryProvider,
      Provider<PendingRequestsRepository> pendingRequestsRepositoryProvider) {
    this.photoSessionManagerProvider = photoSessionManagerProvider;
    this.userRepoProvider = userRepoProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.pendingRequestsRepositoryProvider = pendingRequestsRepositoryProvider;
  }

  @Override
  public CustomServiceViewModel get() {
    // Every provider is queried on each call, in the order of the constructor's parameters.
    return newInstance(photoSessionManagerProvider.get(), userRepoProvider.get(), apiRepositoryProvider.get(), pendingRequestsRepositoryProvider.get());
  }

  // Builds a new factory on every call. Unlike the key factory in this package, there is no shared
  // instance, because each factory holds its own providers.
  public static CustomServiceViewModel_Factory create(
      Provider<PhotoSessionManager> photoSessionManagerProvider,
      Provider<UserRepo> userRepoProvider, Provider<LegacyApiRepository> apiRepositoryProvider,
      Provider<PendingRequestsRepository> pendingRequestsRepositoryProvider) {
    return new CustomServiceViewModel_Factory(photoSessionManagerProvider, userRepoProvider, apiRepositoryProvider, pendingRequestsRepositoryProvider);
  }

  // Builds the view model without the graph. Arguments go straight to the constructor in the same
  // order.
  public static CustomServiceViewModel newInstance(PhotoSessionManager photoSessionManager,
      UserRepo userRepo, LegacyApiRepository apiRepository,
      PendingRequestsRepository pendingRequestsRepository) {
    return new CustomServiceViewModel(photoSessionManager, userRepo, apiRepository, pendingRequestsRepository);
  }
}
