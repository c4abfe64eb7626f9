/*
 * Base Application that builds the singleton component on first use through
 * ApplicationComponentManager and injects the App subclass once. The supplier builds that
 * component with an ApplicationContextModule around this application. generatedComponent reaches
 * the component through componentManager.
 */
package com.rendalix;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_App extends Application implements GeneratedComponentManagerHolder {
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            DaggerApp_HiltComponents_SingletonC.Builder builder = new DaggerApp_HiltComponents_SingletonC.Builder();
            builder.applicationContextModule = new ApplicationContextModule(Hilt_App.this);
            return builder.build();
        }
    });
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ApplicationComponentManager componentManager() {
        return this.componentManager;
    }

    public void hiltInternalInject() {
        // The injected flag turns any later call into a no-op, so injectApp runs at most once per
        // application instance.
        if (!this.injected) {
            this.injected = true;
            ((App_GeneratedInjector) generatedComponent()).injectApp((App) this);
        }
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Injection runs before Application.onCreate is delegated to, so a subclass that calls
        // super.onCreate first has its fields set when that call returns.
        hiltInternalInject();
        super.onCreate();
    }
}
