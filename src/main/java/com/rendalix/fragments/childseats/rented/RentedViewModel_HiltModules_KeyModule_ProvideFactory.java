/*
 * Supplies the rented view model's key string as a stateless Factory. create() always returns the
 * single InstanceHolder instance, and get() forwards to the static provide().
 */
package com.rendalix.fragments.childseats.rented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RentedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RentedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The key module's string passes a null check before it is handed to the key set.
    return Preconditions.checkNotNullFromProvides(RentedViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final RentedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RentedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
