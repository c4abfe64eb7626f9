/*
 * Dagger factory for the string that KeyModule.provide contributes. It has no dependencies, so
 * create returns one shared instance from InstanceHolder, and get and provide both return the key.
 */
package com.rendalix.fragments.services.fueling;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FuelingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FuelingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null, so a null never enters
    // the key set.
    return Preconditions.checkNotNullFromProvides(FuelingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder builds the instance only when create first touches it.
   */
  public static final class InstanceHolder {
    public static final FuelingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FuelingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
