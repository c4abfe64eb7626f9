/*
 * Produces ChildseatRepository instances from an application Context and an ApiClientProvider,
 * taking each from its provider when get runs. The ApplicationContext qualifier metadata marks the
 * injected Context as the application-wide one.
 */
package com.rendalix;

import android.content.Context;

import com.rendalix.di.ApiClientProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ChildseatRepository_Factory implements Factory<ChildseatRepository> {
  public final Provider<Context> contextProvider;

  public final Provider<ApiClientProvider> apiProvider;

  public ChildseatRepository_Factory(Provider<Context> contextProvider,
      Provider<ApiClientProvider> apiProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ChildseatRepository get() {
    // The Context is fetched before the API provider, and both are passed in constructor order to
    // newInstance, which builds a new object on every call.
    return newInstance(contextProvider.get(), apiProvider.get());
  }

  public static ChildseatRepository_Factory create(Provider<Context> contextProvider,
      Provider<ApiClientProvider> apiProvider) {
    return new ChildseatRepository_Factory(contextProvider, apiProvider);
  }

  public static ChildseatRepository newInstance(Context context, ApiClientProvider api) {
    return new ChildseatRepository(context, api);
  }
}
