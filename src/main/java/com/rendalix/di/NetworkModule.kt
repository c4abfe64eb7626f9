/*
 * Builds the HTTP stack for the API. A base OkHttp client holds the disk cache, timeouts, retry
 * and exception logging, and the API client extends it with device-info, auth-header, progress and
 * 401 interceptors. ApiClientProvider gets a factory that builds a Retrofit service over the API
 * client for each base URL it requests.
 */
package com.rendalix.di

import android.content.Context
import com.rendalix.AddDeviceInfoInterceptor
import com.rendalix.AndroidDeviceInfoProvider
import com.rendalix.AuthHeaderInterceptor
import com.rendalix.AuthLocalDataSource
import com.rendalix.EnvironmentManager
import com.rendalix.Http401Interceptor
import com.rendalix.data.NullOnEmptyConverterFactory
import com.rendalix.isDevEnvironment
import com.rendalix.repositories.api.ApiClient
import com.example.network.LogRequestInfoOnExceptionInterceptor
import com.example.network.ProgressInterceptor
import com.example.network.TimeoutInterceptor
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    object Qualifiers {
        object Okhttp {
            const val BASE = "base"
            const val API = "api"
        }
    }

    /**
     * This binding is unscoped, so each injection creates a new ApiClientProvider with its own
     * empty cache, and the lambda runs only on a cache miss. NullOnEmptyConverterFactory must stay
     * ahead of Gson, since Retrofit uses the first factory that returns a converter and Gson's
     * accepts any type.
     */
    @Provides
    fun provideApiClientProvider(
        @Named("api") okhttp: OkHttpClient,
        environmentManager: EnvironmentManager,
        gson: Gson
    ): ApiClientProvider =
        ApiClientProvider(environmentManager) { baseUrl, service ->
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okhttp)
                .addConverterFactory(NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(service)
        }

    @Provides
    @Named(Qualifiers.Okhttp.API)
    @Singleton
    fun provideApiOkhttp(
        @Named(Qualifiers.Okhttp.BASE) baseOkhttp: OkHttpClient,
        authLocalDataSource: AuthLocalDataSource
    ): OkHttpClient {
        return baseOkhttp.run {
            // newBuilder keeps the base client's cache, connection pool and interceptors and
            // appends these after them; network interceptors are skipped for responses served from
            // the cache.
            newBuilder()
                .addInterceptor(
                    AddDeviceInfoInterceptor(AndroidDeviceInfoProvider())
                )
                .addInterceptor(
                    AuthHeaderInterceptor(authLocalDataSource)
                )
                .addNetworkInterceptor(ProgressInterceptor())
                .addNetworkInterceptor(Http401Interceptor())
                .build()
        }
    }

    /**
     * The application-level logger sees each call once and logs at warning level, while the
     * network-level one sees each network attempt, including retries and redirects, at debug
     * level.
     */
    @Provides
    @Named(Qualifiers.Okhttp.BASE)
    @Singleton
    fun provideBaseOkhttp(cache: Cache): OkHttpClient =
        OkHttpClient.Builder()
            .cache(cache)
            .retryOnConnectionFailure(true)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(
                LogRequestInfoOnExceptionInterceptor {
                    Timber.w(it)
                }
            )
            .addInterceptor(
                TimeoutInterceptor()
            )
            .addNetworkInterceptor(
                LogRequestInfoOnExceptionInterceptor {
                    Timber.d(it)
                }
            )
            .run {
                // Full body logging only in the dev environment
                when (isDevEnvironment()) {
                    true -> addNetworkInterceptor(
                        HttpLoggingInterceptor().apply {
                            level = HttpLoggingInterceptor.Level.BODY
                        }
                    )
                    false -> this
                }
            }

            .build()


    @Provides
    @Singleton
    fun provideCache(@ApplicationContext context: android.content.Context): Cache {
        // 5 * 1024 * 1024 = 5,242,880 bytes (5 MiB) under the app's cache directory; the L suffix
        // makes the value a Long.
        val cacheSize = 5 * 1024 * 1024L
        return Cache(context.cacheDir, cacheSize)
    }


}
