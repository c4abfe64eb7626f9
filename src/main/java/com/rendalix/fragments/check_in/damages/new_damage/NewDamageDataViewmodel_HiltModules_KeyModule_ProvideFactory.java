/*
 * Exposes the KeyModule string as a Factory: get delegates to provide, which calls the module
 * method and rejects a null result.
 */
package com.rendalix.fragments.check_in.damages.new_damage;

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
public final class NewDamageDataViewmodel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // The factory holds no state, so every caller gets the same instance, which is created when
  // InstanceHolder is first loaded.
  public static NewDamageDataViewmodel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NewDamageDataViewmodel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final NewDamageDataViewmodel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewDamageDataViewmodel_HiltModules_KeyModule_ProvideFactory();
  }
}
