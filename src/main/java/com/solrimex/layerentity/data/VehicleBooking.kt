/*
 * Holds one booking as a mutable data class: Moshi fills it from JSON through the @Json names, and
 * Android moves it between components as a Parcelable. writeToParcel and the protected Parcel
 * constructor share one fixed field order. Each nullable number, boolean or nested object is
 * preceded by an int flag, so the reader knows whether a value follows. Fields that JSON does not
 * supply keep sentinel defaults such as -1, empty strings or null. NULL is the all-default
 * instance that isExisting compares against. Builder clones a starting booking and then changes it
 * through chained setters, each of which returns the same builder.
 */
package com.solrimex.layerentity.data

import android.os.Parcel
import android.os.Parcelable
import com.solrimex.layerentity.DefaultValues
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.ArrayList
import java.util.Date
import kotlinx.parcelize.parcelableCreator

/*
********************************************************************************
 * GoGet member booking entity class
 *
 * Builder:
 * * bookingTime
 * * bookingTypeId
 * * vehicleId
 * * vehicleName
 *
 * Example:
<code>
<pre>
       VehicleBooking booking = VehicleBooking.Builder()
                                        .bookingTime(new Date())
                                        .bookingTypeId(1)
                                        .vehicleId(21)
                                        .vehicleName("Proton Gen-2")
                                        .build();
</pre>
</code>
 *
 * Errors: VehicleBooking.NULL
 */
