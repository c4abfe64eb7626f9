/*
 * Registers MainActivityViewModel for view model lookup. BindsModule, installed in
 * ViewModelComponent, binds the view model into the view model map under its fully qualified class
 * name. KeyModule, installed in ActivityRetainedComponent, adds the same string to the key set.
 */
package com.rendalix;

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

@OriginatingElement(topLevelClass = MainActivityViewModel.class)
public final class MainActivityViewModel_HiltModules {

    @dagger.Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {
        @Binds
        @IntoMap
        @StringKey("com.rendalix.MainActivityViewModel")
        @HiltViewModelMap
        public abstract ViewModel binds(MainActivityViewModel mainActivityViewModel);
    }

    @dagger.Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provide() {
            // The string must be identical to the map key in BindsModule. A mismatch leaves the
            // key set and the map out of step, so the view model could not be looked up under this
            // name.
            return "com.rendalix.MainActivityViewModel";
        }
    }
}
