/*
 * Exposes KeyModule's class-name key as a single shared Factory<String>. create() hands out
 * InstanceHolder's instance, and get() forwards to provide(). provide() calls KeyModule.provide()
 * and applies a not-null check to the result.
 */
package com.rendalix.fragments.childseatstock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ChildSeatControlViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChildSeatControlViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChildSeatControlViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers creating INSTANCE until first use and creates it only once, under JVM
   * class initialization rules.
   */
  public static final class InstanceHolder {
    public static final ChildSeatControlViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChildSeatControlViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
