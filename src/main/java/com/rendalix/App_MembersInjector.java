/*
 * Fills three fields of an App instance from providers handed over at construction. injectMembers
 * resolves the worker factory and the sync manager at once through get, but stores the
 * OkHttpClient provider itself, so the client is built only when App asks for it. Each field can
 * also be set on its own through its static inject method.
 */
package com.rendalix;

import androidx.hilt.work.HiltWorkerFactory;

import com.rendalix.sync.util.SyncManagerImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class App_MembersInjector implements MembersInjector<App> {
  /**
   * Providers are kept rather than values, so every injectMembers call asks them again.
   */
  public final Provider<HiltWorkerFactory> hiltWorkerFactoryProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<SyncManagerImpl> syncManagerProvider;

  public App_MembersInjector(Provider<HiltWorkerFactory> hiltWorkerFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<SyncManagerImpl> syncManagerProvider) {
    this.hiltWorkerFactoryProvider = hiltWorkerFactoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.syncManagerProvider = syncManagerProvider;
  }

  public static MembersInjector<App> create(
      Provider<HiltWorkerFactory> hiltWorkerFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<SyncManagerImpl> syncManagerProvider) {
    return new App_MembersInjector(hiltWorkerFactoryProvider, okHttpClientProvider, syncManagerProvider);
  }

  @Override
  public void injectMembers(App instance) {
    injectHiltWorkerFactory(instance, hiltWorkerFactoryProvider.get());
    // Passes the provider without calling get, which leaves the moment the client is created to
    // App.
    injectOkHttpClient(instance, okHttpClientProvider);
    injectSyncManager(instance, syncManagerProvider.get());
  }

  @InjectedFieldSignature("com.rendalix.App.hiltWorkerFactory")
  public static void injectHiltWorkerFactory(App instance, HiltWorkerFactory hiltWorkerFactory) {
    instance.hiltWorkerFactory = hiltWorkerFactory;
  }

  /**
   * The Named qualifier selects the OkHttpClient binding labelled base, so a client bound under
   * another name is not injected here.
   */
  @InjectedFieldSignature("com.rendalix.App.okHttpClient")
  @Named("base")
  public static void injectOkHttpClient(App instance, Provider<OkHttpClient> okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  @InjectedFieldSignature("com.rendalix.App.syncManager")
  public static void injectSyncManager(App instance, SyncManagerImpl syncManager) {
    instance.syncManager = syncManager;
  }
}
