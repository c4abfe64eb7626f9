/*
 * Builds InWarehouseViewModel instances from three providers: the photo session manager, the user
 * repository and the pending-requests repository. The get method resolves all three and hands the
 * results to newInstance, which calls the constructor directly. The create method only wraps the
 * providers, so nothing is resolved until get runs.
 */
package com.rendalix.fragments.childseats.in_warehouse;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InWarehouseViewModel_Factory implements Factory<InWarehouseViewModel> {
  public final Provider<PhotoSessionManager> photoSessionManagerProvider;

  public final Provider<UserRepo> userRepoProvider;

  public final Provider<PendingRequestsRepository> pendingRequestsRepositoryProvider;

  public InWarehouseViewModel_Factory(Provider<PhotoSessionManager> photoSessionManagerProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<PendingRequestsRepository> pendingRequestsRepositoryProvider) {
    this.photoSessionManagerProvider = photoSessionManagerProvider;
    this.userRepoProvider = userRepoProvider;
    this.pendingRequestsRepositoryProvider = pendingRequestsRepositoryProvider;
  }

  // Each call asks every provider again and constructs a new view model, so whether view models
  // share dependencies depends on how those providers are scoped. The providers are read in the
  // same order as the constructor arguments.
  @Override
  public InWarehouseViewModel get() {
    return newInstance(photoSessionManagerProvider.get(), userRepoProvider.get(), pendingRequestsRepositoryProvider.get());
  }

  public static InWarehouseViewModel_Factory create(
      Provider<PhotoSessionManager> photoSessionManagerProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<PendingRequestsRepository> pendingRequestsRepositoryProvider) {
    return new InWarehouseViewModel_Factory(photoSessionManagerProvider, userRepoProvider, pendingRequestsRepositoryProvider);
  }

  // Takes dependencies that are already resolved, so a caller can build a view model without going
  // through the providers.
  public static InWarehouseViewModel newInstance(PhotoSessionManager photoSessionManager,
      UserRepo userRepo, PendingRequestsRepository pendingRequestsRepository) {
    return new InWarehouseViewModel(photoSessionManager, userRepo, pendingRequestsRepository);
  }
}
