/*
 * Builds OnStockViewModel objects for Dagger. The factory stores one Provider per constructor
 * argument. get() reads each provider once and passes the three values to newInstance, which runs
 * the constructor. create() builds the factory from providers. newInstance is the static path for
 * callers that already hold a PhotoSessionManager, UserRepo and PendingRequestsRepository.
 */
package com.rendalix.fragments.childseats.on_stock;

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
public final class OnStockViewModel_Factory implements Factory<OnStockViewModel> {
  public final Provider<PhotoSessionManager> photoSessionManagerProvider;

  public final Provider<UserRepo> userRepoProvider;

  public final Provider<PendingRequestsRepository> pendingRequestsRepositoryProvider;

  public OnStockViewModel_Factory(Provider<PhotoSessionManager> photoSessionManagerProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<PendingRequestsRepository> pendingRequestsRepositoryProvider) {
    this.photoSessionManagerProvider = photoSessionManagerProvider;
    this.userRepoProvider = userRepoProvider;
    this.pendingRequestsRepositoryProvider = pendingRequestsRepositoryProvider;
  }

  @Override
  public OnStockViewModel get() {
    // Every call reads all three providers anew, in constructor order; the providers, not this
    // factory, decide whether returned dependencies are shared.
    return newInstance(photoSessionManagerProvider.get(), userRepoProvider.get(), pendingRequestsRepositoryProvider.get());
  }

  public static OnStockViewModel_Factory create(
      Provider<PhotoSessionManager> photoSessionManagerProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<PendingRequestsRepository> pendingRequestsRepositoryProvider) {
    return new OnStockViewModel_Factory(photoSessionManagerProvider, userRepoProvider, pendingRequestsRepositoryProvider);
  }

  public static OnStockViewModel newInstance(PhotoSessionManager photoSessionManager,
      UserRepo userRepo, PendingRequestsRepository pendingRequestsRepository) {
    return new OnStockViewModel(photoSessionManager, userRepo, pendingRequestsRepository);
  }
}
