/*
 * Supplies the view model's key string to Dagger as a Factory<String>. get delegates to provide,
 * which calls KeyModule.provide and checks the result for null. create returns the instance held
 * in InstanceHolder, the same one on every call.
 */
package com.rendalix.fragments.services.special_cleaning.valuation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SpecialCleaningValuationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public SpecialCleaningValuationViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static SpecialCleaningValuationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws when the provides method returns null, so a null key fails
    // here instead of reaching the key set.
    return Preconditions.checkNotNullFromProvides(SpecialCleaningValuationViewModel_HiltModules.KeyModule.provide());
  }

  public SpecialCleaningValuationViewModel_HiltModules_KeyModule_ProvideFactory(int i) {
  }

  public static final class InstanceHolder {
    public static final SpecialCleaningValuationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SpecialCleaningValuationViewModel_HiltModules_KeyModule_ProvideFactory(0);
  }
}
