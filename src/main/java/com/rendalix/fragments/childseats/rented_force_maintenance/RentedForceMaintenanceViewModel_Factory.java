/*
 * Builds RentedForceMaintenanceViewModel instances for Dagger from three providers held in fields.
 * Each get() call asks the photo session, user and pending-requests providers for a value in that
 * order and hands the results to newInstance, which calls the view model constructor. create() is
 * the static way to wrap the providers, and newInstance() lets code that already holds the three
 * dependencies build the view model without providers.
 */
package com.rendalix.fragments.childseats.rented_force_maintenance;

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
public final class RentedForceMaintenanceViewModel_Factory implements Factory<RentedForceMaintenanceViewModel> {
  public final Provider<PhotoSessionManager> photoSessionManagerProvider;

  public final Provider<UserRepo> userRepoProvider;

  public final Provider<PendingRequestsRepository> pendingRequestsRepositoryProvider;

  public RentedForceMaintenanceViewModel_Factory(
      Provider<PhotoSessionManager> photoSessionManagerProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<PendingRequestsRepository> pendingRequestsRepositoryProvider) {
    this.photoSessionManagerProvider = photoSessionManagerProvider;
    this.userRepoProvider = userRepoProvider;
    this.pendingRequestsRepositoryProvider = pendingRequestsRepositoryProvider;
  }

  /**
   * Builds a new view model on every call. Whether the three dependencies are shared between calls
   * depends on how each provider is scoped, not on this factory.
   */
  @Override
  public RentedForceMaintenanceViewModel get() {
    return newInstance(photoSessionManagerProvider.get(), userRepoProvider.get(), pendingRequestsRepositoryProvider.get());
  }

  /**
   * Same as the constructor. The providers are not null-checked here, so a null provider only
   * fails later, when get() dereferences it.
   */
  public static RentedForceMaintenanceViewModel_Factory create(
      Provider<PhotoSessionManager> photoSessionManagerProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<PendingRequestsRepository> pendingRequestsRepositoryProvider) {
    return new RentedForceMaintenanceViewModel_Factory(photoSessionManagerProvider, userRepoProvider, pendingRequestsRepositoryProvider);
  }

  /**
   * Skips the providers entirely; the arguments go straight to the constructor in the same order
   * get() uses.
   */
  public static RentedForceMaintenanceViewModel newInstance(
      PhotoSessionManager photoSessionManager, UserRepo userRepo,
      PendingRequestsRepository pendingRequestsRepository) {
    return new RentedForceMaintenanceViewModel(photoSessionManager, userRepo, pendingRequestsRepository);
  }
}
