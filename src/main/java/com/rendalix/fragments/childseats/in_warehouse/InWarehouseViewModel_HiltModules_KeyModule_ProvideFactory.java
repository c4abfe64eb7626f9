/*
 * Wraps KeyModule.provide as a Factory<String>. The get method and the static provide both return
 * the InWarehouseViewModel class-name key after checking it is not null, and create returns the
 * one instance kept in InstanceHolder.
 */
package com.rendalix.fragments.childseats.in_warehouse;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InWarehouseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InWarehouseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InWarehouseViewModel_HiltModules.KeyModule.provide());
  }

  // INSTANCE is created lazily the first time create loads this holder, and class initialisation
  // guarantees it is built once.
  public static final class InstanceHolder {
    public static final InWarehouseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InWarehouseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
