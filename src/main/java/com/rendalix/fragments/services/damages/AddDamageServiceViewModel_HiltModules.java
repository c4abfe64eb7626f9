/*
 * Registers AddDamageServiceViewModel with Hilt's view-model lookup. BindsModule, installed in the
 * view-model component, maps the class-name key to the view model as a ViewModel. KeyModule,
 * installed in the activity-retained component, contributes that same key string to the key set.
 */
package com.rendalix.fragments.services.damages;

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

@OriginatingElement(topLevelClass = AddDamageServiceViewModel.class)
public final class AddDamageServiceViewModel_HiltModules {

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
        @Binds
        @IntoMap
        @HiltViewModelMap
        @StringKey("com.rendalix.fragments.services.damages.AddDamageServiceViewModel")
        public abstract ViewModel binds(AddDamageServiceViewModel addDamageServiceViewModel);
    }

    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provide() {
            return "com.rendalix.fragments.services.damages.AddDamageServiceViewModel";
        }
    }
}
