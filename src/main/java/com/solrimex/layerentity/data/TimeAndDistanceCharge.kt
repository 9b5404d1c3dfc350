/*
 * Holds two Charges values, kmsCharges and timeCharges, with a subtotal string, and flattens them
 * into a Parcel. Each nullable Charges is preceded by an int flag: 1 when present and 0 when null.
 * createFromParcel reads flag, Charges, subtotal, flag, Charges in exactly the order writeToParcel
 * writes them, so changing only one side misreads the parcel.
 */
package com.solrimex.layerentity.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Parcelable holder of time and distance charges with their subtotal.
 */
@JsonClass(generateAdapter = true)
data class TimeAndDistanceCharge(
  @Json(name = "kmsCharges") val kmsCharges: Charges?,
  @Json(name = "subtotal") val subtotal: String?,
  @Json(name = "timeCharges") val timeCharges: Charges?
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    kmsCharges.let {
      if (it != null) {
        dest.writeInt(1)
        it.writeToParcel(dest, flags)
      } else {
        dest.writeInt(0)
      }
    }
    dest.writeString(subtotal)
    timeCharges.let {
      if (it != null) {
        dest.writeInt(1)
        it.writeToParcel(dest, flags)
      } else {
        dest.writeInt(0)
      }
    }
  }

  class Creator : Parcelable.Creator<TimeAndDistanceCharge> {
    /**
     * A flag of 0 gives null without reading further; any other value reads a Charges from the
     * current position.
     */
    override fun createFromParcel(parcel: Parcel): TimeAndDistanceCharge {
      return TimeAndDistanceCharge(
        if (parcel.readInt() == 0) null else Charges.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Charges.CREATOR.createFromParcel(parcel)
      )
    }

    override fun newArray(size: Int): Array<TimeAndDistanceCharge?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TimeAndDistanceCharge> = Creator()
  }
}
