/*
 * Creates EnvironmentManager objects from a Context provider. On each call, get() reads a context
 * from the provider and passes it to newInstance, which builds a new manager every time. create
 * only wraps a provider into a factory.
 */
package com.rendalix;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier metadata records that the injected Context is the application context.
 */
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
@ScopeMetadata
public final class EnvironmentManager_Factory implements Factory<EnvironmentManager> {
    public final Provider<Context> contextProvider;

    @Override
    public EnvironmentManager get() {
        return newInstance(this.contextProvider.get());
    }

    public EnvironmentManager_Factory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static EnvironmentManager_Factory create(Provider<Context> provider) {
        return new EnvironmentManager_Factory(provider);
    }

    public static EnvironmentManager newInstance(Context context) {
        return new EnvironmentManager(context);
    }
}
