/*
 * Holds the fields of an out-of-pod report, all of them nullable, as Moshi decodes them, and
 * passes the report between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must walk the fields in the same order. Strings go straight through writeString and
 * readString. Each nullable number, the boolean and the vehicle are preceded by a 0 or 1 presence
 * flag.
 */
package com.solrimex.layernetwork.pod

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class ReportOutOfPodResponse(
    @Json(name = "address")
    val address: String?,
    @Json(name = "bookingId")
    val bookingId: Int?,
    @Json(name = "comment")
    val comment: String?,
    @Json(name = "debounced")
    val debounced: Boolean?,
    @Json(name = "driverId")
    val driverId: Int?,
    @Json(name = "fixMethod")
    val fixMethod: String?,
    @Json(name = "latitude")
    val latitude: Double?,
    @Json(name = "longitude")
    val longitude: Double?,
    @Json(name = "requestedAt")
    val requestedAt: String?,
    @Json(name = "vehicle")
    val vehicle: Vehicle?
) : Parcelable {
    /**
     * Arguments are evaluated left to right, so each read lines up with its matching write. A flag
     * of 0 yields null without consuming a value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt() ,
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt() != 0 ,
        if(parcel.readInt() == 0) null else parcel.readInt() ,
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readDouble() ,
        if(parcel.readInt() == 0) null else parcel.readDouble() ,
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcelableCreator<Vehicle>().createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        // The presence flag is 1, followed by the value: bookingId 42 writes 1, 42, while null
        // writes only 0.
        if (bookingId == null) parcel.writeInt(0) else {parcel.writeInt(1);parcel.writeInt(bookingId)}
        parcel.writeString(comment)
        // debounced is written as 1 or 0 after its presence flag, and any nonzero value reads back
        // as true.
        if (debounced == null) parcel.writeInt(0) else {parcel.writeInt(1);parcel.writeInt(if (debounced) 1 else 0)}
        if (driverId == null) parcel.writeInt(0) else {parcel.writeInt(1);parcel.writeInt(driverId)}
        parcel.writeString(fixMethod)
        if (latitude == null) parcel.writeInt(0) else {parcel.writeInt(1);parcel.writeDouble(latitude)}
        if (longitude == null) parcel.writeInt(0) else {parcel.writeInt(1);parcel.writeDouble(longitude)}
        parcel.writeString(requestedAt)
        // The vehicle is written inline without its class name, so the constructor rebuilds it
        // with Vehicle's own creator instead of readParcelable.
        if (vehicle == null) parcel.writeInt(0) else {parcel.writeInt(1);vehicle.writeToParcel(parcel, flags)}
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReportOutOfPodResponse> {
        override fun createFromParcel(parcel: Parcel): ReportOutOfPodResponse {
            return ReportOutOfPodResponse(parcel)
        }

        override fun newArray(size: Int): Array<ReportOutOfPodResponse?> {
            return arrayOfNulls(size)
        }
    }

}
