/*
 * Registers ChildSeatControlViewModel with Hilt's view model lookup. BindsModule, in the
 * ViewModelComponent, adds the view model to the ViewModel map under its class name. KeyModule, in
 * the ActivityRetainedComponent, adds the same name to the key set. Both literals must stay
 * identical for the key to find its binding.
 */
package com.rendalix.fragments.childseatstock;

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
    topLevelClass = ChildSeatControlViewModel.class
)
public final class ChildSeatControlViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * The key is a literal string, so a package move or rename needs this literal and KeyModule's
     * literal updated together.
     */
    @Binds
    @IntoMap
    @StringKey("com.rendalix.fragments.childseatstock.ChildSeatControlViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ChildSeatControlViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.rendalix.fragments.childseatstock.ChildSeatControlViewModel";
    }
  }
}
