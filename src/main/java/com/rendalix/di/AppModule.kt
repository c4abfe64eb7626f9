/*
 * Makes one WorkManager, taken from WorkManagerImpl for the application context, injectable across
 * the singleton component, so every consumer shares that instance.
 */
package com.rendalix.di

import android.content.Context
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    @Provides
    @Singleton
    fun provideWorkManager(@ApplicationContext ctx: Context): WorkManager =
        WorkManagerImpl.getInstance(ctx)
}
