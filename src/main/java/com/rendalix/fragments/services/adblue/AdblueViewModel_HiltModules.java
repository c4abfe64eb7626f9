/*
 * Registers AdblueViewModel with Hilt's view-model lookup in two halves. One is a map entry that
 * binds the class under its fully qualified name inside the view-model component. The other adds
 * the same name to a key set in the activity-retained component. The two strings must stay
 * identical so the key and the map entry line up.
 */
package com.rendalix.fragments.services.adblue;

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
    topLevelClass = AdblueViewModel.class
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdblueViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Adds no construction logic of its own; it exposes the existing AdblueViewModel binding as a
     * ViewModel value under the string key.
     */
    @Binds
    @IntoMap
    @StringKey("com.rendalix.fragments.services.adblue.AdblueViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AdblueViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Supplies only the name, so the activity-retained scope can know about the view model without
     * constructing it.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.rendalix.fragments.services.adblue.AdblueViewModel";
    }
  }
}
