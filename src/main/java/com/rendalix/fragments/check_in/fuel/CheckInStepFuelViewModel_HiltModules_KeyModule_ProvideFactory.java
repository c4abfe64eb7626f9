/*
 * Supplies the fuel view model key string to Dagger as a Factory<String>. get and provide both
 * delegate to KeyModule.provide, and checkNotNullFromProvides throws if that method returns null.
 * create hands out one shared instance.
 */
package com.rendalix.fragments.check_in.fuel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CheckInStepFuelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CheckInStepFuelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CheckInStepFuelViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Because the holder class is initialised only on first access, the shared instance is built
   * when create is first called.
   */
  public static final class InstanceHolder {
    public static final CheckInStepFuelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckInStepFuelViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
