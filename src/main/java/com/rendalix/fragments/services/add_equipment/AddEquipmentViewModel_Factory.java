/*
 * Builds AddEquipmentViewModel instances for the dependency graph, passing each one a
 * PhotoSessionManager. The manager is resolved from the stored provider at the moment get() runs,
 * not when the factory is built through create().
 */
package com.rendalix.fragments.services.add_equipment;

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
public final class AddEquipmentViewModel_Factory implements Factory<AddEquipmentViewModel> {
  // Left unresolved on purpose: each get() calls the provider again, so whether view models share
  // one manager depends on the binding behind it.
  public final Provider<PhotoSessionManager> photoSessionManagerProvider;

  public AddEquipmentViewModel_Factory(
      Provider<PhotoSessionManager> photoSessionManagerProvider) {
    this.photoSessionManagerProvider = photoSessionManagerProvider;
  }

  @Override
  public AddEquipmentViewModel get() {
    return newInstance(photoSessionManagerProvider.get());
  }

  public static AddEquipmentViewModel_Factory create(
      Provider<PhotoSessionManager> photoSessionManagerProvider) {
    return new AddEquipmentViewModel_Factory(photoSessionManagerProvider);
  }

  // Static constructor path that skips the provider, for callers that already have a manager in
  // hand.
  public static AddEquipmentViewModel newInstance(PhotoSessionManager photoSessionManager) {
    return new AddEquipmentViewModel(photoSessionManager);
  }
}
