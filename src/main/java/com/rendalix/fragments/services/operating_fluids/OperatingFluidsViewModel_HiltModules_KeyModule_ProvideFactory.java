/*
 * Gives the OperatingFluidsViewModel key string from KeyModule to Dagger as a Factory<String>.
 * Both get() and the static provide() end in KeyModule.provide() behind a null check, so every
 * call returns the same constant. The factory holds no state, so create() hands out one shared
 * instance kept in InstanceHolder.
 */
package com.rendalix.fragments.services.operating_fluids;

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
    "KotlinInternalInJava",
    "cast"
})
public final class OperatingFluidsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public OperatingFluidsViewModel_HiltModules_KeyModule_ProvideFactory() {}

  // The instance is created when InstanceHolder is first accessed, and Java class initialisation
  // makes that happen once without locking.
  public static OperatingFluidsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // checkNotNullFromProvides throws if the module method returns null, so null cannot enter the
  // key set; the constant string here passes the check.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OperatingFluidsViewModel_HiltModules.KeyModule.provide());
  }

  public OperatingFluidsViewModel_HiltModules_KeyModule_ProvideFactory(int i) {}

  public static final class InstanceHolder {
    public static final OperatingFluidsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OperatingFluidsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
