/*
 * Builds SynchronizationWorker instances by combining runtime values with four injected
 * repositories. The context and WorkerParameters arrive with each get call. The pending-requests,
 * legacy API, child-seat and photo repositories come from providers stored at construction. Unlike
 * a plain Factory, get takes arguments, so it is reached through the assisted factory
 * implementation instead of a no-argument provider. newInstance only calls the worker's
 * constructor.
 */
package com.rendalix;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.rendalix.repositories.PendingRequestsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SynchronizationWorker_Factory {
  /**
   * This provider yields the PendingRequestsRepository, which is passed to the worker as its
   * userRepo argument.
   */
  public final Provider<PendingRequestsRepository> userRepoProvider;

  public final Provider<LegacyApiRepository> apiRepositoryProvider;

  public final Provider<ChildseatRepository> childseatRepositoryProvider;

  public final Provider<PhotoRepository> photoRepositoryProvider;

  public SynchronizationWorker_Factory(Provider<PendingRequestsRepository> userRepoProvider,
      Provider<LegacyApiRepository> apiRepositoryProvider,
      Provider<ChildseatRepository> childseatRepositoryProvider,
      Provider<PhotoRepository> photoRepositoryProvider) {
    this.userRepoProvider = userRepoProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.childseatRepositoryProvider = childseatRepositoryProvider;
    this.photoRepositoryProvider = photoRepositoryProvider;
  }

  public SynchronizationWorker get(Context context, WorkerParameters params) {
    // Every provider is queried on each call, in the order of the worker constructor's parameters.
    return newInstance(context, params, userRepoProvider.get(), apiRepositoryProvider.get(), childseatRepositoryProvider.get(), photoRepositoryProvider.get());
  }

  public static SynchronizationWorker_Factory create(
      Provider<PendingRequestsRepository> userRepoProvider,
      Provider<LegacyApiRepository> apiRepositoryProvider,
      Provider<ChildseatRepository> childseatRepositoryProvider,
      Provider<PhotoRepository> photoRepositoryProvider) {
    return new SynchronizationWorker_Factory(userRepoProvider, apiRepositoryProvider, childseatRepositoryProvider, photoRepositoryProvider);
  }

  public static SynchronizationWorker newInstance(Context appContext, WorkerParameters params,
      PendingRequestsRepository userRepo, LegacyApiRepository apiRepository,
      ChildseatRepository childseatRepository, PhotoRepository photoRepository) {
    return new SynchronizationWorker(appContext, params, userRepo, apiRepository, childseatRepository, photoRepository);
  }
}
