/*
 * Builds DefuelViewModel for Dagger, handing each new instance a PhotoSessionManager taken from
 * the provider the factory holds.
 */
package com.rendalix.fragments.services.defuel;

import com.rendalix.compose.components.photogrid.PhotoSessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefuelViewModel_Factory implements Factory<DefuelViewModel> {
  public final Provider<PhotoSessionManager> photoSessionManagerProvider;

  public DefuelViewModel_Factory(Provider<PhotoSessionManager> photoSessionManagerProvider) {
    this.photoSessionManagerProvider = photoSessionManagerProvider;
  }

  @Override
  public DefuelViewModel get() {
    // The provider is queried on every get, so whether view models share a PhotoSessionManager
    // depends on that provider's scope.
    return newInstance(photoSessionManagerProvider.get());
  }

  public static DefuelViewModel_Factory create(
      Provider<PhotoSessionManager> photoSessionManagerProvider) {
    // A new factory is made per call because each carries its own provider.
    return new DefuelViewModel_Factory(photoSessionManagerProvider);
  }

  public static DefuelViewModel newInstance(PhotoSessionManager photoSessionManager) {
    return new DefuelViewModel(photoSessionManager);
  }
}
