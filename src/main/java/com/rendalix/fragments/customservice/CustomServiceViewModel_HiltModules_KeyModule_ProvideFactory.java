/*
 * Exposes KeyModule.provide() as a Dagger Factory<String> for the key-set binding. The factory has
 * no fields and the module method is static, so one shared instance from InstanceHolder serves
 * every caller. get() simply delegates to the static provide(), which rejects a null result.
 */
package com.rendalix.fragments.customservice;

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
    "KotlinInternalInJava"
})
public final class CustomServiceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  // Returns the same constant string on every call. Nothing is cached because the module method
  // holds no state.
  @Override
  public String get() {
    return provide();
  }

  // Always returns the one shared instance, since the factory holds no state.
  public static CustomServiceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws instead of passing on null if the module method returns null.
    return Preconditions.checkNotNullFromProvides(CustomServiceViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class delays creating the instance until create() first runs. JVM class
  // initialisation makes that thread-safe.
  public static final class InstanceHolder {
    public static final CustomServiceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomServiceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
