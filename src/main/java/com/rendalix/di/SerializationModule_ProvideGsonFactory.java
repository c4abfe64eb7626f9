/*
 * Dagger factory that asks SerializationModule for its Gson on each get call. Get holds no cached
 * value, so sharing relies on the singleton scope metadata.
 */
package com.rendalix.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SerializationModule_ProvideGsonFactory implements Factory<Gson> {
  public final SerializationModule module;

  public SerializationModule_ProvideGsonFactory(SerializationModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static SerializationModule_ProvideGsonFactory create(SerializationModule module) {
    return new SerializationModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(SerializationModule instance) {
    // If GsonProvider.gson is null, checkNotNullFromProvides throws a NullPointerException rather
    // than injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
