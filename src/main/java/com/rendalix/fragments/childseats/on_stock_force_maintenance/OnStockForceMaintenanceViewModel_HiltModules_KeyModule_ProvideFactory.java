/*
 * Exposes the KeyModule's view model key string as a Factory. The factory holds no state, so
 * create() returns one shared instance from InstanceHolder. Both get() and the static provide()
 * delegate to KeyModule.provide() with a null check applied.
 */
package com.rendalix.fragments.childseats.on_stock_force_maintenance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class OnStockForceMaintenanceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OnStockForceMaintenanceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws rather than let a null result from the provides method reach
    // the key set.
    return Preconditions.checkNotNullFromProvides(OnStockForceMaintenanceViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final OnStockForceMaintenanceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnStockForceMaintenanceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