@JsonClass(generateAdapter = true)
data class VehicleBooking(@Json(name = "bookingId") var id: Int = -1,
                          @Json(name = "deletionReason") var deletionReason: String? = "",
                          @Json(name = "costLater") var costLater: String? = "",
                          @Json(name = "costLaterText") var costLaterText: String? = "",
                          @Json(name = "costNow") var costNow: Double? = -1.0,
                          @Json(name = "costNowText") var costNowText: String? = "",
                          @Json(name = "costRefunded") var costRefunded: Double? = -1.0,
                          @Json(name = "costRefundedText") var costRefundedText: String? = "",
                          @Json(name = "costPerMinutes") var costPerMinutes: Double? = -1.0,
                          @Json(name = "capHourly") var capHourly: Double? = -1.0,
                          @Json(name = "capDaily") var capDaily: Double? = -1.0,
                          @Json(name = "kmCharge") var kmCharge: Double? = -1.0,
                          @Json(name = "freeKmsDaily") var freeKmsDaily: Int? = 0,
                          @Json(name = "freeKmsTotal") var freeKmsTotal: Int? = 0,
                          @Json(name = "driverId") var driverId: Int? = -1,
                          @Json(name = "description") var description: String? = "",
                          @Json(name = "startTime") var startTime: String? = null,
                          @Json(name = "endTime") var endTime: String? = null,
                          @Json(name = "bookingFinishedAt") var bookingFinishedAt: Date? = null,
                          @Json(name = "estimatedCost") var estimatedCost: Double? = -1.0,
                          @Json(name = "fuelPin") var fuelPin: String? = "",
                          @Json(name = "incidentSummary") var incidentSummary: String? = "",
                          @Json(name = "optimalPlan") var optimalPlan: Boolean? = false,
                          @Json(name = "promocodeIdentifier") var promocodeIdentifier: String? = "",
                          @Json(name = "promocodeMessage") var promocodeMessage: String? = "",
                          @Json(name = "modifiableTimes") var modifiableTimes: BookingModifiableTimes? = null,
                          @Json(name = "costBreakdown") var costBreakdown: List<BookingCostBreakdownCharge>? = null,
                          @Json(name = "excessForBooking") var excessForBooking: Double? = -1.0, // excess fee associated with this booking
                          @Json(name = "paymentTypeNumber") var paymentTypeNumber: Int? = -1,
                          @Json(name = "podId") var podId: Int? = -1,
                          @Json(name = "podType") var podType: String? = "",
                          @Json(name = "podTimeZone") var podTimeZone: String? = "",
                          @Json(name = "promocodeApplied") var promocodeApplied: Boolean? = false,
                          @Json(name = "state") var state: Int? = -1,
                          @Json(name = "bookingTime") var bookingTime: Date? = DefaultValues.DATE,
                          @Json(name = "bookingType") var bookingTypeId: Int? = -1,
                          @Json(name = "vehicleId") var vehicleId: Int? = -1,
                          @Json(name = "vehicleName") var vehicleName: String? = "",
                          @Json(name = "insurancePlan") var insurancePlan: Int? = -1,
                          @Json(name = "prePay") var prePay: Boolean? = false,
                          @Json(name = "costDetails") var costDetails: CostDetails? = null,
                          @Json(name = "rates") var rates: Rates? = null,
                          @Json(name = "duration") var duration: Duration? = null,
                          @Json(name = "vehicleAvailability") var vehicleAvailability: Int? = null,
                          @Json(name = "bookingOrigin") var bookingOrigin: String? = BookingOrigin.ORIGIN_NORMAL_BOOKING.value, // defaults to ORIGIN_NORMAL_BOOKING
                          @Transient var bookingType: BookingType? = null,
                          @Transient var vehicle: Vehicle? = null,
                          @Transient var driver: Member? = null,
                          @Transient var pod: Pod? = null,
                          @Json(name = "vehicleLocation") var vehicleLocation: VehicleLocation? = null, // vehicle location information
                          @Json(name = "previousBooking") var previousBooking: VehicleBooking? = null /* Can be null */) : Parcelable, Cloneable {

    // Shared constants and the Parcelable creator live here, so Java callers and the Android
    // framework can reach them without an instance.
    companion object {
        /**
         * Shared all-default booking whose id is -1. isExisting compares against this id, so a
         * booking whose id was never set, or was set through Builder.id(null), counts as not
         * existing.
         */
        val NULL: VehicleBooking = VehicleBooking()

        const val CANCELLATION_BY_MEMBER = "CANCELLATION_BY_MEMBER"
        const val CANCELLATION_BY_ADMIN = "CANCELLATION_BY_ADMIN"

        @JvmField
        val CREATOR: Parcelable.Creator<VehicleBooking> = object : Parcelable.Creator<VehicleBooking> {
            // Returns an array of the requested length filled with nulls, as Parcelable.Creator
            // requires for typed arrays.
            override fun newArray(size: Int): Array<VehicleBooking?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): VehicleBooking {
                return VehicleBooking(parcel)
            }

        }

    }

    // Rebuilds a booking by reading values in exactly the order writeToParcel wrote them. Parcel
    // stores no field names, so one missed or extra read shifts every later value. Any change here
    // must be mirrored there. Delegating to this() first gives every field its default before it
    // is overwritten.
    protected constructor(parcel: Parcel) : this() {
        // id is a non-nullable Int, so it is written without a presence flag and read back
        // directly.
        id = parcel.readInt()
        // readString returns null when null was written, so nullable strings need no separate
        // presence flag.
        deletionReason = parcel.readString()
        costLater = parcel.readString()
        costLaterText = parcel.readString()
        // A presence int comes first: 0 means null and nothing follows; any other value means the
        // double comes next. For example, costNow = 12.5 is written as 1 then 12.5, and costNow =
        // null is written as 0 alone.
        if (parcel.readInt() == 0) {
            costNow = null
        } else {
            costNow = parcel.readDouble()
        }
        costNowText = parcel.readString()
        if (parcel.readInt() == 0) {
            costRefunded = null
        } else {
            costRefunded = parcel.readDouble()
        }
        costRefundedText = parcel.readString()
        if (parcel.readInt() == 0) {
            costPerMinutes = null
        } else {
            costPerMinutes = parcel.readDouble()
        }
        if (parcel.readInt() == 0) {
            capHourly = null
        } else {
            capHourly = parcel.readDouble()
        }
        if (parcel.readInt() == 0) {
            capDaily = null
        } else {
            capDaily = parcel.readDouble()
        }
        if (parcel.readInt() == 0) {
            kmCharge = null
        } else {
            kmCharge = parcel.readDouble()
        }
        // Nullable Ints follow the same flag-then-value pattern, using readInt for the value.
        if (parcel.readInt() == 0) {
            freeKmsDaily = null
        } else {
            freeKmsDaily = parcel.readInt()
        }
        if (parcel.readInt() == 0) {
            freeKmsTotal = null
        } else {
            freeKmsTotal = parcel.readInt()
        }
        if (parcel.readInt() == 0) {
            driverId = null
        } else {
            driverId = parcel.readInt()
        }
        description = parcel.readString()
        startTime = parcel.readString()
        endTime = parcel.readString()
        // Dates travel through Java serialization. A null written by writeSerializable reads back
        // as null, which is why the cast targets the nullable Date? type.
        bookingFinishedAt = parcel.readSerializable() as Date?
        if (parcel.readInt() == 0) {
            estimatedCost = null
        } else {
            estimatedCost = parcel.readDouble()
        }
        fuelPin = parcel.readString()
        incidentSummary = parcel.readString()
        // Booleans take two ints: the presence flag, then 1 for true or 0 for false. This lets
        // true, false and null all survive the round trip.
        if (parcel.readInt() == 0) {
            optimalPlan = null
        } else {
            optimalPlan = parcel.readInt() != 0
        }
        promocodeIdentifier = parcel.readString()
        promocodeMessage = parcel.readString()

        // A nested Parcelable follows its flag with its own fields, which its creator reads. That
        // creator must consume exactly what the nested writeToParcel produced, or the reads after
        // it go out of step.
        if (parcel.readInt() == 0) {
            modifiableTimes = null
        } else {
            modifiableTimes = BookingModifiableTimes.CREATOR.createFromParcel(parcel)
        }

        if (parcel.readInt() == 0) {
            costBreakdown = null
        } else {
            // The list is stored as a presence flag, then an element count, then each element in
            // order. An empty list writes flag 1 and size 0, so it comes back as an empty list
            // rather than null.
            val size = parcel.readInt()
            val list = ArrayList<BookingCostBreakdownCharge>(size)
            for (i in 0 until size) {
                list.add(BookingCostBreakdownCharge.CREATOR.createFromParcel(parcel))
            }
            costBreakdown = list
        }

        if (parcel.readInt() == 0) {
            excessForBooking = null
        } else {
            excessForBooking = parcel.readDouble()
        }
        if (parcel.readInt() == 0) {
            paymentTypeNumber = null
        } else {
            paymentTypeNumber = parcel.readInt()
        }
        if (parcel.readInt() == 0) {
            podId = null
        } else {
            podId = parcel.readInt()
        }
        podType = parcel.readString()
        podTimeZone = parcel.readString()
        if (parcel.readInt() == 0) {
            promocodeApplied = null
        } else {
            promocodeApplied = parcel.readInt() != 0
        }
        if (parcel.readInt() == 0) {
            state = null
        } else {
            state = parcel.readInt()
        }
        // bookingTime's default of DefaultValues.DATE is replaced by whatever was written,
        // including null.
        bookingTime = parcel.readSerializable() as Date?

        if (parcel.readInt() == 0) {
            bookingTypeId = null
        } else {
            bookingTypeId = parcel.readInt()
        }
        if (parcel.readInt() == 0) {
            vehicleId = null
        } else {
            vehicleId = parcel.readInt()
        }
        vehicleName = parcel.readString()

        if (parcel.readInt() == 0) {
            insurancePlan = null
        } else {
            insurancePlan = parcel.readInt()
        }
        // prePay uses the same two-int boolean layout as optimalPlan and promocodeApplied.
        if (parcel.readInt() == 0) {
            prePay = null
        } else {
            if (parcel.readInt() == 0) {
                prePay = false
            } else {
                prePay = true
            }
        }

        if (parcel.readInt() == 0) {
            costDetails = null
        } else {
            // parcelableCreator fetches the type's Parcelable.Creator at run time instead of
            // naming a CREATOR field. The same is done for Member and VehicleLocation below.
            costDetails = parcelableCreator<CostDetails>().createFromParcel(parcel)
        }

        if (parcel.readInt() == 0) {
            rates = null
        } else {
            rates = Rates.CREATOR.createFromParcel(parcel)
        }

        if (parcel.readInt() == 0) {
            duration = null
        } else {
            duration = Duration.CREATOR.createFromParcel(parcel)
        }

        if (parcel.readInt() == 0) {
            vehicleAvailability = null
        } else {
            vehicleAvailability = parcel.readInt()
        }
        bookingOrigin = parcel.readString()

        // bookingType, vehicle, driver and pod are @Transient, so JSON leaves them out, but they
        // are still carried through parcels here.
        if (parcel.readInt() == 0) {
            bookingType = null
        } else {
            bookingType = BookingType.CREATOR.createFromParcel(parcel)
        }

        if (parcel.readInt() == 0) {
            vehicle = null
        } else {
            vehicle = Vehicle.CREATOR.createFromParcel(parcel)
        }
        if (parcel.readInt() == 0) {
            driver = null
        } else {
            driver = parcelableCreator<Member>().createFromParcel(parcel)
        }
        if (parcel.readInt() == 0) {
            pod = null
        } else {
            pod = Pod.CREATOR.createFromParcel(parcel)
        }

        if (parcel.readInt() == 0) {
            vehicleLocation = null
        } else {
            vehicleLocation = parcelableCreator<VehicleLocation>().createFromParcel(parcel)
        }

        // previousBooking is itself a VehicleBooking, so this call reads the whole chain of
        // earlier bookings recursively until one was written with flag 0.
        if (parcel.readInt() == 0) {
            previousBooking = null
        } else {
            previousBooking = VehicleBooking.CREATOR.createFromParcel(parcel)
        }
    }

    // Makes Object.clone public. It returns a shallow copy: the copy has its own field slots but
    // shares nested objects such as costBreakdown, rates, vehicle or previousBooking with the
    // source. Because the class implements Cloneable, super.clone does not throw for it.
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    // Compares against NULL's id, which is -1. For example, a booking parsed with bookingId 42
    // returns true, while a default-constructed one returns false.
    fun isExisting(): Boolean {
        return id != NULL.id
    }

    // Asks modifiableTimes whether the booking can be extended at the current moment. A missing
    // modifiableTimes gives false rather than null because of the == true comparison.
    fun isExtendable(): Boolean {
        return modifiableTimes?.isExtendable(Date()) == true
    }

    // Only checks that a location object is present. Its coordinates may still be null, which
    // hasPC2ValidVehicleLocationCoordinates checks separately.
    fun hasPC2VehicleLocationInfo(): Boolean {
        //if there is location info present inside booking

        return vehicleLocation != null
    }

    // True only when the location exists and both lat and lon are non-null. A null vehicleLocation
    // makes the safe call yield null, so the result is false.
    fun hasPC2ValidVehicleLocationCoordinates(): Boolean {
        return vehicleLocation?.lat != null && vehicleLocation?.lon != null
    }

    // 0 means the parcel holds no special contents such as file descriptors.
    override fun describeContents(): Int = 0

    // Writes the fields in exactly the order the Parcel constructor reads them. The !! after each
    // null check is needed because these are mutable var properties, which Kotlin does not
    // smart-cast after the check.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(deletionReason)
        out.writeString(costLater)
        out.writeString(costLaterText)
        // Presence flag 0 marks null, with nothing after it. Flag 1 is followed by the double,
        // matching the reader's branch.
        if (costNow == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(costNow!!)
        }
        out.writeString(costNowText)
        if (costRefunded == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(costRefunded!!)
        }
        out.writeString(costRefundedText)
        if (costPerMinutes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(costPerMinutes!!)
        }
        if (capHourly == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(capHourly!!)
        }
        if (capDaily == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(capDaily!!)
        }
        if (kmCharge == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(kmCharge!!)
        }
        if (freeKmsDaily == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(freeKmsDaily!!)
        }
        if (freeKmsTotal == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(freeKmsTotal!!)
        }
        if (driverId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(driverId!!)
        }
        out.writeString(description)
        out.writeString(startTime)
        out.writeString(endTime)
        // Written through Java serialization so the reader's readSerializable can restore the Date
        // or null.
        out.writeSerializable(bookingFinishedAt)
        if (estimatedCost == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(estimatedCost!!)
        }
        out.writeString(fuelPin)
        out.writeString(incidentSummary)
        if (optimalPlan == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The boolean goes out as 1 or 0 after the presence flag. Two ints are used so that
            // null stays distinct from false.
            out.writeInt(if (optimalPlan!!) 1 else 0)
        }
        out.writeString(promocodeIdentifier)
        out.writeString(promocodeMessage)

        if (modifiableTimes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested object appends its own fields here. Its layout must match what its
            // CREATOR reads back in the constructor.
            modifiableTimes!!.writeToParcel(out, flags)
        }

        if (costBreakdown == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count goes before the elements so the reader knows how many to read. For
            // example, two charges produce 1, 2, then the first and second charge's fields.
            out.writeInt(costBreakdown!!.size)

            for (i in costBreakdown!!.indices) {
                costBreakdown!![i].writeToParcel(out, flags)
            }
        }

        if (excessForBooking == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(excessForBooking!!)
        }
        if (paymentTypeNumber == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(paymentTypeNumber!!)
        }
        if (podId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(podId!!)
        }
        out.writeString(podType)
        out.writeString(podTimeZone)
        if (promocodeApplied == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (promocodeApplied!!) 1 else 0)
        }
        if (state == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(state!!)
        }
        // bookingTime is written as a serializable Date, mirroring the read in the constructor.
        out.writeSerializable(bookingTime)

        if (bookingTypeId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(bookingTypeId!!)
        }
        if (vehicleId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(vehicleId!!)
        }
        out.writeString(vehicleName)

        if (insurancePlan == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(insurancePlan!!)
        }
        if (prePay == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            if (prePay!!) {
                out.writeInt(1)
            } else {
                out.writeInt(0)
            }
        }

        if (costDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            costDetails!!.writeToParcel(out, flags)
        }

        if (rates == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            rates!!.writeToParcel(out, flags)
        }

        if (duration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            duration!!.writeToParcel(out, flags)
        }

        if (vehicleAvailability == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(vehicleAvailability!!)
        }
        out.writeString(bookingOrigin)

        // These @Transient fields are skipped by JSON but still written here, so they survive
        // passing between components.
        if (bookingType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            bookingType!!.writeToParcel(out, flags)
        }

        if (vehicle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            vehicle!!.writeToParcel(out, flags)
        }

        if (driver == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            driver!!.writeToParcel(out, flags)
        }

        if (pod == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            pod!!.writeToParcel(out, flags)
        }

        if (vehicleLocation == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            vehicleLocation!!.writeToParcel(out, flags)
        }

        if (previousBooking == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Writes the previous booking recursively. Its own previousBooking is nested inside
            // it, and so on down the chain.
            previousBooking!!.writeToParcel(out, flags)
        }
    }

    // Lists a subset of the fields for logging, with text fields wrapped in single quotes and
    // nested objects shown through their own toString. Among others, it leaves out deletionReason,
    // vehicleName, prePay, costDetails, rates, duration, bookingOrigin, vehicleLocation and
    // previousBooking.
    override fun toString(): String {
        return "VehicleBooking{" +
                "id=" + id +
                ", bookingTime=" + bookingTime +
                ", bookingTypeId=" + bookingTypeId +
                ", vehicleId=" + vehicleId +
                ", vehicleAvailability=" + vehicleAvailability +
                ", costLater='" + costLater + '\''.toString() +
                ", costLaterText='" + costLaterText + '\''.toString() +
                ", costNow=" + costNow +
                ", costNowText='" + costNowText + '\''.toString() +
                ", costRefunded=" + costRefunded +
                ", costRefundedText='" + costRefundedText + '\''.toString() +
                ", costPerMinutes=" + costPerMinutes +
                ", capHourly=" + capHourly +
                ", capDaily=" + capDaily +
                ", kmCharge=" + kmCharge +
                ", freeKmsDaily=" + freeKmsDaily +
                ", freeKmsTotal=" + freeKmsTotal +
                ", driverId=" + driverId +
                ", description='" + description + '\''.toString() +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", bookingFinishedAt=" + bookingFinishedAt +
                ", estimatedCost=" + estimatedCost +
                ", fuelPin='" + fuelPin + '\''.toString() +
                ", incidentSummary='" + incidentSummary + '\''.toString() +
                ", optimalPlan=" + optimalPlan +
                ", paymentTypeNumber=" + paymentTypeNumber +
                ", podId=" + podId +
                ", podType=" + podType +
                ", promocodeIdentifier='" + promocodeIdentifier + '\''.toString() +
                ", promocodeApplied=" + promocodeApplied +
                ", promocodeMessage='" + promocodeMessage + '\''.toString() +
                ", state=" + state +
                ", bookingType=" + bookingType +
                ", vehicle=" + vehicle +
                ", driver=" + driver +
                ", pod=" + pod +
                ", modifiableTimes=" + modifiableTimes +
                ", costBreakdown=" + costBreakdown +
                '}'.toString()
    }

    // Starts from a clone of the given booking, or from a fresh default booking when none is
    // passed, so setters change the copy and not the argument's own fields. Because the clone is
    // shallow, nested objects stay shared with the argument. Every setter uses getObject()?., so
    // when no object was set the call does nothing and still returns the builder.
    class Builder(vehicleBooking: VehicleBooking? = VehicleBooking()) : ObjectBuilder<VehicleBooking>() {

        init {
            // If CloneNotSupportedException or NullPointerException is raised, the stack trace is
            // printed and setObject is never called. The builder then holds whatever getObject
            // returns by default.
            try {
                setObject(vehicleBooking?.clone() as VehicleBooking)
            } catch (e: CloneNotSupportedException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }

        /**
         * A null id falls back to -1, the same id NULL carries, so isExisting reports the result
         * as not existing.
         */
        fun id(id: Int?): Builder {
            getObject()?.id = id ?: -1
            return this
        }

        /**
         * Setters with non-null parameter types cannot reset a field to null; the setters taking
         * String? can.
         */
        fun bookingTime(bookingTime: Date): Builder {
            getObject()?.bookingTime = bookingTime
            return this
        }

        fun bookingTypeId(bookingTypeId: Int): Builder {
            getObject()?.bookingTypeId = bookingTypeId
            return this
        }

        fun vehicleId(vehicleId: Int): Builder {
            getObject()?.vehicleId = vehicleId
            return this
        }

        fun vehicleName(vehicleName: String): Builder {
            getObject()?.vehicleName = vehicleName
            return this
        }

        fun vehicleAvailability(vehicleAvailability: Int): Builder {
            getObject()?.vehicleAvailability = vehicleAvailability
            return this
        }

        fun costLater(costLater: String?): Builder {
            getObject()?.costLater = costLater
            return this
        }

        fun costLaterText(costLaterText: String?): Builder {
            getObject()?.costLaterText = costLaterText
            return this
        }

        fun costNow(costNow: Double): Builder {
            getObject()?.costNow = costNow
            return this
        }

        fun costNowText(costNowText: String?): Builder {
            getObject()?.costNowText = costNowText
            return this
        }

        fun costRefunded(costRefunded: Double): Builder {
            getObject()?.costRefunded = costRefunded
            return this
        }

        fun costRefundedText(costRefundedText: String?): Builder {
            getObject()?.costRefundedText = costRefundedText
            return this
        }

        fun costPerMinutes(costPerMinutes: Double): Builder {
            getObject()?.costPerMinutes = costPerMinutes
            return this
        }

        fun capHourly(capHourly: Double): Builder {
            getObject()?.capHourly = capHourly
            return this
        }

        fun capDaily(capDaily: Double): Builder {
            getObject()?.capDaily = capDaily
            return this
        }

        fun kmCharge(kmCharge: Double): Builder {
            getObject()?.kmCharge = kmCharge
            return this
        }

        fun freeKmsDaily(freeKmsDaily: Int): Builder {
            getObject()?.freeKmsDaily = freeKmsDaily
            return this
        }

        fun driverId(driverId: Int): Builder {
            getObject()?.driverId = driverId
            return this
        }

        /**
         * The comment text is stored in description; the class has no separate comment field.
         */
        fun comment(comment: String?): Builder {
            getObject()?.description = comment
            return this
        }

        fun startTime(startTime: String?): Builder {
            getObject()?.startTime = startTime
            return this
        }

        fun endTime(endTime: String?): Builder {
            getObject()?.endTime = endTime
            return this
        }

        fun bookingFinishedAt(bookingFinishedAt: Date?): Builder {
            getObject()?.bookingFinishedAt = bookingFinishedAt
            return this
        }

        fun estimatedCost(estimatedCost: Double): Builder {
            getObject()?.estimatedCost = estimatedCost
            return this
        }

        fun fuelPin(fuelPin: String?): Builder {
            getObject()?.fuelPin = fuelPin
            return this
        }

        fun incidentSummary(incidentSummary: String?): Builder {
            getObject()?.incidentSummary = incidentSummary
            return this
        }

        fun optimalPlan(optimalPlan: Boolean): Builder {
            getObject()?.optimalPlan = optimalPlan
            return this
        }

        fun paymentTypeNumber(paymentTypeNumber: Int): Builder {
            getObject()?.paymentTypeNumber = paymentTypeNumber
            return this
        }

        fun podId(podId: Int): Builder {
            getObject()?.podId = podId
            return this
        }

        fun podType(podType: String?): Builder {
            getObject()?.podType = podType
            return this
        }

        /**
         * Call order matters here: promocodeApplied must already be true, or the identifier is
         * replaced by an empty string. For example,
         * promocodeApplied(true).promocodeIdentifier("X") stores "X", while the reverse order
         * stores "". A cloned booking that already has promocodeApplied true keeps the passed
         * value.
         */
        fun promocodeIdentifier(promocodeIdentifier: String?): Builder {
            if (getObject()?.promocodeApplied == true) {
                //in case promocode is selected
                getObject()?.promocodeIdentifier = promocodeIdentifier
            } else {
                getObject()?.promocodeIdentifier = ""
            }
            return this
        }

        /**
         * Setting this does not revisit promocodeIdentifier, so an identifier cleared earlier
         * stays empty.
         */
        fun promocodeApplied(promocodeApplied: Boolean): Builder {
            getObject()?.promocodeApplied = promocodeApplied
            return this
        }

        fun prePay(prePay: Boolean): Builder {
            getObject()?.prePay = prePay
            return this
        }

        fun promocodeMessage(promocodeMessage: String?): Builder {
            getObject()?.promocodeMessage = promocodeMessage
            return this
        }

        /**
         * Stores the raw int state; -1 is the default when it is never set.
         */
        fun state(state: Int): Builder {
            getObject()?.state = state
            return this
        }
    }

}
