/*
 * Registers RepairViewModel with Hilt's view-model lookup under its fully qualified class name.
 * BindsModule puts the view model into a string-keyed map in the ViewModelComponent. KeyModule
 * adds the same string to a key set in the ActivityRetainedComponent. The two strings must match
 * for the key-set entry to find the map entry.
 */
package com.rendalix.fragments.services.repair;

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
    topLevelClass = RepairViewModel.class
)
public final class RepairViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.rendalix.fragments.services.repair.RepairViewModel")
    public abstract ViewModel binds(RepairViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Adds one element to the key set; it must equal the StringKey above.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.rendalix.fragments.services.repair.RepairViewModel";
    }
  }
}
