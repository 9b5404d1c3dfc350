/*
 * Holds a name and key pair that Moshi reads from JSON and Android passes as a Parcelable, writing
 * and reading both strings in the same order.
 */
package com.solrimex.layerentity.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Actions(
        @Json(name = "name") var name: String? = "",
        @Json(name = "key") var key: String? = ""
) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(name)
                parcel.writeString(key)
        }

        override fun describeContents(): Int {
                return 0
        }

        override fun toString(): String {
                return "Actions(name=$name, key=$key)"
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that unparceling
         * looks for. Reads must follow writeToParcel's order: name, then key.
         */
        companion object CREATOR : Parcelable.Creator<Actions> {
                override fun createFromParcel(parcel: Parcel): Actions {
                        return Actions(
                                parcel.readString(),
                                parcel.readString())
                }

                override fun newArray(size: Int): Array<Actions?> {
                        return arrayOfNulls(size)
                }
        }
}
