/*
 * Builds LegacyApiRepository from seven dependency providers. get() reads each provider in the
 * constructor's order: context, Gson, catalogue data source, pictogram data source, API client
 * provider, WennRepository, EnvironmentManager. It passes the results to newInstance. The
 * Singleton scope metadata records that scope only. The factory itself keeps no instance and
 * constructs a new repository on every get().
 */
package com.rendalix;

import android.content.Context;

import com.rendalix.data.db.CatalogueLocalDataSource;
import com.rendalix.data.db.PictogramLocalDataSource;
import com.rendalix.di.ApiClientProvider;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class LegacyApiRepository_Factory implements Factory<LegacyApiRepository> {
    // Fields are declared alphabetically, not in constructor order, so provider5 goes to
    // apiProvider and provider6 goes to wennRepositoryProvider.
    public final Provider<ApiClientProvider> apiProvider;
    public final Provider<CatalogueLocalDataSource> catalogueDataSourceProvider;
    public final Provider<Context> contextProvider;
    public final Provider<EnvironmentManager> environmentManagerProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<PictogramLocalDataSource> pictogramDataSourceProvider;
    public final Provider<WennRepository> wennRepositoryProvider;

    @Override
    public LegacyApiRepository get() {
        // Arguments must follow the constructor's parameter order; swapping two data sources of
        // the same shape here would still compile.
        return newInstance(this.contextProvider.get(), this.gsonProvider.get(), this.catalogueDataSourceProvider.get(), this.pictogramDataSourceProvider.get(), this.apiProvider.get(), this.wennRepositoryProvider.get(), this.environmentManagerProvider.get());
    }

    // Each numbered provider is stored under the field for its type: for example, provider3 feeds
    // the catalogue source and provider4 the pictogram source.
    public LegacyApiRepository_Factory(Provider<Context> provider, Provider<Gson> provider2, Provider<CatalogueLocalDataSource> provider3, Provider<PictogramLocalDataSource> provider4, Provider<ApiClientProvider> provider5, Provider<WennRepository> provider6, Provider<EnvironmentManager> provider7) {
        this.contextProvider = provider;
        this.gsonProvider = provider2;
        this.catalogueDataSourceProvider = provider3;
        this.pictogramDataSourceProvider = provider4;
        this.apiProvider = provider5;
        this.wennRepositoryProvider = provider6;
        this.environmentManagerProvider = provider7;
    }

    // create takes the providers in the same order as the constructor and does nothing beyond
    // calling it.
    public static LegacyApiRepository_Factory create(Provider<Context> provider, Provider<Gson> provider2, Provider<CatalogueLocalDataSource> provider3, Provider<PictogramLocalDataSource> provider4, Provider<ApiClientProvider> provider5, Provider<WennRepository> provider6, Provider<EnvironmentManager> provider7) {
        return new LegacyApiRepository_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    // newInstance skips the providers entirely and builds the repository straight from
    // dependencies the caller already holds.
    public static LegacyApiRepository newInstance(Context context, Gson gson, CatalogueLocalDataSource catalogueLocalDataSource, PictogramLocalDataSource pictogramLocalDataSource, ApiClientProvider apiClientProvider, WennRepository wennRepository, EnvironmentManager environmentManager) {
        return new LegacyApiRepository(context, gson, catalogueLocalDataSource, pictogramLocalDataSource, apiClientProvider, wennRepository, environmentManager);
    }
}
