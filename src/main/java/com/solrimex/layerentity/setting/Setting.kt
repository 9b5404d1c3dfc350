/*
 * Pairs an optional setting key with a value of any type, converts to JSON through a generated
 * Moshi adapter, and can be passed through an Android Parcel.
 */
package com.solrimex.layerentity.setting

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Setting(val id: SettingEnum? = null, val value: Any? = null) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // The key is written by enum name after a presence flag, and the creator restores it with
        // valueOf, so renaming a constant breaks parcels written before the rename.
        if (id == null) writeInt(0)
        else {
            writeInt(1)
            writeString(id.name)
        }
        // writeValue accepts only types Parcel supports; the creator reads the value back using
        // this class's class loader.
        writeValue(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Setting> = object : Parcelable.Creator<Setting> {
            override fun createFromParcel(parcel: Parcel) = Setting(
                if (parcel.readInt() == 0) null else SettingEnum.valueOf(parcel.readString()!!),
                parcel.readValue(Setting::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<Setting?> {
                return arrayOfNulls(size)
            }
        }

        var NULL = Setting(SettingEnum.NULL, "")
    }
}
