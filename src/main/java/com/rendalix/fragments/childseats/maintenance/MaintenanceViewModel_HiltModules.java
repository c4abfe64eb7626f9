/*
 * Registers MaintenanceViewModel with Hilt's view-model lookup in two matching halves.
 * BindsModule, installed in ViewModelComponent, puts the instance into a map under the class's
 * full name. KeyModule, installed in ActivityRetainedComponent, adds that same name to a key set.
 */
package com.rendalix.fragments.childseats.maintenance;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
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
    topLevelClass = MaintenanceViewModel.class
)
public final class MaintenanceViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.rendalix.fragments.childseats.maintenance.MaintenanceViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MaintenanceViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the @StringKey on binds above character for character, or the key set and the
      // map disagree about this view model.
      return "com.rendalix.fragments.childseats.maintenance.MaintenanceViewModel";
    }
  }
}
