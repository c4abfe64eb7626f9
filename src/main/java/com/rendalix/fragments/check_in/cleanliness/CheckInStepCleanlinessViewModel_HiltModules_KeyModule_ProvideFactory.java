/*
 * Supplies the view model's key string to Dagger by calling KeyModule.provide and rejecting a null
 * result. The factory has no state, so create always returns the one instance kept in
 * InstanceHolder.
 */
package com.rendalix.fragments.check_in.cleanliness;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CheckInStepCleanlinessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CheckInStepCleanlinessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws on null; the literal that provide returns is never null.
    return Preconditions.checkNotNullFromProvides(CheckInStepCleanlinessViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder builds the instance on first use of create, not when the outer class loads.
   */
  public static final class InstanceHolder {
    public static final CheckInStepCleanlinessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckInStepCleanlinessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
