/*
 * Supplies CheckInViewModel's key string to the graph. get delegates to the static provide, which
 * wraps KeyModule.provide in Dagger's not-null check. create returns a single shared instance kept
 * in a nested holder class.
 */
package com.rendalix.fragments.check_in;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CheckInViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  public CheckInViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  /**
   * The int parameter is unused; the holder calls this constructor to create the shared instance.
   */
  public CheckInViewModel_HiltModules_KeyModule_ProvideFactory(int i) {
  }

  @Override
  public String get() {
    return provide();
  }

  public static CheckInViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CheckInViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final CheckInViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckInViewModel_HiltModules_KeyModule_ProvideFactory(0);
  }
}
