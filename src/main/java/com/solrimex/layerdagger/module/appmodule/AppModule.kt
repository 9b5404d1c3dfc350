/*
 * Dagger module, also pulling in ViewModelModule, that binds the Application as the Context. Any
 * Context injected through this binding is therefore the Application rather than an activity.
 */
package com.solrimex.layerdagger.module.appmodule

import android.app.Application
import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlin.jvm.JvmStatic

/**
 * Module for app level wide dependency
 */
@Module(includes = [ViewModelModule::class])
object AppModule {

    @Singleton
    @Provides
    @JvmStatic
    fun provideContext(application: Application): Context {
        return application
    }
}
