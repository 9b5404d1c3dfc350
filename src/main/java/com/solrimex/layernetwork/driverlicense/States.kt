/*
 * Holds a state's code and country name, read from JSON or from a Parcel, plus a mutable
 * isSelected flag that defaults to false.
 */
package com.solrimex.layernetwork.driverlicense

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class States (

  @Json(name = "stateCode")
	val stateCode: String?,

  @Json(name = "countryName")
	val countryName: String?,

  var isSelected: Boolean = false
) : Parcelable {
	/**
	 * Reads the fields in the order writeToParcel writes them; isSelected is stored as an Int, and
	 * any non-zero value reads back as true.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readInt() != 0) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(stateCode)
		parcel.writeString(countryName)
		parcel.writeInt(if (isSelected) 1 else 0)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<States> {
		override fun createFromParcel(parcel: Parcel): States {
			return States(parcel)
		}

		override fun newArray(size: Int): Array<States?> {
			return arrayOfNulls(size)
		}
	}
}
