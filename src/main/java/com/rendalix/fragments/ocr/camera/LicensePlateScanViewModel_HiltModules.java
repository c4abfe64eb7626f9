/*
 * Registers LicensePlateScanViewModel in Hilt's view-model map by pairing two modules on one
 * string key. KeyModule, in the activity-retained component, contributes the class name to the key
 * set. BindsModule, in the view-model component, maps that same key to the view model instance.
 */
package com.rendalix.fragments.ocr.camera;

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
    topLevelClass = LicensePlateScanViewModel.class
)
public final class LicensePlateScanViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Has to equal the StringKey on binds below, character for character, so that both entries
      // name the same view model.
      return "com.rendalix.fragments.ocr.camera.LicensePlateScanViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.rendalix.fragments.ocr.camera.LicensePlateScanViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(LicensePlateScanViewModel vm);
  }
}
