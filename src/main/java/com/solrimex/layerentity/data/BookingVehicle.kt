/*
 * Parcelable, mutable vehicle record for a booking, mapped to same-named JSON keys, with every
 * field defaulted and capacity falling back to -1.
 */
package com.solrimex.layerentity.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class BookingVehicle(
    @Json(name = "id") var id: Long = 0L,
    @Json(name = "name") var name: String? = "",
    @Json(name = "numberPlate") var numberPlate: String? = "",
    @Json(name = "imageUrl") var imageUrl: String? = "",
    @Json(name = "capacity") var capacity: Int? = -1
): Parcelable {
    /**
     * Replaces the data-class text with a braced form listing fields in declaration order.
     */
    override fun toString(): String =
        "BookingVehicle{id=$id, name=$name, numberPlate=$numberPlate, imageUrl=$imageUrl, capacity=$capacity}"
}
