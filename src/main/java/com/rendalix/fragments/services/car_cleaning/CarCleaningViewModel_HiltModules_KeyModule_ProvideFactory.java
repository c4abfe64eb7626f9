/*
 * Turns KeyModule.provide() into a Factory of String, letting the container fetch the
 * CarCleaningViewModel key when it fills the key set. create() returns the single instance kept in
 * InstanceHolder, and get() forwards to the static provide(), which null-checks the module's
 * result.
 */
package com.rendalix.fragments.services.car_cleaning;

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
public final class CarCleaningViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  public CarCleaningViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public CarCleaningViewModel_HiltModules_KeyModule_ProvideFactory(int i) {
  }

  @Override
  public String get() {
    return provide();
  }

  public static CarCleaningViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // checkNotNullFromProvides throws when the module yields null, so a null key fails here instead
  // of being added to the set.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CarCleaningViewModel_HiltModules.KeyModule.provide());
  }

  // INSTANCE is built on the first create() call that touches this holder, and JVM class
  // initialization ensures that happens once.
  public static final class InstanceHolder {
    public static final CarCleaningViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CarCleaningViewModel_HiltModules_KeyModule_ProvideFactory(0);
  }
}
