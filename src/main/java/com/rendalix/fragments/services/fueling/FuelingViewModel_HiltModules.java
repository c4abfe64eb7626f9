/*
 * Registers FuelingViewModel with Hilt's view-model lookup in two parts. KeyModule adds the class
 * name to a key set in the activity-retained component. BindsModule maps the same string to the
 * view model in the view-model component.
 */
package com.rendalix.fragments.services.fueling;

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
    topLevelClass = FuelingViewModel.class
)
public final class FuelingViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must stay identical to the @StringKey on binds, so the key set and the map
      // entry name the same view model.
      return "com.rendalix.fragments.services.fueling.FuelingViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.rendalix.fragments.services.fueling.FuelingViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(FuelingViewModel vm);
  }
}
