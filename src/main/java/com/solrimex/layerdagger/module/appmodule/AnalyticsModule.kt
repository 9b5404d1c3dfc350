/*
 * Dagger module that builds one FirebaseIAnalyticsHandler per singleton-scoped component from the
 * injected ViewModelFactory. @JvmStatic lets Dagger call the object's provider as a static method.
 */
package com.solrimex.layerdagger.module.appmodule

import com.solrimex.layerviewmodel.viewmodelfactory.ViewModelFactory
import com.solrimex.utilanalytics.FirebaseIAnalyticsHandler

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlin.jvm.JvmStatic

@Module
object AnalyticsModule {

    @Singleton
    @Provides
    @JvmStatic
    fun provideFirebaseIAnalyticsHandler(viewModelFactory: ViewModelFactory): FirebaseIAnalyticsHandler {
        return FirebaseIAnalyticsHandler(viewModelFactory)
    }
}
