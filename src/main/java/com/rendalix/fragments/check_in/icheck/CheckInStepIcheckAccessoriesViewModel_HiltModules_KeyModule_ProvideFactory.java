/*
 * Supplies the accessories view model key string to Dagger as a Factory<String>. get delegates to
 * provide, which calls KeyModule.provide and throws through checkNotNullFromProvides if the result
 * is null. The factory has no state, so create always returns the one instance held by
 * InstanceHolder.
 */
package com.rendalix.fragments.check_in.icheck;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CheckInStepIcheckAccessoriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CheckInStepIcheckAccessoriesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CheckInStepIcheckAccessoriesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder is initialised only when first accessed, so the single factory instance is
   * created lazily on the first create call.
   */
  public static final class InstanceHolder {
    public static final CheckInStepIcheckAccessoriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckInStepIcheckAccessoriesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
