/*
 * Registers ProfileInfoViewModel with Hilt in two halves, both keyed by the same fully qualified
 * class name. KeyModule adds that name to the HiltViewModelMap.KeySet string set in the
 * activity-retained component. BindsModule maps the same name to the injected
 * ProfileInfoViewModel, as a ViewModel, in the ViewModel component.
 */
package com.rendalix.fragments.profile.information;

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

@OriginatingElement(topLevelClass = ProfileInfoViewModel.class)
public final class ProfileInfoViewModel_HiltModules {

    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provide() {
            return "com.rendalix.fragments.profile.information.ProfileInfoViewModel";
        }
    }

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
        @Binds
        @IntoMap
        @StringKey("com.rendalix.fragments.profile.information.ProfileInfoViewModel")
        @HiltViewModelMap
        public abstract ViewModel binds(ProfileInfoViewModel profileInfoViewModel);
    }
}
