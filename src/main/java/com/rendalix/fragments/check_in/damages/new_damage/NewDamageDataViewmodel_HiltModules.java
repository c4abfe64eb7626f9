/*
 * Registers NewDamageDataViewmodel with Hilt's view-model lookup through two modules; the string
 * in KeyModule and the map key in BindsModule must match exactly, or the view model cannot be
 * found by that name.
 */
package com.rendalix.fragments.check_in.damages.new_damage;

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
    topLevelClass = NewDamageDataViewmodel.class
)
public final class NewDamageDataViewmodel_HiltModules {
  /**
   * Adds the class name to the key set in the activity-retained component, marking this view model
   * as one that Hilt can create.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.rendalix.fragments.check_in.damages.new_damage.NewDamageDataViewmodel";
    }
  }

  /**
   * Binds the view model into the map in the view-model component under the same key, so looking
   * it up by name returns it as a plain ViewModel.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.rendalix.fragments.check_in.damages.new_damage.NewDamageDataViewmodel")
    @HiltViewModelMap
    public abstract ViewModel binds(NewDamageDataViewmodel viewModel);
  }
}
