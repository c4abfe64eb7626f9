/*
 * Gives the ParkViewModel key string from KeyModule to Dagger as a Factory<String>. Both get() and
 * the static provide() call KeyModule.provide() through a null check, so every call yields the
 * same constant. The factory has no fields, so create() returns the single shared instance held in
 * InstanceHolder.
 */
package com.rendalix.fragments.services.park;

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
public final class ParkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public ParkViewModel_HiltModules_KeyModule_ProvideFactory() {}

  // InstanceHolder is initialised on first access, so the shared instance is built once, lazily,
  // with no locking.
  public static ParkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // A null from the module method would throw here instead of reaching the key set; the constant
  // string always passes.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ParkViewModel_HiltModules.KeyModule.provide());
  }

  public ParkViewModel_HiltModules_KeyModule_ProvideFactory(int i) {}

  public static final class InstanceHolder {
    public static final ParkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ParkViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
