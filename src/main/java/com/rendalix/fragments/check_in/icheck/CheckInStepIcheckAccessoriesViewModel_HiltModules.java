/*
 * Registers CheckInStepIcheckAccessoriesViewModel with Hilt's view model lookup. KeyModule, in the
 * activity-retained component, contributes the fully qualified class name to the HiltViewModelMap
 * key set. BindsModule, in the view model component, binds the view model as a ViewModel under the
 * same string key. Renaming or moving the class requires both strings to change together, or the
 * key set and map disagree.
 */
package com.rendalix.fragments.check_in.icheck;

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
    topLevelClass = CheckInStepIcheckAccessoriesViewModel.class
)
public final class CheckInStepIcheckAccessoriesViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.rendalix.fragments.check_in.icheck.CheckInStepIcheckAccessoriesViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.rendalix.fragments.check_in.icheck.CheckInStepIcheckAccessoriesViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CheckInStepIcheckAccessoriesViewModel vm);
  }
}
