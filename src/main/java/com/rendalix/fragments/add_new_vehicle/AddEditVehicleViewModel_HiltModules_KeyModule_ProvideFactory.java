/*
 * Supplies AddEditVehicleViewModel's key string to the graph. get delegates to the static provide,
 * which calls KeyModule.provide and rejects a null result through Dagger's not-null check. create
 * returns one shared instance, built when the nested holder class is first used.
 */
package com.rendalix.fragments.add_new_vehicle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AddEditVehicleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  public AddEditVehicleViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  /**
   * The int argument is ignored; the holder uses this constructor to build its shared instance.
   */
  public AddEditVehicleViewModel_HiltModules_KeyModule_ProvideFactory(int i) {
  }

  @Override
  public String get() {
    return provide();
  }

  public static AddEditVehicleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddEditVehicleViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final AddEditVehicleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddEditVehicleViewModel_HiltModules_KeyModule_ProvideFactory(0);
  }
}
