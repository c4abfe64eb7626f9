/*
 * Builds RentedViewModel instances from three injected providers. The providers are fixed at
 * construction. Each get() resolves them afresh and passes the results to newInstance, which calls
 * the constructor. create() wires the providers in from a component, and newInstance serves
 * callers that already hold the dependencies. No view model is retained, so repeated get() calls
 * produce separate instances.
 */
package com.rendalix.fragments.childseats.rented;

import com.rendalix.compose.components.photogrid.PhotoSessionManager;
import com.rendalix.repositories.PendingRequestsRepository;
import com.rendalix.repositories.UserRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RentedViewModel_Factory implements Factory<RentedViewModel> {
  /**
   * Holding the provider instead of its value defers the lookup until a view model is actually
   * requested.
   */
  public final Provider<PhotoSessionManager> photoSessionManagerProvider;

  public final Provider<UserRepo> userRepoProvider;

  public final Provider<PendingRequestsRepository> pendingRequestsRepositoryProvider;

  public RentedViewModel_Factory(Provider<PhotoSessionManager> photoSessionManagerProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<PendingRequestsRepository> pendingRequestsRepositoryProvider) {
    this.photoSessionManagerProvider = photoSessionManagerProvider;
    this.userRepoProvider = userRepoProvider;
    this.pendingRequestsRepositoryProvider = pendingRequestsRepositoryProvider;
  }

  @Override
  public RentedViewModel get() {
    // Argument order must match the RentedViewModel constructor: photo session manager, then user
    // repo, then pending requests repository. An exception from any provider stops construction.
    return newInstance(photoSessionManagerProvider.get(), userRepoProvider.get(), pendingRequestsRepositoryProvider.get());
  }

  public static RentedViewModel_Factory create(
      Provider<PhotoSessionManager> photoSessionManagerProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<PendingRequestsRepository> pendingRequestsRepositoryProvider) {
    return new RentedViewModel_Factory(photoSessionManagerProvider, userRepoProvider, pendingRequestsRepositoryProvider);
  }

  public static RentedViewModel newInstance(PhotoSessionManager photoSessionManager,
      UserRepo userRepo, PendingRequestsRepository pendingRequestsRepository) {
    return new RentedViewModel(photoSessionManager, userRepo, pendingRequestsRepository);
  }
}
