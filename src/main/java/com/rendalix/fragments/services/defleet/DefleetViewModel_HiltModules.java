/*
 * Registers DefleetViewModel with Hilt's view model lookup in two halves. BindsModule puts the
 * instance into a map in the view model component, keyed by the class name. KeyModule adds the
 * same name to a key set in the activity-retained component.
 */
package com.rendalix.fragments.services.defleet;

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
    topLevelClass = DefleetViewModel.class
)
public final class DefleetViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.rendalix.fragments.services.defleet.DefleetViewModel")
    public abstract ViewModel binds(DefleetViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey on binds exactly, or the view model cannot be found by its key.
      return "com.rendalix.fragments.services.defleet.DefleetViewModel";
    }
  }
}
