/*
 * Registers AddEquipmentViewModel with Hilt's view-model lookup through two modules. BindsModule
 * puts the class into a ViewModel map, keyed by its fully qualified name, inside the view-model
 * component. KeyModule adds that same name to a key set in the activity-retained component. Both
 * strings must match exactly, or the key and the map entry no longer refer to the same view model.
 */
package com.rendalix.fragments.services.add_equipment;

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
    topLevelClass = AddEquipmentViewModel.class
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddEquipmentViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Only aliases the existing AddEquipmentViewModel binding as a ViewModel map value; no
     * construction code runs here.
     */
    @Binds
    @IntoMap
    @StringKey("com.rendalix.fragments.services.add_equipment.AddEquipmentViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AddEquipmentViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Contributes just the name, letting the activity-retained scope know of the view model
     * without creating it.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.rendalix.fragments.services.add_equipment.AddEquipmentViewModel";
    }
  }
}
