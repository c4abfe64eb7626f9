/*
 * Builds an AuthLocalDataSource from a Context taken from the provider on each get call.
 * newInstance does the construction directly, so a caller that already holds a Context can skip
 * the provider.
 */
package com.rendalix;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AuthLocalDataSource_Factory implements Factory<AuthLocalDataSource> {
  public final Provider<Context> contextProvider;

  public AuthLocalDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthLocalDataSource get() {
    // Creates a new instance on every call, because the Singleton scope recorded above is not
    // enforced in this class.
    return newInstance(contextProvider.get());
  }

  public static AuthLocalDataSource_Factory create(Provider<Context> contextProvider) {
    return new AuthLocalDataSource_Factory(contextProvider);
  }

  public static AuthLocalDataSource newInstance(Context context) {
    return new AuthLocalDataSource(context);
  }
}
