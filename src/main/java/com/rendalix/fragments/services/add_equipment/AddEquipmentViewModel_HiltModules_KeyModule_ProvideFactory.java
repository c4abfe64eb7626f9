/*
 * Exposes KeyModule.provide() as a Factory of String, so the container can fetch the
 * AddEquipmentViewModel key whenever it assembles the key set. create() always returns the one
 * instance held by InstanceHolder, and get() delegates to the static provide(), which null-checks
 * the module's value.
 */
package com.rendalix.fragments.services.add_equipment;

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
public final class AddEquipmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  public AddEquipmentViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public AddEquipmentViewModel_HiltModules_KeyModule_ProvideFactory(int i) {
  }

  @Override
  public String get() {
    return provide();
  }

  public static AddEquipmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // checkNotNullFromProvides rejects a null return by throwing, so a missing key surfaces here
  // rather than as a null inside the set.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddEquipmentViewModel_HiltModules.KeyModule.provide());
  }

  // Lazy holder: INSTANCE is built the first time create() reads it, and JVM class initialization
  // guarantees a single build even under concurrent first calls.
  public static final class InstanceHolder {
    public static final AddEquipmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddEquipmentViewModel_HiltModules_KeyModule_ProvideFactory(0);
  }
}
