/*
 * Holds one vehicle type with its day and hour rates and its plan availability. It is stored as a
 * Room row keyed by id, read from JSON through Moshi, and passed between Android components as a
 * Parcel. writeToParcel and CREATOR.createFromParcel must keep the same field order, because the
 * parcel carries no field names.
 */
package com.solrimex.layerentity.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Entity(primaryKeys = ["id"])
data class VehicleType(
    @Json(name = "id")
    var id: Int = -1,
    @Json(name = "name")
    var name: String? = "",
    @Json(name = "dayRate")
    var dayRate: Float? = -1f,
    @Json(name = "hourRate")
    var hourRate: Float? = -1f,

    @Json(name = "isAvailableOnThisPlan")
    var isAvailableOnThisPlan: Boolean? = false
):Parcelable{

    override fun toString(): String {
        return "VehicleType{id=$id, name='$name', dayRate=$dayRate, hourRate=$hourRate, isAvailableOnThisPlan=$isAvailableOnThisPlan}"
    }

    override fun describeContents(): Int = 0
    /**
     * Each nullable rate or flag is preceded by a marker int, 0 for null and 1 for present, so a
     * null dayRate writes only 0 while 2.5f writes 1 and then 2.5f.
     */
    override fun writeToParcel(parcel:Parcel,flags:Int){
        parcel.writeInt(id)
        parcel.writeString(name)

        if(dayRate == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeFloat(dayRate!!)
        }

        if(hourRate == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeFloat(hourRate!!)
        }

        if(isAvailableOnThisPlan == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if(isAvailableOnThisPlan!!)1 else 0)
        }

    }
    companion object{
        @JvmField
        val CREATOR:Parcelable.Creator<VehicleType> = object :Parcelable.Creator<VehicleType>{
            override fun createFromParcel(parcel: Parcel): VehicleType {
                // Reads the fields in exactly the order they were written; a marker of 0 yields
                // null and the value itself is not read.
                return VehicleType(
                    parcel.readInt(),
                    parcel.readString(),
                    if(parcel.readInt() == 0)null else parcel.readFloat(),
                    if(parcel.readInt() == 0)null else parcel.readFloat(),
                    if(parcel.readInt() == 0)null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<VehicleType?> {
                return arrayOfNulls(size)
            }

        }
    }
}
