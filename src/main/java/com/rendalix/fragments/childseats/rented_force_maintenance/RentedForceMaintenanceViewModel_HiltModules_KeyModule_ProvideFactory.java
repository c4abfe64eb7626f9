/*
 * Supplies KeyModule's class-name key as a Factory<String> through one shared instance. create()
 * returns the instance held by InstanceHolder, and get() delegates to provide(). provide() calls
 * KeyModule.provide() and passes the result through a not-null check, so a null key fails as soon
 * as it is requested.
 */
package com.rendalix.fragments.childseats.rented_force_maintenance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RentedForceMaintenanceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RentedForceMaintenanceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RentedForceMaintenanceViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder is initialized only on first access to INSTANCE, so the single factory is
   * created lazily and once, by JVM class initialization rules.
   */
  public static final class InstanceHolder {
    public static final RentedForceMaintenanceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RentedForceMaintenanceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
