/*
 * Holds a link's href and rel, both nullable, as a value that Moshi can read from JSON and Android
 * can pass through a Parcel.
 */
package com.solrimex.layernetwork.driverlicense

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Links(

    @Json(name = "href")
    val href: String?,

    @Json(name = "rel")
    val rel: String?) : Parcelable {
  /**
   * The strings are read in the order writeToParcel writes them, href then rel; if either side
   * changed order, the two fields would swap.
   */
  constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readString()) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(href)
    parcel.writeString(rel)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<Links> {
    override fun createFromParcel(parcel: Parcel): Links {
      return Links(parcel)
    }

    override fun newArray(size: Int): Array<Links?> {
      return arrayOfNulls(size)
    }
  }
}
