/*
 * Opens one Room AppDatabase and hands out each of its DAOs as a singleton taken from that same
 * instance. Every DAO therefore shares the database's connections and transactions. Building the
 * database does not open the file; Room opens it on the first DAO query.
 */
package com.solrimex.layerdagger.module.seedmodule

import android.content.Context

import androidx.room.Room

import com.solrimex.layerentity.AppDatabase
import com.solrimex.layerentity.dao.BookingTypeDao
import com.solrimex.layerentity.dao.InsuranceDao
import com.solrimex.layerentity.dao.LocationDao
import com.solrimex.layerentity.dao.MemberDao
import com.solrimex.layerentity.dao.PlanDao
import com.solrimex.layerentity.dao.PodDao
import com.solrimex.layerentity.dao.VehicleDao
import com.solrimex.layerentity.dao.VehicleFeatureDao
import com.solrimex.layerentity.dao.VehicleTypeDao

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlin.jvm.JvmStatic

@Module
object SeedDatabaseModule {

    /**
     * No migrations, fallback or allowMainThreadQueries are set, so Room's defaults apply. A query
     * on the main thread throws, and so does opening the file after a schema version change that
     * has no migration. "AppDatabase.db" is the file name inside the app's database directory.
     */
    @JvmStatic
    @Provides
    @Singleton
    fun provideSeedAppDatabase(context: Context): AppDatabase = Room.databaseBuilder(
        context,
        AppDatabase::class.java,
        "AppDatabase.db"
    ).build()

    //////////////////////////////////////////////////////
    // DAO
    //////////////////////////////////////////////////////
    @JvmStatic
    @Provides
    @Singleton
    fun provideSeedVehicleDao(appDatabase: AppDatabase): VehicleDao = appDatabase.vehicleDao()

    /**
     * These providers only forward to AppDatabase accessors. Adding a DAO means adding its
     * accessor to AppDatabase and a matching provider here.
     */
    @JvmStatic
    @Provides
    @Singleton
    fun provideSeedBookingTypeDao(appDatabase: AppDatabase): BookingTypeDao =
        appDatabase.bookingTypeDao()

    @JvmStatic
    @Provides
    @Singleton
    fun provideSeedPodDao(appDatabase: AppDatabase): PodDao = appDatabase.podDao()

    @JvmStatic
    @Provides
    @Singleton
    fun provideSeedInsuranceDao(appDatabase: AppDatabase): InsuranceDao =
        appDatabase.insuranceDao()

    @JvmStatic
    @Provides
    @Singleton
    fun provideSeedVehicleTypeDao(appDatabase: AppDatabase): VehicleTypeDao =
        appDatabase.vehicleTypeDao()

    @JvmStatic
    @Provides
    @Singleton
    fun provideSeedVehicleFeatureDao(appDatabase: AppDatabase): VehicleFeatureDao =
        appDatabase.vehicleFeatureDao()

    @JvmStatic
    @Provides
    @Singleton
    fun provideSeedLocationDao(appDatabase: AppDatabase): LocationDao =
        appDatabase.locationDao()

    @JvmStatic
    @Provides
    @Singleton
    fun provideSeedPlanDao(appDatabase: AppDatabase): PlanDao = appDatabase.planDao()

    @JvmStatic
    @Provides
    @Singleton
    fun provideSeedMemberDao(appDatabase: AppDatabase): MemberDao = appDatabase.memberDao()
}
