/*
 * Holds one vehicle feature as an integer id and an optional name. Room stores it keyed on id,
 * Moshi maps it to JSON, and Android parcels it by writing and reading both fields in one fixed
 * order.
 */
package com.solrimex.layerentity.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Entity(primaryKeys = ["id"])
data class VehicleFeature(
	@Json(name = "id") var id: Int = -1,
	@Json(name = "name") var name: String? = ""
) : Parcelable {
	override fun toString(): String = "VehicleFeature{id=$id, name='$name'}"

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is VehicleFeature) return false
		val feature = other
		return if (id != feature.id) false else name == feature.name
	}

	/**
	 * For example, id 2 with a null name gives 31 * 2 + 0 = 62.
	 */
	override fun hashCode(): Int {
		var result = id
		result = 31 * result + (name?.hashCode() ?: 0)
		return result
	}

	override fun describeContents(): Int = 0

	/**
	 * createFromParcel reads id and then name, so this write order must stay in step with it.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(id)
		parcel.writeString(name)
	}

	companion object CREATOR : Parcelable.Creator<VehicleFeature> {
		override fun createFromParcel(parcel: Parcel): VehicleFeature = VehicleFeature(
			parcel.readInt(),
			parcel.readString())

		override fun newArray(size: Int): Array<VehicleFeature?> = arrayOfNulls(size)
	}
}
