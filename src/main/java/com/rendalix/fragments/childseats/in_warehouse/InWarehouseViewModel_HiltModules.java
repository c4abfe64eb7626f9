/*
 * Makes InWarehouseViewModel findable by Hilt. BindsModule binds the instance into a ViewModel map
 * under its fully qualified class name, inside the view-model component. KeyModule contributes
 * that same name to a key set in the activity-retained component. If the two strings differ, a key
 * from the set would no longer match the map entry.
 */
package com.rendalix.fragments.childseats.in_warehouse;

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
    topLevelClass = InWarehouseViewModel.class
)
public final class InWarehouseViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.rendalix.fragments.childseats.in_warehouse.InWarehouseViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(InWarehouseViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.rendalix.fragments.childseats.in_warehouse.InWarehouseViewModel";
    }
  }
}
