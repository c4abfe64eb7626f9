/*
 * Stateless Factory<String> returning the AddDamageServiceViewModel key from KeyModule.provide;
 * every create call returns the single instance held in InstanceHolder.
 */
package com.rendalix.fragments.services.damages;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AddDamageServiceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override // javax.inject.Provider
    public String get() {
        return provide();
    }

    public static AddDamageServiceViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        // The module's string passes through checkNotNullFromProvides, which throws on null, so
        // callers can rely on a non-null key.
        return Preconditions.checkNotNullFromProvides(AddDamageServiceViewModel_HiltModules.KeyModule.provide());
    }

    /**
     * Its static field is set up when the holder class is first used, which makes creation of the
     * shared factory lazy.
     */
    public static final class InstanceHolder {
        public static final AddDamageServiceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddDamageServiceViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
