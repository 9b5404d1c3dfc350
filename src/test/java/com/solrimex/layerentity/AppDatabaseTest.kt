/*
 * Checks that AppDatabase, opened with the full migration chain and the file-copy builder option,
 * stores entities and returns them equal. Each test opens its own instance with
 * openAsDatabaseModule before any DAO call. close shuts that instance after every test, so each
 * test must assign db first.
 */
package com.solrimex.layerentity

import android.content.Context
import androidx.room.Room
import com.solrimex.layerentity.data.Member
import com.solrimex.layerentity.data.Plan
import com.solrimex.layerentity.data.Pod
import com.solrimex.layerentity.data.TimeZone
import com.solrimex.layerentity.data.UpcomingBooking
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var db: AppDatabase

    // Opened as layerdagger's DatabaseModule opens it, after the seed restore has put the file in place.
    private fun openAsDatabaseModule(): AppDatabase {
        // An empty file is created first, with its folders, at the path Room resolves for this
        // name. This way the file that createFromFile names exists when Room opens the database.
        context.getDatabasePath("AppDatabase.db").apply { parentFile?.mkdirs() }.createNewFile()
        // Every step from version 1 to 17 is registered, because Room throws when it finds no path
        // from a file's version to the current one.
        return Room.databaseBuilder(context, AppDatabase::class.java, "AppDatabase.db")
            .addMigrations(
                AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3, AppDatabase.MIGRATION_3_4,
                AppDatabase.MIGRATION_4_5, AppDatabase.MIGRATION_5_6, AppDatabase.MIGRATION_6_7,
                AppDatabase.MIGRATION_7_8, AppDatabase.MIGRATION_8_9, AppDatabase.MIGRATION_9_10,
                AppDatabase.MIGRATION_10_11, AppDatabase.MIGRATION_11_12, AppDatabase.MIGRATION_12_13,
                AppDatabase.MIGRATION_13_14, AppDatabase.MIGRATION_14_15, AppDatabase.MIGRATION_15_16,
                AppDatabase.MIGRATION_16_17
            )
            .createFromFile(context.getDatabasePath("AppDatabase.db"))
            .build()
    }

    @After
    fun close() = db.close()

    @Test
    fun storesAndReadsBackMemberAndPlan() = runBlocking {
        db = openAsDatabaseModule()
        // Date and a list of strings need Room type conversion, so reading this member back equal
        // checks those conversions as well as the plain fields.
        val member = Member(memberId = "M-7", firstName = "Ada", planId = 3, smsConfirm = true,
            membershipStartDate = Date(1_700_000_000_000), abTests = listOf("floating_bay_report"))
        val plan = Plan(id = 3, name = "Casual", hourRate = 11.0, isOptimal = true)

        db.memberDao().updateMembers(listOf(member))
        db.planDao().updatePlans(listOf(plan))

        assertEquals(member, db.memberDao().getMember())
        assertEquals(plan, db.planDao().getPlanById(3))
    }

    // A pod whose JSON carries "timeZone": null is stored and can be read back.
    @Test
    fun podWithoutTimeZoneReadsBack() = runBlocking {
        db = openAsDatabaseModule()
        db.podDao().insertAll(listOf(Pod(id = 8, name = "Wattle Lane Carpark", timeZone = null)))

        // A null timeZone is read back as a default TimeZone(), not as null.
        assertEquals(TimeZone(), db.podDao().podById(8)?.timeZone)
    }

    @Test
    fun upcomingBookingReadsBackById() = runBlocking {
        db = openAsDatabaseModule()
        val booking = UpcomingBooking(id = 6010, vehicleName = "Pebble", podName = "Wattle Lane Carpark")
        db.upcomingBookingDao().insertBooking(booking)

        assertEquals(booking, db.upcomingBookingDao().getLocalUpcomingBookingById(6010))
    }
}
