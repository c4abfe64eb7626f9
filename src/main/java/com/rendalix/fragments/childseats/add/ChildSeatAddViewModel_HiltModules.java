/*
 * Registers ChildSeatAddViewModel with Hilt's view-model lookup in two halves. BindsModule,
 * installed in the view-model component, puts the instance into a map keyed by the class's full
 * name. KeyModule, installed in the activity-retained component, contributes that same name to a
 * key set.
 */
package com.rendalix.fragments.childseats.add;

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
    topLevelClass = ChildSeatAddViewModel.class
)
public final class ChildSeatAddViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.rendalix.fragments.childseats.add.ChildSeatAddViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ChildSeatAddViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must equal the StringKey on BindsModule.binds exactly, so that the key set and
      // the map refer to the same view model.
      return "com.rendalix.fragments.childseats.add.ChildSeatAddViewModel";
    }
  }
}
