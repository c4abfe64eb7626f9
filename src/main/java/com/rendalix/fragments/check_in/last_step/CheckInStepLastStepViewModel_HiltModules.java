/*
 * Registers one view model with Hilt in two halves. KeyModule adds its class name to the key set
 * in the activity-retained scope. BindsModule puts the instance into the view model map in the
 * view model scope, under that same name.
 */
package com.rendalix.fragments.check_in.last_step;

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
    topLevelClass = CheckInStepLastStepViewModel.class
)
public final class CheckInStepLastStepViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This text must match the StringKey on binds below exactly, or the name in the key set has
      // no matching map entry.
      return "com.rendalix.fragments.check_in.last_step.CheckInStepLastStepViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.rendalix.fragments.check_in.last_step.CheckInStepLastStepViewModel")
    public abstract ViewModel binds(CheckInStepLastStepViewModel vm);
  }
}
