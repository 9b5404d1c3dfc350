/*
 * Builds the application-wide Dagger graph from the listed modules, merging the injector maps of
 * ActivityBuilder and ServiceBuilder, and uses it to inject GoGetApplication.
 */
package com.solrimex.goget.di

import android.app.Application

import com.solrimex.goget.GoGetApplication
import com.solrimex.layerdagger.module.appmodule.AnalyticsModule
import com.solrimex.layerdagger.module.appmodule.AppModule
import com.solrimex.layerdagger.module.appmodule.DatabaseModule
import com.solrimex.layerdagger.module.appmodule.DatabaseRestorerModule
import com.solrimex.layerdagger.module.appmodule.ManagerModule
import com.solrimex.layerdagger.module.appmodule.MoshiModule
import com.solrimex.layerdagger.module.appmodule.NetworkModule
import com.solrimex.layerdagger.module.appmodule.RepositoryModule
import com.solrimex.layerdagger.module.appmodule.SharedPreferencesModule

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule

import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AndroidInjectionModule::class,
        ActivityBuilder::class,
        ServiceBuilder::class,
        SharedPreferencesModule::class,
        MoshiModule::class,
        AppModule::class,
        NetworkModule::class,
        DatabaseModule::class,
        RepositoryModule::class,
        ManagerModule::class,
        AnalyticsModule::class,
        DatabaseRestorerModule::class
    ]
)
interface AppComponent {

    @Component.Builder
    interface Builder {

        /**
         * Makes the given Application injectable across the graph; the generated build() throws
         * IllegalStateException if this was not called first.
         */
        @BindsInstance
        fun application(application: Application): Builder
        fun build(): AppComponent
    }

    fun inject(app: GoGetApplication)
}
