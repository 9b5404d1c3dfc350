/*
 * Builds the one Room AppDatabase for the Dagger graph and hands out its DAOs. provideAppDatabase
 * first lets SeedDatabaseRestorer replace the database when it reports it should, blocking the
 * calling thread until that is done. It then opens the file with the full migration chain. Every
 * DAO provider takes that singleton AppDatabase, so all DAOs come from one database and are cached
 * as singletons too. The restore runs inside the provider, so it happens on whichever thread first
 * asks Dagger for AppDatabase or any DAO.
 */
package com.solrimex.layerdagger.module.appmodule

import android.content.Context

import androidx.room.Room

import com.solrimex.layerentity.AppDatabase
import com.solrimex.layerentity.dao.BookingTypeDao
import com.solrimex.layerentity.dao.InsuranceDao
import com.solrimex.layerentity.dao.InvoiceDao
import com.solrimex.layerentity.dao.LocationDao
import com.solrimex.layerentity.dao.MemberDao
import com.solrimex.layerentity.dao.PlanDao
import com.solrimex.layerentity.dao.PodDao
import com.solrimex.layerentity.dao.ProfileDao
import com.solrimex.layerentity.dao.PushNotificationDao
import com.solrimex.layerentity.dao.UpcomingBookingDao
import com.solrimex.layerentity.dao.VehicleDao
import com.solrimex.layerentity.dao.VehicleFeatureDao
import com.solrimex.layerentity.dao.VehicleTypeDao
import com.solrimex.layerviewmodel.AbstractService
import com.solrimex.layerviewmodel.seed.SeedDatabaseRestorer

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Module
object DatabaseModule{

    @Provides
    @Singleton
    @JvmStatic
    fun provideAppDatabase(context: Context,
                           seedDatabaseRestorer: SeedDatabaseRestorer): AppDatabase {
        // Restore the seed database file before Room opens it; runBlocking waits for the child job
        if (seedDatabaseRestorer.shouldRestore()) {
            // If restore(context) throws, the failed child cancels this scope and the exception
            // leaves runBlocking, so this provider fails and Room is never built.
            kotlinx.coroutines.runBlocking {
                // The log call evaluates shouldRestore() a second time just to print its value.
                AbstractService.logger.debug("SeedDatabaseRestorer() seedDatabaseRestorer.shouldRestore()=" + seedDatabaseRestorer.shouldRestore())
                launch(Dispatchers.IO) {
                    seedDatabaseRestorer.restore(context)
                    // The 100 ms pause runs after restore returns, and runBlocking waits for this
                    // job, so the pause adds to the time the injecting thread is blocked.
                    delay(100)
                }
            }
        }
        // Room applies the migrations one step at a time, so a file at version 14 goes through
        // MIGRATION_14_15 and each later step up to the version AppDatabase declares. No
        // destructive fallback is set, so a version with no path through this chain makes Room
        // throw when the database is first opened. createFromFile names the same path Room uses
        // for AppDatabase.db, and Room reads it as a prepackaged source when it has to create the
        // database.
        return Room.databaseBuilder(
            context,
            AppDatabase::class.java,
            "AppDatabase.db"
        )
            .addMigrations(
                AppDatabase.MIGRATION_1_2,
                AppDatabase.MIGRATION_2_3,
                AppDatabase.MIGRATION_3_4,
                AppDatabase.MIGRATION_4_5,
                AppDatabase.MIGRATION_5_6,
                AppDatabase.MIGRATION_6_7,
                AppDatabase.MIGRATION_7_8,
                AppDatabase.MIGRATION_8_9,
                AppDatabase.MIGRATION_9_10,
                AppDatabase.MIGRATION_10_11,
                AppDatabase.MIGRATION_11_12,
                AppDatabase.MIGRATION_12_13,
                AppDatabase.MIGRATION_13_14,
                AppDatabase.MIGRATION_14_15,
                AppDatabase.MIGRATION_15_16,
                AppDatabase.MIGRATION_16_17
            )
            .createFromFile(context.getDatabasePath("AppDatabase.db"))
            .build()
    }

    /**
     * Each DAO provider returns the accessor from the shared AppDatabase. Requesting any DAO
     * therefore runs provideAppDatabase first if it has not run yet, including its possible seed
     * restore.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideVehicleDao(appDatabase: AppDatabase): VehicleDao {
        return appDatabase.vehicleDao()
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideUpcomingBookingDao(appDatabase: AppDatabase): UpcomingBookingDao {
        return appDatabase.upcomingBookingDao()
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideBookingTypeDao(appDatabase: AppDatabase): BookingTypeDao {
        return appDatabase.bookingTypeDao()
    }

    @Provides
    @Singleton
    @JvmStatic
    fun providePodDao(appDatabase: AppDatabase): PodDao {
        return appDatabase.podDao()
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideInsuranceDao(appDatabase: AppDatabase): InsuranceDao {
        return appDatabase.insuranceDao()
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideVehicleTypeDao(appDatabase: AppDatabase): VehicleTypeDao {
        return appDatabase.vehicleTypeDao()
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideVehicleFeatureDao(appDatabase: AppDatabase): VehicleFeatureDao {
        return appDatabase.vehicleFeatureDao()
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideLocationDao(appDatabase: AppDatabase): LocationDao {
        return appDatabase.locationDao()
    }

    @Provides
    @Singleton
    @JvmStatic
    fun providePlanDao(appDatabase: AppDatabase): PlanDao {
        return appDatabase.planDao()
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideMemberDao(appDatabase: AppDatabase): MemberDao {
        return appDatabase.memberDao()
    }

    @Provides
    @Singleton
    @JvmStatic
    fun providePushNotificationDao(appDatabase: AppDatabase): PushNotificationDao {
        return appDatabase.pushNotificationDao()
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideProfileDao(appDatabase: AppDatabase): ProfileDao {
        return appDatabase.profileDao()
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideInvoiceDao(appDatabase: AppDatabase): InvoiceDao {
        return appDatabase.invoiceDao()
    }
}
