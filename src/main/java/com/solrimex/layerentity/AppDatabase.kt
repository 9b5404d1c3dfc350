/*
 * Defines the app's Room database: the entity tables it holds, the type converter it uses and a
 * chain of Migration objects that carry an existing on-device schema forward one version at a time
 * up to VERSION. Room matches each Migration by its start and end versions, so a database at
 * version 9 reaches 17 by running the 9→10 step, then 10→11, and so on to 16→17. Each step sees
 * the schema the previous step left behind. The abstract DAO accessors at the end have no body
 * here; Room generates the subclass that implements them.
 */
package com.solrimex.layerentity

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.solrimex.layerentity.data.BookingType
import com.solrimex.layerentity.data.Insurance
import com.solrimex.layerentity.data.Location
import com.solrimex.layerentity.data.Member
import com.solrimex.layerentity.data.Plan
import com.solrimex.layerentity.data.Pod
import com.solrimex.layerentity.data.PushNotification
import com.solrimex.layerentity.data.UpcomingBooking
import com.solrimex.layerentity.data.Vehicle
import com.solrimex.layerentity.data.VehicleFeature
import com.solrimex.layerentity.data.VehicleType
import com.solrimex.layerentity.data.account.user.Invoice
import com.solrimex.layerentity.data.account.user.Profile

/**
 * AppDatabase is the Room database of the app, extending the RoomDatabase class.
 * Entities include: Plan, Member, Pod, Location, BookingType, Insurance, VehicleType, VehicleFeature,
 * Vehicle, PushNotification, Profile, Invoice, UpcomingBooking
 */
@Database(
    entities = [
        Vehicle::class, VehicleFeature::class, VehicleType::class, Pod::class,
        BookingType::class, Insurance::class, Plan::class, Location::class, Member::class, PushNotification::class,
        Profile::class, Invoice::class, UpcomingBooking::class
    ],
    version = AppDatabase.VERSION,
    exportSchema = true
)
/**
 * Registers DataTypeConverter for every entity and DAO of this database, so entity fields whose
 * types SQLite cannot store directly are turned into column values by that class's converter
 * methods.
 */
@TypeConverters(
    DataTypeConverter::class
)
/**
 * Abstract because Room generates the concrete subclass. Callers get an instance from Room's
 * database builder and never construct this class themselves.
 */
