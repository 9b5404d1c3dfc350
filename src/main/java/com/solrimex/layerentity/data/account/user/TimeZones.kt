/*
 * Holds one time zone entry that Moshi maps from JSON by the keys in the annotations and that
 * Android can pass between components as a Parcelable. writeToParcel and the private Parcel
 * constructor must keep the same field order. Each nullable number is preceded by a presence flag,
 * while strings are written directly. CREATOR hands an incoming Parcel to that constructor.
 */
package com.solrimex.layerentity.data.account.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeZones(

    @Json(name = "id")
    var id: Int?= -1,

    @Json(name = "city")
    var city: String?= "",

    @Json(name = "timezone")
    var timezone: String?= "",

    @Json(name = "hours")
    var hours: Double?= -1.0,

    @Json(name = "dst")
    var dst: Int?= -1


) : Parcelable {

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 flag alone stands for null; otherwise the flag 1 is followed by the value, so id = 7
        // is written as the ints 1, 7.
        if (id == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeInt(id!!)
        }
        dest.writeString(city)
        dest.writeString(timezone)
        if (hours == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeDouble(hours!!)
        }
        if (dst == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeInt(dst!!)
        }
    }

   /**
    * Reads in the order writeToParcel wrote: id flag and value, city, timezone, hours flag and
    * value, dst flag and value; reordering either side shifts every later read.
    */
   private constructor(`in`: Parcel) : this(
        if (`in`.readInt() == 0) {
            null
        }
        else {
            `in`.readInt()
        },
        `in`.readString(),
        `in`.readString(),
        if (`in`.readInt() == 0) {
            null
        }
        else {
            `in`.readDouble()
        },
        if (`in`.readInt() == 0) {
            null
        }
        else {
            `in`.readInt()
        }
    ) {

    }

    class Creator : Parcelable.Creator<TimeZones> {


        override fun createFromParcel(`in`: Parcel): TimeZones {
            return TimeZones(`in`)
        }


        override fun newArray(size: Int): Array<TimeZones?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeZones>? = Creator()
    }

}
