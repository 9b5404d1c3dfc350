/*
 * Binds the Application as the singleton Context and includes SeedViewModelModule, so installing
 * this module also installs the view-model bindings.
 */
package com.solrimex.layerdagger.module.seedmodule

import android.app.Application
import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlin.jvm.JvmStatic

@Module(
    includes = [SeedViewModelModule::class]
)
object SeedAppModule {

    @JvmStatic
    @Provides
    @Singleton
    fun provideContext(application: Application): Context {
        return application
    }
}
