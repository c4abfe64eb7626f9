/*
 * Makes CheckInViewModel known to Hilt. BindsModule maps the class name to the view model inside
 * the view model component. KeyModule adds the same name to the key set held by the
 * activity-retained component.
 */
package com.rendalix.fragments.check_in;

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
    topLevelClass = CheckInViewModel.class
)
public final class CheckInViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.rendalix.fragments.check_in.CheckInViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CheckInViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Kept identical to the StringKey on BindsModule.binds, because the key set entry and the
      // map entry are paired by this string.
      return "com.rendalix.fragments.check_in.CheckInViewModel";
    }
  }
}
