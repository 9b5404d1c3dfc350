/*
 * Models a vehicle record that is read from JSON through a generated Moshi adapter, stored as a
 * Room row keyed by id, and passed between Android components as a Parcelable. The first sixteen
 * properties map one-to-one to JSON keys. The five @Transient ones hold related objects and a
 * vehicleName string, and Moshi skips them. The parcel constructor and writeToParcel share one
 * hand-written layout, so both must list fields in the same order, and adding or reordering a
 * property means changing both in step.
 */
package com.solrimex.layerentity.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so Vehicle() builds with no arguments, giving id -1, empty strings
 * and null related objects; NULL below relies on this.
 */
@JsonClass(generateAdapter = true)
@Entity(primaryKeys = ["id"])
data class Vehicle constructor(
    @Json(name = "id") var id : Int= -1,
    @Json(name = "name") var name : String? = "",
    @Json(name = "numberPlate") var numberPlate : String? = "",
    @Json(name = "model") var model : String? = "",
    @Json(name = "description") var description : String? = "",
    @Json(name = "colour") var colour : String? = "",
    @Json(name = "fuelType") var fuelType : String? = "",
    @Json(name = "capacity") var capacity : String? = "",
    @Json(name = "additionalInfo") var additionalInfo : String? = "",
    @Json(name = "podId") var podId: Int?= -1,
    @Json(name = "typeId") var typeId: Int?= -1,
    @Json(name = "featureIds") var featureIds: List<Int>? = emptyList(),
    @Json(name = "bookingType") var bookingType: Int? = -1,
    @Json(name = "image") var image: String? = "",
    @Json(name = "deleted") var deleted: Boolean? = false,
    @Json(name = "available") var available: Boolean? = false,
    @Transient var features: List<VehicleFeature>? = null,
    @Transient var pod: Pod? = null,
    @Transient var type: VehicleType? = null,
    @Transient var bookingTypeObject: BookingType? = null,
    @Transient var vehicleName: String? = null
) : Parcelable {
    // Nullable non-string values are preceded by a presence flag (0 = null)
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        when (parcel.readInt()) {
            // A flag of 0 means podId was written as null; any other flag is followed by the value
            // itself, so podId 7 arrives as 1 then 7.
            0 -> null
            else -> parcel.readInt()
        },
        when (parcel.readInt()) {
            0 -> null
            else -> parcel.readInt()
        },
        when (parcel.readInt()) {
            0 -> null
            else -> mutableListOf<Int>().apply {
                // featureIds comes as a flag, a count, then each Int; a count of 0 gives an empty
                // list, unlike a flag of 0, which gives null.
                repeat(parcel.readInt()) {
                    add(parcel.readInt())
                }
            }
        },
        when (parcel.readInt()) {
            0 -> null
            else -> parcel.readInt()
        },
        parcel.readString(),
        when (parcel.readInt()) {
            // Booleans travel as an Int after the flag, with nonzero meaning true, so a null,
            // false and true deleted read as [0], [1,0] and [1,1].
            0 -> null
            else -> parcel.readInt() != 0
        },
        when (parcel.readInt()) {
            0 -> null
            else -> parcel.readInt() != 0
        },
        when (parcel.readInt()) {
            0 -> null
            else -> mutableListOf<VehicleFeature>().apply {
                repeat(parcel.readInt()) {
                    // Elements carry no null flag and follow back-to-back, each consuming exactly
                    // what its own writeToParcel wrote.
                    add(VehicleFeature.CREATOR.createFromParcel(parcel))
                }
            }
        },
        when (parcel.readInt()) {
            // Nested objects are inlined in the same parcel, so Pod.CREATOR must read exactly what
            // Pod.writeToParcel wrote or every later field shifts.
            0 -> null
            else -> Pod.CREATOR.createFromParcel(parcel)
        },
        when (parcel.readInt()) {
            0 -> null
            else -> VehicleType.CREATOR.createFromParcel(parcel)
        },
        when (parcel.readInt()) {
            0 -> null
            else -> BookingType.CREATOR.createFromParcel(parcel)
        },
        parcel.readString()
    ) {
    }

    /**
     * 0 declares that no file descriptors are among the written values.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes in the exact order the parcel constructor reads; strings need no flag because
     * writeString encodes null itself.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = parcel.run {
        writeInt(id)
        writeString(name)
        writeString(numberPlate)
        writeString(model)
        writeString(description)
        writeString(colour)
        writeString(fuelType)
        writeString(capacity)
        writeString(additionalInfo)

        // Mirrors the presence-flag read: 1 plus the value when set, a lone 0 when null.
        podId?.let {
            writeInt(1)
            writeInt(it)
        } ?: run {
            writeInt(0)
        }
        typeId?.let {
            writeInt(1)
            writeInt(it)
        } ?: run {
            writeInt(0)
        }
        // The size goes before the elements so the reader's repeat knows how many Ints to take.
        featureIds?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach { writeInt(it) }
        } ?: run {
            writeInt(0)
        }
        bookingType?.let {
            writeInt(1)
            writeInt(it)
        } ?: run {
            writeInt(0)
        }
        writeString(image)
        deleted?.let {
            writeInt(1)
            writeInt(if (it) 1 else 0)
        } ?: run {
            writeInt(0)
        }
        available?.let {
            writeInt(1)
            writeInt(if (it) 1 else 0)
        } ?: run {
            writeInt(0)
        }
        // flags is passed through so nested writers see the same write context as this one.
        features?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach { it.writeToParcel(this, flags) }
        } ?: run {
            writeInt(0)
        }
        pod?.let {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: run {
            writeInt(0)
        }
        type?.let {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: run {
            writeInt(0)
        }
        bookingTypeObject?.let {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: run {
            writeInt(0)
        }
        // Last value; the constructor's final readString consumes it.
        writeString(vehicleName)
    }

    companion object {
        private val SPLIT_REGEX = " "

        /**
         * Shared instance built purely from the defaults, so its id is -1.
         */
        val NULL: Vehicle = Vehicle()

        @JvmField
        val CREATOR = object : Parcelable.Creator<Vehicle> {
            // Delegates to the secondary constructor, which consumes the parcel in writeToParcel's
            // order.
            override fun createFromParcel(parcel: Parcel): Vehicle {
                return Vehicle(parcel)
            }

            override fun newArray(size: Int): Array<Vehicle?> {
                return arrayOfNulls(size)
            }
        }
    }

}
