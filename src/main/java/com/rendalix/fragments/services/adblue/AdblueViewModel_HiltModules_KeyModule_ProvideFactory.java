/*
 * Wraps KeyModule.provide() as a Factory of String so the container can pull the AdblueViewModel
 * key on demand. create() hands out one shared instance, and both get() and the static provide()
 * pass through the same null check on the module's result.
 */
package com.rendalix.fragments.services.adblue;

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
public final class AdblueViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  public AdblueViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public AdblueViewModel_HiltModules_KeyModule_ProvideFactory(int i) {
  }

  @Override
  public String get() {
    return provide();
  }

  public static AdblueViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // checkNotNullFromProvides throws if the module returned null, so a null key fails at provision
  // time instead of entering the key set.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AdblueViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class defers building INSTANCE until create() first touches it, and JVM class
  // initialization makes that build run exactly once.
  public static final class InstanceHolder {
    public static final AdblueViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdblueViewModel_HiltModules_KeyModule_ProvideFactory(0);
  }
}