abstract class AppDatabase : RoomDatabase() {
    companion object {
        /**
         * Room compares this number with the version stored in the database file. If the file is
         * older, Room runs the matching migrations below in order. A new schema change needs both
         * a higher value here and a Migration from the previous value, or Room cannot find an
         * upgrade path. With exportSchema = true, Room also exports a schema description for each
         * version.
         */
        const val VERSION = 17
        /**
         * The base name and the ".db" suffix are kept as separate constants, and nothing in this
         * file joins them.
         */
        const val DATABASE_NAME = "AppDatabase"
        const val POST_FIX = ".db"

        /**
         * SQLite's ADD COLUMN appends a nullable column, so every VehicleType row present at
         * version 1 gets NULL in isAvailableOnThisPlan. A NOT NULL column could not be added this
         * way without a DEFAULT.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE VehicleType ADD COLUMN isAvailableOnThisPlan INTEGER")
            }
        }

        // Rebuilds the existing tables with the new column layout and copies their rows over
        val MIGRATION_2_3 = object : Migration(2, 3) {
            // SQLite's ALTER TABLE cannot change a column's type or constraints, so each table is
            // rebuilt in four statements: create a _new table, copy rows with INSERT…SELECT, drop
            // the old table and rename the new one to the old name. The copy must run before the
            // drop, or the rows are lost. Android's SQLiteOpenHelper runs upgrades inside a
            // transaction, so an exception in any statement rolls back the whole 2→3 step.
            override fun migrate(database: SupportSQLiteDatabase) {

                // Only id is NOT NULL and the primary key; every other column accepts NULL. After
                // migrating, Room checks these tables against the entity definitions, so a column
                // name, type or nullability that differs from the Pod entity makes opening the
                // database throw.
                database.execSQL(
                    "CREATE TABLE `pod_new` (`id` INTEGER NOT NULL, " +
                            "`name` TEXT, " +
                            "`description` TEXT, " +
                            "`type` TEXT, " +
                            "`outBayDescription` TEXT, " +
                            "`openingHours` TEXT, " +
                            "`openingHoursDetails` TEXT, " +
                            "`lat` REAL, " +
                            "`lon` REAL, " +
                            "`bookingTypeId` INTEGER, " +
                            "`resolution` TEXT, " +
                            "`deleted` INTEGER, " +
                            "`discount` INTEGER, " +
                            "`discountDetails` TEXT, " +
                            "`extraCharges` INTEGER, " +
                            "`extraChargesDetails` TEXT, " +
                            "`timeZone` TEXT, " +
                            "PRIMARY KEY(`id`))"
                )

                // The INSERT and SELECT column lists are matched by position, so both lists must
                // keep the same order. timeZone exists in pod_new but is not in either list, so
                // every copied Pod row has NULL in timeZone after this step.
                database.execSQL(
                    "INSERT INTO pod_new (`id`, `name`, `description`, `type`, " +
                            "`outBayDescription`, `openingHours`, `openingHoursDetails`, " +
                            "`lat`, `lon`, `bookingTypeId`, `resolution`, `deleted`, " +
                            "`discount`, `discountDetails`, `extraCharges`, `extraChargesDetails`) " +
                            "SELECT `id`, `name`, `description`, `type`, " +
                            "`outBayDescription`, `openingHours`, `openingHoursDetails`, " +
                            "`lat`, `lon`, `bookingTypeId`, `resolution`, `deleted`, " +
                            "`discount`, `discountDetails`, `extraCharges`, `extraChargesDetails` " +
                            "FROM Pod"
                )
                // Dropping Pod frees its name, and the rename then gives pod_new the table name
                // that the Pod entity expects.
                database.execSQL("DROP TABLE Pod")
                database.execSQL("ALTER TABLE pod_new RENAME TO Pod")

                // Vehicle is rebuilt with id as a NOT NULL primary key. featureIds is a single
                // TEXT column, so any list it holds is stored as text in one column.
                database.execSQL(
                    "CREATE TABLE `vehicle_new` (`id` INTEGER NOT NULL, " +
                            "`name` TEXT, " +
                            "`numberPlate` TEXT, " +
                            "`model` TEXT, " +
                            "`description` TEXT, " +
                            "`colour` TEXT, " +
                            "`fuelType` TEXT, " +
                            "`capacity` TEXT, " +
                            "`additionalInfo` TEXT, " +
                            "`podId` INTEGER, " +
                            "`typeId` INTEGER, " +
                            "`featureIds` TEXT, " +
                            "`bookingType` INTEGER, " +
                            "`image` TEXT, " +
                            "`deleted` INTEGER, " +
                            "`available` INTEGER, " +
                            "PRIMARY KEY(`id`))"
                )
                // All 16 columns of vehicle_new appear in both lists in the same order, so every
                // Vehicle row is copied with all of its values.
                database.execSQL(
                    "INSERT INTO vehicle_new (`id`, `name`, `numberPlate`, `model`, " +
                            "`description`, `colour`, `fuelType`, `capacity`, " +
                            "`additionalInfo`, `podId`, `typeId`, `featureIds`, " +
                            "`bookingType`, `image`, `deleted`, `available`) " +
                            "SELECT `id`, `name`, `numberPlate`, `model`, " +
                            "`description`, `colour`, `fuelType`, `capacity`, " +
                            "`additionalInfo`, `podId`, `typeId`, `featureIds`, " +
                            "`bookingType`, `image`, `deleted`, `available` " +
                            "FROM Vehicle"
                )
                // The drop and rename follow the copy for the same reason as for Pod: the old
                // table must still exist while INSERT…SELECT reads from it.
                database.execSQL("DROP TABLE Vehicle")
                database.execSQL("ALTER TABLE vehicle_new RENAME TO Vehicle")

                // VehicleBooking is not among the current entities. It is still rebuilt here
                // because it exists at version 3, later steps add columns to it, and
                // MIGRATION_15_16 finally drops it.
                database.execSQL(
                    "CREATE TABLE `vehicle_booking_new` (`id` INTEGER NOT NULL, " +
                            "`costLater` TEXT, " +
                            "`costLaterText` TEXT, " +
                            "`costNow` REAL, " +
                            "`costNowText` TEXT, " +
                            "`costRefunded` REAL, " +
                            "`costRefundedText` TEXT, " +
                            "`costPerMinutes` REAL, " +
                            "`capHourly` REAL, " +
                            "`capDaily` REAL, " +
                            "`kmCharge` REAL, " +
                            "`freeKmsDaily` INTEGER, " +
                            "`freeKmsTotal` INTEGER, " +
                            "`driverId` INTEGER, " +
                            "`description` TEXT, " +
                            "`startTime` INTEGER, " +
                            "`endTime` INTEGER, " +
                            "`estimatedCost` REAL, " +
                            "`fuelPin` TEXT, " +
                            "`incidentSummary` TEXT, " +
                            "`optimalPlan` INTEGER, " +
                            "`promocodeIdentifier` TEXT, " +
                            "`promocodeMessage` TEXT, " +
                            "`modifiableTimes` TEXT, " +
                            "`costBreakdown` TEXT, " +
                            "`paymentTypeNumber` INTEGER, " +
                            "`podId` INTEGER, " +
                            "`promocodeApplied` INTEGER, " +
                            "`state` INTEGER, " +
                            "`bookingTime` INTEGER, " +
                            "`bookingTypeId` INTEGER, " +
                            "`vehicleId` INTEGER, " +
                            "PRIMARY KEY(`id`))"
                )
                // Every one of the new table's columns is named on both sides in the same order. A
                // column later added to vehicle_booking_new but left out of these lists would be
                // NULL for migrated rows.
                database.execSQL(
                    "INSERT INTO vehicle_booking_new (`id`, `costLater`, `costLaterText`, " +
                            "`costNow`, `costNowText`, `costRefunded`, `costRefundedText`, " +
                            "`costPerMinutes`, `capHourly`, `capDaily`, `kmCharge`, " +
                            "`freeKmsDaily`, `freeKmsTotal`, `driverId`, `description`, " +
                            "`startTime`, `endTime`, `estimatedCost`, `fuelPin`, " +
                            "`incidentSummary`, `optimalPlan`, `promocodeIdentifier`, " +
                            "`promocodeMessage`, `modifiableTimes`, `costBreakdown`, " +
                            "`paymentTypeNumber`, `podId`, `promocodeApplied`, `state`, " +
                            "`bookingTime`, `bookingTypeId`, `vehicleId`) " +
                            "SELECT `id`, `costLater`, `costLaterText`, " +
                            "`costNow`, `costNowText`, `costRefunded`, `costRefundedText`, " +
                            "`costPerMinutes`, `capHourly`, `capDaily`, `kmCharge`, " +
                            "`freeKmsDaily`, `freeKmsTotal`, `driverId`, `description`, " +
                            "`startTime`, `endTime`, `estimatedCost`, `fuelPin`, " +
                            "`incidentSummary`, `optimalPlan`, `promocodeIdentifier`, " +
                            "`promocodeMessage`, `modifiableTimes`, `costBreakdown`, " +
                            "`paymentTypeNumber`, `podId`, `promocodeApplied`, `state`, " +
                            "`bookingTime`, `bookingTypeId`, `vehicleId` " +
                            "FROM VehicleBooking"
                )
                database.execSQL("DROP TABLE VehicleBooking")
                database.execSQL("ALTER TABLE vehicle_booking_new RENAME TO VehicleBooking")

                // BookingType keeps four columns, with id as a NOT NULL primary key.
                database.execSQL(
                    "CREATE TABLE `booking_type_new` (`id` INTEGER NOT NULL, " +
                            "`name` TEXT, " +
                            "`shortName` TEXT, " +
                            "`deleted` INTEGER, " +
                            "PRIMARY KEY(`id`))"
                )
                // A straight one-to-one copy of all four columns of BookingType.
                database.execSQL(
                    "INSERT INTO booking_type_new (`id`, `name`, " +
                            "`shortName`, `deleted`) " +
                            "SELECT `id`, `name`, `shortName`, `deleted` " +
                            "FROM BookingType"
                )
                database.execSQL("DROP TABLE BookingType")
                database.execSQL("ALTER TABLE booking_type_new RENAME TO BookingType")

                // excess is the only NOT NULL column besides id. If any existing Insurance row
                // holds NULL in excess, the copy below fails with a constraint error and the whole
                // migration rolls back.
                database.execSQL(
                    "CREATE TABLE `insurance_new` (`id` INTEGER NOT NULL, " +
                            "`description` TEXT, " +
                            "`hourlyCharge` REAL, " +
                            "`hourlyChargeMBM` REAL, " +
                            "`hourlyChargeP2P` REAL, " +
                            "`dailyCharge` REAL, " +
                            "`dailyChargeMBM` REAL, " +
                            "`dailyChargeP2P` REAL, " +
                            "`minimumCharge` REAL, " +
                            "`minimumChargeMBM` REAL, " +
                            "`minimumChargeP2P` REAL, " +
                            "`excess` REAL NOT NULL, " +
                            "`excessUnder21` REAL, " +
                            "`excessUnder25` REAL, " +
                            "`currentPlan` INTEGER, " +
                            "`deleted` INTEGER, " +
                            "PRIMARY KEY(`id`))"
                )
                // The MBM and P2P variants of each charge are copied unchanged, so the three
                // columns of each charge group keep the values they had at version 2.
                database.execSQL(
                    "INSERT INTO insurance_new (`id`, `description`, " +
                            "`hourlyCharge`, `hourlyChargeMBM`, `hourlyChargeP2P`, " +
                            "`dailyCharge`, `dailyChargeMBM`, `dailyChargeP2P`, " +
                            "`minimumCharge`, `minimumChargeMBM`, `minimumChargeP2P`, " +
                            "`excess`, `excessUnder21`, `excessUnder25`, " +
                            "`currentPlan`, `deleted`) " +
                            "SELECT `id`, `description`, " +
                            "`hourlyCharge`, `hourlyChargeMBM`, `hourlyChargeP2P`, " +
                            "`dailyCharge`, `dailyChargeMBM`, `dailyChargeP2P`, " +
                            "`minimumCharge`, `minimumChargeMBM`, `minimumChargeP2P`, " +
                            "`excess`, `excessUnder21`, `excessUnder25`, " +
                            "`currentPlan`, `deleted` " +
                            "FROM Insurance"
                )
                database.execSQL("DROP TABLE Insurance")
                database.execSQL("ALTER TABLE insurance_new RENAME TO Insurance")

                // isAvailableOnThisPlan only exists after MIGRATION_1_2. A database starting at
                // version 1 therefore has to run the 1→2 step before this SELECT can find that
                // column.
                database.execSQL(
                    "CREATE TABLE `vehicle_type_new` (`id` INTEGER NOT NULL, " +
                            "`name` TEXT, " +
                            "`dayRate` REAL, " +
                            "`hourRate` REAL, " +
                            "`isAvailableOnThisPlan` INTEGER, " +
                            "PRIMARY KEY(`id`))"
                )
                database.execSQL(
                    "INSERT INTO vehicle_type_new (`id`, `name`, `dayRate`, " +
                            "`hourRate`, `isAvailableOnThisPlan`) " +
                            "SELECT `id`, `name`, `dayRate`, " +
                            "`hourRate`, `isAvailableOnThisPlan` " +
                            "FROM VehicleType"
                )
                database.execSQL("DROP TABLE VehicleType")
                database.execSQL("ALTER TABLE vehicle_type_new RENAME TO VehicleType")

                // VehicleFeature keeps just id and name.
                database.execSQL(
                    "CREATE TABLE `vehicle_feature_new` (`id` INTEGER NOT NULL, " +
                            "`name` TEXT, " +
                            "PRIMARY KEY(`id`))"
                )
                // A plain copy of both VehicleFeature columns, keyed on id.
                database.execSQL(
                    "INSERT INTO vehicle_feature_new (`id`, `name`) " +
                            "SELECT `id`, `name` " +
                            "FROM VehicleFeature"
                )
                database.execSQL("DROP TABLE VehicleFeature")
                database.execSQL("ALTER TABLE vehicle_feature_new RENAME TO VehicleFeature")

                // Location is rebuilt with nullable coordinates and address.
                database.execSQL(
                    "CREATE TABLE `location_new` (`id` INTEGER NOT NULL, " +
                            "`name` TEXT, " +
                            "`lat` REAL, " +
                            "`lon` REAL, " +
                            "`address` TEXT, " +
                            "`deleted` INTEGER, " +
                            "PRIMARY KEY(`id`))"
                )
                // A one-to-one copy of all six Location columns.
                database.execSQL(
                    "INSERT INTO location_new (`id`, `name`, `lat`, " +
                            "`lon`, `address`, `deleted`) " +
                            "SELECT `id`, `name`, `lat`, " +
                            "`lon`, `address`, `deleted` " +
                            "FROM Location"
                )
                database.execSQL("DROP TABLE Location")
                database.execSQL("ALTER TABLE location_new RENAME TO Location")

                // Plan is written in backquotes in this step because PLAN is an SQLite keyword, as
                // in EXPLAIN QUERY PLAN. Left unquoted, it could be parsed as that keyword rather
                // than as a table name.
                database.execSQL(
                    "CREATE TABLE `plan_new` (`id` INTEGER NOT NULL, " +
                            "`name` TEXT, " +
                            "`applicationFee` REAL, " +
                            "`deposit` REAL, " +
                            "`monthlyFee` REAL, " +
                            "`membershipMonths` INTEGER, " +
                            "`hourRate` REAL, " +
                            "`dayRate` REAL, " +
                            "`kmRate` REAL, " +
                            "`kmDayRate` REAL, " +
                            "`dayFreeKm` REAL, " +
                            "`deleted` INTEGER, " +
                            "`isOptimal` INTEGER, " +
                            "`currentPlan` INTEGER, " +
                            "PRIMARY KEY(`id`))"
                )
                // Every column of plan_new is filled from the old Plan table in the same order.
                database.execSQL(
                    "INSERT INTO plan_new (`id`, `name`, `applicationFee`, `deposit`, " +
                            "`monthlyFee`, `membershipMonths`, `hourRate`, `dayRate`, " +
                            "`kmRate`, `kmDayRate`, `dayFreeKm`, `deleted`, " +
                            "`isOptimal`, `currentPlan`) " +
                            "SELECT `id`, `name`, `applicationFee`, `deposit`, " +
                            "`monthlyFee`, `membershipMonths`, `hourRate`, `dayRate`, " +
                            "`kmRate`, `kmDayRate`, `dayFreeKm`, `deleted`, " +
                            "`isOptimal`, `currentPlan` " +
                            "FROM `Plan`"
                )
                // The backquoted name drops the old table, and the rename restores the exact name
                // `Plan`.
                database.execSQL("DROP TABLE `Plan`")
                database.execSQL("ALTER TABLE plan_new RENAME TO `Plan`")

                // Member is created empty here, with no copy step, and is keyed by the TEXT column
                // memberId. Because this is a plain CREATE TABLE without IF NOT EXISTS, the step
                // throws if a Member table already exists at version 2.
                database.execSQL("CREATE TABLE `Member` (`memberId` TEXT NOT NULL, `username` TEXT, `firstName` TEXT, `lastName` TEXT, `email` TEXT, `accountName` TEXT, `planId` INTEGER, `insuranceId` INTEGER, `accountId` TEXT, `paymentTypeNumber` TEXT, `membershipStartDate` INTEGER, `membershipEndDate` INTEGER, `accountHolder` INTEGER, `smsConfirm` INTEGER, `makeTripCommentsMandatory` INTEGER, `preferredNotificationChannel` TEXT, `planName` TEXT, `planTypeId` INTEGER, `planTypeName` TEXT, PRIMARY KEY(`memberId`))")

                // The composite primary key lets each pair of vehicleId and vehicleFeatureId
                // appear only once. This table is dropped again in MIGRATION_3_4.
                database.execSQL("CREATE TABLE `VehicleVehicleFeatureJoin` (`vehicleId` INTEGER NOT NULL, `vehicleFeatureId` TEXT NOT NULL, PRIMARY KEY(`vehicleId`, `vehicleFeatureId`), FOREIGN KEY(`vehicleId`) REFERENCES `Vehicle`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`vehicleFeatureId`) REFERENCES `VehicleFeature`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
            }
        }

        /**
         * The 3→4 step adds the push notification table and removes the vehicle–feature join table
         * created in the previous step.
         */
        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Notifications are keyed by the TEXT column messageId, so saving a second row
                // with the same messageId conflicts with the existing one. isRead and
                // silentNotification are nullable INTEGER columns.
                database.execSQL("CREATE TABLE `PushNotification` (`messageId` TEXT NOT NULL, `title` TEXT, `subTitle` TEXT, `body` TEXT, `attachmentURL` TEXT, `bookingId` TEXT, `vehicleId` TEXT, `mediaType` TEXT, `silentNotification` INTEGER, `dataJson` TEXT, `isRead` INTEGER, `modifiedDate` INTEGER, PRIMARY KEY(`messageId`))")
                // VehicleVehicleFeatureJoin is not among the current entities, so it has to be
                // dropped here for the schema to match what Room expects at version 4.
                database.execSQL("DROP TABLE `VehicleVehicleFeatureJoin`")
            }
        }

        /**
         * Adds a nullable podPartner column; existing Pod rows get NULL in it.
         */
        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE Pod ADD COLUMN podPartner TEXT")
            }
        }

        /**
         * Adds locationChargeTextLink to Pod; existing rows get NULL in it.
         */
        val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE Pod ADD COLUMN locationChargeTextLink TEXT")
            }
        }

        /**
         * Four nullable columns go onto Insurance and one onto VehicleBooking, all in a single
         * version step, so they appear together.
         */
        val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE Insurance ADD COLUMN liabilityAmount REAL")
                database.execSQL("ALTER TABLE Insurance ADD COLUMN excessType TEXT")
                database.execSQL("ALTER TABLE Insurance ADD COLUMN premiumAccessDesc TEXT")
                database.execSQL("ALTER TABLE Insurance ADD COLUMN standardAccessDesc TEXT")

                // VehicleBooking gains insurancePlan; rows that existed before this step hold NULL
                // in it.
                database.execSQL("ALTER TABLE VehicleBooking ADD COLUMN insurancePlan INTEGER")
            }
        }

        /**
         * Adds excessForBooking to VehicleBooking as a nullable REAL column.
         */
        val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE VehicleBooking ADD COLUMN excessForBooking REAL")
            }
        }

        /**
         * Alters Member and Plan and creates the Profile and Invoice tables, all within one
         * version step.
         */
        val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE Member ADD COLUMN memberMobile TEXT")
                // 'Plan' is written here in single quotes, where the earlier step used backquotes;
                // SQLite accepts a single-quoted name in this position as the table identifier.
                database.execSQL("ALTER TABLE 'Plan' ADD COLUMN recurringFee REAL")
                database.execSQL("ALTER TABLE 'Plan' ADD COLUMN chargingInterval INTEGER")
                database.execSQL("ALTER TABLE 'Plan' ADD COLUMN noDrivers INTEGER")
                // Profile is keyed by a NOT NULL INTEGER id. Its sections, such as accountInfo and
                // paymentDetails, are each stored in a single TEXT column.
                database.execSQL(
                    "CREATE TABLE `Profile` " +
                            "(`id` INTEGER NOT NULL, " +
                            "`accountInfo` TEXT, " +
                            "`contactInfo` TEXT, " +
                            "`membershipPlan` TEXT, " +
                            "`paymentUpdateLink` TEXT, " +
                            "`paymentDetails` TEXT, " +
                            "`manageDrivers` TEXT, " +
                            "`fuelReimbursement` TEXT, " +
                            "PRIMARY KEY(`id`))"
                )
                // Invoice stores dueDate and invoiceYearMonth as TEXT, and isPaid and
                // payAccountEnabled as nullable INTEGER columns.
                database.execSQL(
                    "CREATE TABLE `Invoice` " +
                            "(`id` INTEGER NOT NULL, " +
                            "`dueDate` TEXT, " +
                            "`invoiceYearMonth` TEXT, " +
                            "`link` TEXT, " +
                            "`totalDue` REAL, " +
                            "`isPaid` INTEGER, " +
                            "`payAccountEnabled` INTEGER, " +
                            "PRIMARY KEY(`id`))"
                )
            }

        }

        /**
         * Adds abTests to Member as a TEXT column; it is NULL for members stored before this step.
         */
        val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE Member ADD COLUMN abTests TEXT")
            }

        }

        /**
         * Adds dataLink to PushNotification; notifications saved before this step have NULL in it.
         */
        val MIGRATION_10_11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE PushNotification ADD COLUMN dataLink TEXT")
            }
        }

        /**
         * Adds two Profile columns and one Member column. All three are nullable, so existing rows
         * need no backfill.
         */
        val MIGRATION_11_12 = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE Profile ADD COLUMN isDowngradeAvailable INTEGER")
                database.execSQL("ALTER TABLE Profile ADD COLUMN scheduledExitAction TEXT")
                database.execSQL("ALTER TABLE Member ADD COLUMN allowedDriversInPlan INTEGER")
            }
        }

        /**
         * Adds three nullable columns to VehicleBooking: prePay, costDetails and deletionReason.
         */
        val MIGRATION_12_13 = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE VehicleBooking ADD COLUMN prePay INTEGER")
                database.execSQL("ALTER TABLE VehicleBooking ADD COLUMN costDetails TEXT")
                database.execSQL("ALTER TABLE VehicleBooking ADD COLUMN deletionReason TEXT")
            }
        }

        /**
         * Adds vehicleAvailability to VehicleBooking as a nullable INTEGER column.
         */
        val MIGRATION_13_14 = object : Migration(13, 14) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE VehicleBooking ADD COLUMN vehicleAvailability INTEGER")
            }
        }

        /**
         * Adds podType to VehicleBooking. It is the last column the table gains before
         * MIGRATION_15_16 drops it.
         */
        val MIGRATION_14_15 = object : Migration(14, 15) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE VehicleBooking ADD COLUMN podType TEXT")
            }
        }

        /**
         * The 15→16 step replaces VehicleBooking with UpcomingBooking instead of converting it.
         */
        val MIGRATION_15_16 = object : Migration(15, 16) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Dropping VehicleBooking discards every stored booking, and none of its rows are
                // copied into UpcomingBooking. The new table therefore starts empty after this
                // step.
                database.execSQL("DROP TABLE VehicleBooking")
                // UpcomingBooking holds startTime and endTime as TEXT, whereas VehicleBooking held
                // them as INTEGER. Any code reading these columns must expect text values.
                database.execSQL("CREATE TABLE `UpcomingBooking` " +
                        "(`id` INTEGER NOT NULL, " +
                        "`startTime` TEXT, " +
                        "`endTime` TEXT, " +
                        "`vehicleName` TEXT, " +
                        "`podName` TEXT, " +
                        "`podTimeZone` TEXT, " +
                        "PRIMARY KEY(`id`))")
            }
        }

        /**
         * This is the last step, ending at 17, the value of VERSION. A later schema change needs a
         * Migration(17, 18) together with a bump of VERSION.
         */
        val MIGRATION_16_17 = object : Migration(16, 17) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE PushNotification ADD COLUMN pushNotificationType TEXT")
            }
        }
    }

    /**
     * Each accessor returns the DAO for one of the entities above, and Room's generated subclass
     * supplies the implementation. Some DAO types are written with their full package name because
     * they are not imported in this file.
     */
    abstract fun vehicleDao(): com.solrimex.layerentity.dao.VehicleDao
    abstract fun vehicleFeatureDao(): com.solrimex.layerentity.dao.VehicleFeatureDao
    abstract fun vehicleTypeDao(): com.solrimex.layerentity.dao.VehicleTypeDao
    abstract fun podDao(): com.solrimex.layerentity.dao.PodDao
    abstract fun bookingTypeDao(): com.solrimex.layerentity.dao.BookingTypeDao
    abstract fun insuranceDao(): com.solrimex.layerentity.dao.InsuranceDao
    abstract fun planDao(): com.solrimex.layerentity.dao.PlanDao
    abstract fun locationDao(): com.solrimex.layerentity.dao.LocationDao
    abstract fun memberDao(): com.solrimex.layerentity.dao.MemberDao
    abstract fun pushNotificationDao(): com.solrimex.layerentity.dao.PushNotificationDao
    abstract fun profileDao(): com.solrimex.layerentity.dao.ProfileDao
    abstract fun invoiceDao(): com.solrimex.layerentity.dao.InvoiceDao
    abstract fun upcomingBookingDao(): com.solrimex.layerentity.dao.UpcomingBookingDao
}
