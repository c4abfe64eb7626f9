/*
 * Hilt module installed in the singleton component that provides one Gson.
 */
package com.rendalix.di;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.Gson;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn({SingletonComponent.class})
@StabilityInferred(
        parameters = 1
)
public final class SerializationModule {
    public static final int $stable = 0;

    public SerializationModule() {}

    @Provides
    @Singleton
    @NotNull
    public final Gson provideGson() {
        // Returns the static GsonProvider.gson field rather than building a parser, so every
        // caller shares that same instance.
        return GsonProvider.gson;
    }

    public SerializationModule(int marker) {}
}
