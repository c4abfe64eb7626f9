/*
 * Exposes the ServicesViewModel key string through a Dagger Factory. get() and the static
 * provide() both call KeyModule.provide() and null-check what it returns. With no state to hold,
 * the factory is shared: create() returns the InstanceHolder singleton, which is created only when
 * that nested class is first loaded.
 */
package com.rendalix.fragments.services;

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
    "rawtypes"
})
public final class ServicesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public ServicesViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public ServicesViewModel_HiltModules_KeyModule_ProvideFactory(int unused) {
  }

  public static ServicesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module ever returns null, so the bad key is reported at this point.
    return Preconditions.checkNotNullFromProvides(ServicesViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final ServicesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServicesViewModel_HiltModules_KeyModule_ProvideFactory(0);
  }
}
