/*
 * Registers AddEditVehicleViewModel with Hilt's view model lookup in two halves. BindsModule, in
 * the view model component, puts the view model into a map keyed by its fully qualified class
 * name. KeyModule, in the activity-retained component, adds that same name to the key set.
 */
package com.rendalix.fragments.add_new_vehicle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = AddEditVehicleViewModel.class
)
public final class AddEditVehicleViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.rendalix.fragments.add_new_vehicle.AddEditVehicleViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AddEditVehicleViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey in BindsModule exactly, since the key set entry and the map entry
      // are paired by this name.
      return "com.rendalix.fragments.add_new_vehicle.AddEditVehicleViewModel";
    }
  }
}
