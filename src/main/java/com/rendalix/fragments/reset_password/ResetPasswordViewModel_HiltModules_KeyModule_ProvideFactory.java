/*
 * Dagger factory for the key string that ResetPasswordViewModel_HiltModules.KeyModule contributes.
 * It holds no state, so create hands out one shared instance, and get delegates to the static
 * provide for each request.
 */
package com.rendalix.fragments.reset_password;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata({"dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"})
@ScopeMetadata
@DaggerGenerated
public final class ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {

    // The nested holder class is initialized on its first access, so the shared INSTANCE is built
    // lazily by JVM class initialization the first time create runs.
    public static final class InstanceHolder {
        public static final ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory(0);
    }

    public ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory() {
    }

    public ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory(int ignored) {
    }

    @Override
    public String get() {
        return provide();
    }

    public static ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        // checkNotNullFromProvides throws if its value is null; given a string literal, it returns
        // the class name unchanged.
        return Preconditions.checkNotNullFromProvides("com.rendalix.fragments.reset_password.ResetPasswordViewModel");
    }
}
