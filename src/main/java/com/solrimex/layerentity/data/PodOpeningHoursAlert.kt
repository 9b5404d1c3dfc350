/*
 * Holds an alert as two nullable strings. Moshi reads and writes it as JSON through a generated
 * adapter, and Android passes it between components in a Parcel, which holds alertId and then
 * message.
 */
package com.solrimex.layerentity.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PodOpeningHoursAlert(
  @Json(name = "alertId")
  val alertId: String? = null,
  @Json(name = "message")
  val message: String? = null
) : Parcelable {
  override fun toString() = "{alertId=$alertId,message=$message}"

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(alertId)
    parcel.writeString(message)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<PodOpeningHoursAlert> = object :
        Parcelable.Creator<PodOpeningHoursAlert> {
      // Reads the two strings in the order writeToParcel wrote them, so swapping either side
      // silently swaps the fields.
      override fun createFromParcel(parcel: Parcel): PodOpeningHoursAlert =
          PodOpeningHoursAlert(
              parcel.readString(),
              parcel.readString()
          )

      override fun newArray(size: Int): Array<PodOpeningHoursAlert?> = arrayOfNulls(size)
    }
  }
}
