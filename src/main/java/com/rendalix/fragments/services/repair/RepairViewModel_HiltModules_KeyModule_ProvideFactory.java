/*
 * Gives the RepairViewModel key string from KeyModule to Dagger as a Factory<String>. Both get()
 * and the static provide() reach KeyModule.provide() through a null check, so every call returns
 * the same constant. The factory holds no state, so create() returns one shared instance kept in
 * InstanceHolder.
 */
package com.rendalix.fragments.services.repair;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RepairViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public RepairViewModel_HiltModules_KeyModule_ProvideFactory() {}

  // The shared instance is made when InstanceHolder is first accessed, once, and Java class
  // initialisation needs no extra locking for it.
  public static RepairViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // A null returned by the module method throws here, so null never enters the key set; the
  // constant string always passes.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RepairViewModel_HiltModules.KeyModule.provide());
  }

  public RepairViewModel_HiltModules_KeyModule_ProvideFactory(int i) {}

  public static final class InstanceHolder {
    public static final RepairViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RepairViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
