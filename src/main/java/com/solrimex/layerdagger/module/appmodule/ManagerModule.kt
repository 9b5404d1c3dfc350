/*
 * Provides app-scoped manager objects so every injection site shares one instance of each. Only
 * their constructor inputs, the Context and the ViewModelFactory, come from the graph.
 */
package com.solrimex.layerdagger.module.appmodule

import android.content.Context

import com.solrimex.layerviewmodel.booking.vehicle.VehicleBookingManager
import com.solrimex.layerviewmodel.init.InitManager
import com.solrimex.layerviewmodel.viewmodelfactory.ViewModelFactory
import com.solrimex.utilgeolocation.gps.GPSServiceManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object ManagerModule{

    /**
     * This takes no parameters, so Dagger creates it on the first request and every consumer then
     * gets that same VehicleBookingManager.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideCurrentVehicleBookingManager(): VehicleBookingManager {
        return VehicleBookingManager()
    }

    /**
     * InitManager is built around the graph's ViewModelFactory, so that binding must be present
     * wherever this module is installed.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideInitManager(
        viewModelFactory: ViewModelFactory
    ): InitManager {
        return InitManager(
            viewModelFactory
        )
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideGPSServiceManager(context: Context): GPSServiceManager {

        return GPSServiceManager(
            context
        )
    }
}
