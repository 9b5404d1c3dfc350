/*
 * Holds one pod as parsed from JSON by Moshi, stored as a Room entity keyed on id, and passed
 * between Android components as a Parcelable. The name field carries a display name and an address
 * separated by " - ". getSplit splits it once and caches the result for podName and address. The
 * Parcel format is written by hand: writeToParcel emits fields in constructor order, and CREATOR
 * must read them back in exactly that order. Each nullable non-string value is preceded by a 0/1
 * presence flag, and each list also by its size.
 */
package com.solrimex.layerentity.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
@Entity(primaryKeys = ["id"])
data class Pod(
    @Json(name = "id") var id: Int = -1,
    @Json(name = "name") var name: String? = "",
    @Json(name = "description") var description: String? = "",
    @Json(name = "type") var type: String? = "",
    @Json(name = "outBayDescription") var outBayDescription: String? = "",
    @Json(name = "openingHours") var openingHours: String? = "",
    @Json(name = "openingHoursDetails") var openingHoursDetails: List<OpeningHoursDetail>? = emptyList(),
    @Json(name = "lat") var lat: Double? = 0.0,
    @Json(name = "lon") var lon: Double? = 0.0,
    @Json(name = "bookingType") var bookingTypeId: Int? = -1,
    @Json(name = "resolution") var resolution: String? = "",
    @Json(name = "deleted") var deleted: Boolean? = false,
    @Json(name = "discount") var discount: Boolean? = false,
    @Json(name = "discountDetails") var discountDetails: PriceAdjustment? = EXTRA_DISCOUNT_DETAILS,
    @Json(name = "extraCharges") var extraCharges: Boolean? = false,
    @Json(name = "extraChargesDetails") var extraChargesDetails: PriceAdjustment? = EXTRA_CHARGES_DETAILS,
    @Json(name = "locationChargeTextLink")  var locationChargeTextLink: String? = "",
    @Json(name = "timeZone")  var timeZone: TimeZone? = TIME_ZONE,
    @Json(name = "podPartner")  var podPartner: PodPartner? = PodPartner(),
    @Transient var bookingType: BookingType? = null,
    @Transient private var split: List<String>? = null,
    @Transient var vehicles: MutableList<Vehicle>? = null
) : Parcelable {
    companion object {
        /**
         * The pattern has no special regex characters, so it matches the literal space-dash-space.
         */
        private const val SPLIT_REGEX = " - "
        /**
         * One default-constructed Pod, reachable from Java both as the field Pod.NULL and through
         * getNULL().
         */
        @JvmField val NULL = Pod()
        /**
         * Every Pod built without explicit details or timeZone arguments refers to these same
         * companion instances.
         */
        private var EXTRA_CHARGES_DETAILS = PriceAdjustment()
        private var EXTRA_DISCOUNT_DETAILS = PriceAdjustment()
        private var TIME_ZONE = TimeZone()

        @JvmField
        val CREATOR: Parcelable.Creator<Pod> = object : Parcelable.Creator<Pod> {
            override fun createFromParcel(p0: Parcel): Pod = with(p0) {
                // Arguments are read in writeToParcel's order. A presence flag of 0 yields null;
                // otherwise the value follows immediately.
                return Pod(
                        readInt(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readInt().run{
                            if (this == 0) null else {
                                val details : MutableList<OpeningHoursDetail> = arrayListOf()
                                // The int after the flag is the element count. For example, flag 1
                                // and count 2 are followed by two OpeningHoursDetail records.
                                repeat(readInt()) {
                                    details.add(OpeningHoursDetail.CREATOR.createFromParcel(p0))
                                }
                                details
                            }
                        },
                        readInt().run { if (this == 0) null else readDouble() },
                        readInt().run { if (this == 0) null else readDouble() },
                        readInt().run { if (this == 0) null else readInt() },
                        readString(),
                        readInt().run { if (this == 0) null else readInt() != 0 },
                        readInt().run { if (this == 0) null else readInt() != 0 },
                        readInt().run { if (this == 0) null else PriceAdjustment.CREATOR.createFromParcel(p0) },
                        readInt().run { if (this == 0) null else readInt() != 0 },
                        readInt().run { if (this == 0) null else PriceAdjustment.CREATOR.createFromParcel(p0) },
                        readString(),
                        readInt().run { if (this == 0) null else parcelableCreator<TimeZone>().createFromParcel(p0) },
                        readInt().run { if (this == 0) null else PodPartner.CREATOR.createFromParcel(p0) },
                        readInt().run { if (this == 0) null else BookingType.CREATOR.createFromParcel(p0) },
                        createStringArrayList(),
                        readInt().run{
                            // Vehicles are read into a fresh ArrayList, so removeVehicleFromPod
                            // can remove from it afterwards.
                            if (this == 0) null else {
                                val vehicleList : MutableList<Vehicle> = arrayListOf()
                                repeat(readInt()) {
                                    vehicleList.add(Vehicle.CREATOR.createFromParcel(p0))
                                }
                                vehicleList
                            }
                        }
                )
            }

            override fun newArray(p0: Int): Array<Pod?> = arrayOfNulls(p0)
        }
        fun getNULL() = NULL
    }


    // For a name of "Central - 12 High St", the split is ["Central", "12 High St"], giving podName
    // "Central" and address "12 High St". Without a separator, address is "". A null name leaves
    // getSplit null, the size falls back to -1, and both getters return "".
    val address: String?
        get() = if ((getSplit()?.size ?: -1) > 1) getSplit()?.get(1) else ""
    val podName: String?
        get() = if ((getSplit()?.size ?: -1) > 0) getSplit()?.get(0) else ""

    // Lazily splits the name into its pod name and address parts
    private fun getSplit() : Array<String>? {
        // The split is cached in the field and also parcelled, so changing name after the first
        // access does not change podName or address.
        if(split == null) {
            // dropLastWhile drops trailing empty parts, so "Central - " yields ["Central"] and an
            // empty address.
            split = name?.split(Regex(SPLIT_REGEX))?.dropLastWhile(String::isEmpty)
        }
        return split?.toTypedArray()
    }



    // Returns the stored list itself, so callers see later removals.
    fun getVehicles(): Collection<Vehicle>? {
        return vehicles
    }

    fun setVehicles(vehicles: Collection<Vehicle>) {
        // toMutableList copies into a new list, so later removals do not touch the caller's
        // collection.
        this.vehicles = vehicles.toMutableList()
    }
    // Removes only the first vehicle whose id matches. It does nothing when vehicles is null or no
    // id matches.
    fun removeVehicleFromPod(vehicleId: Int) {
        for (vehicle in vehicles ?: emptyList()) {
            if (vehicle.id == vehicleId) {
                vehicles?.remove(vehicle)
                // Leaving the loop right after remove stops iteration over a list changed
                // mid-loop, which would otherwise throw ConcurrentModificationException.
                break
            }
        }
    }
    fun isTimeZoneDifferent(): Boolean {
        return false
    }

    override fun describeContents(): Int = 0

    // writeString handles null itself, so strings need no flag. Every other nullable field gets
    // writeInt(0) for null, or writeInt(1) followed by its value. Booleans are written as 1 or 0.
    override fun writeToParcel(p0: Parcel, p1: Int) = with(p0) {
        writeInt(id)
        writeString(name)
        writeString(description)
        writeString(type)
        writeString(outBayDescription)
        writeString(openingHours)

        // Lists write the flag, then the size, then each element, matching the repeat loops in
        // CREATOR.
        if(openingHoursDetails == null){
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(openingHoursDetails!!.size)
            openingHoursDetails!!.forEach { it.writeToParcel(p0, p1) }
        }

        if (lat == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(lat!!)
        }

        if (lon == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(lon!!)
        }

        if (bookingTypeId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(bookingTypeId!!)
        }

        writeString(resolution)

        if (deleted == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (deleted!!) 1 else 0)
        }

        if (discount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (discount!!) 1 else 0)
        }

        if (discountDetails == null) {
            writeInt(0)
        } else {
            writeInt(1)
            discountDetails!!.writeToParcel(p0, p1)
        }

        if (extraCharges == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (extraCharges!!) 1 else 0)
        }

        if (extraChargesDetails == null) {
            writeInt(0)
        } else {
            writeInt(1)
            extraChargesDetails!!.writeToParcel(p0, p1)
        }

        writeString(locationChargeTextLink)

        if(timeZone == null){
            writeInt(0)
        } else {
            writeInt(1)
            timeZone!!.writeToParcel(p0, p1)
        }

        if(podPartner == null){
            writeInt(0)
        } else {
            writeInt(1)
            podPartner!!.writeToParcel(p0, p1)
        }

        // bookingType is transient for JSON but still travels through the Parcel, so a resolved
        // value survives.
        if(bookingType == null){
            writeInt(0)
        } else {
            writeInt(1)
            bookingType!!.writeToParcel(p0, p1)
        }

        // A null split is preserved, and createStringArrayList reads it back in the matching
        // position.
        writeStringList(split)

        if(vehicles == null){
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(vehicles!!.size)
            vehicles!!.forEach { it.writeToParcel(p0, p1) }
        }
    }
}
