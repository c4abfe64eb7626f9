/*
 * Stateless Factory<String> that yields the CheckVehicleViewModel key from KeyModule.provide;
 * create hands back one shared instance kept in the nested InstanceHolder class.
 */
package com.rendalix.fragments.services.check_vehicle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CheckVehicleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override // javax.inject.Provider
    public String get() {
        return provide();
    }

    public static CheckVehicleViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        // checkNotNullFromProvides throws if the module method returns null, so get never yields
        // null.
        return Preconditions.checkNotNullFromProvides(CheckVehicleViewModel_HiltModules.KeyModule.provide());
    }

    /**
     * The static field is initialised when InstanceHolder is first used, so the shared factory is
     * created lazily, on the first create call.
     */
    public static final class InstanceHolder {
        public static final CheckVehicleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckVehicleViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
