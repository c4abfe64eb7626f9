/*
 * Ties one view model into Hilt under a single string name. KeyModule contributes the name to the
 * key set in the activity-retained scope. BindsModule, in the view model scope, maps that name to
 * the injected instance.
 */
package com.rendalix.fragments.check_in.lost_property;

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
    topLevelClass = CheckInStepLostPropertyViewModel.class
)
public final class CheckInStepLostPropertyViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // The same text appears in the StringKey below, and the two must stay equal for the name to
      // find its map binding.
      return "com.rendalix.fragments.check_in.lost_property.CheckInStepLostPropertyViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.rendalix.fragments.check_in.lost_property.CheckInStepLostPropertyViewModel")
    public abstract ViewModel binds(CheckInStepLostPropertyViewModel vm);
  }
}
