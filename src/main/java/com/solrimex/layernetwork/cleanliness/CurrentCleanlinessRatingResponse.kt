/*
 * Holds an optional list of cleanliness ratings decoded from JSON and lets it travel through an
 * Android Parcel. writeToParcel writes a presence flag, then a count and each element. The nested
 * Creator reads that same sequence back in the same order, so the two must change together.
 * CREATOR exposes the Creator under the name the Parcelable machinery looks up.
 */
package com.solrimex.layernetwork.cleanliness

import android.os.Parcel
import android.os.Parcelable
import com.solrimex.layerentity.data.cleanliness.CleanlinessRating
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrentCleanlinessRatingResponse(
        @Json(name = "cleanlinessRatings")
        var cleanlinessRatings: List<CleanlinessRating>? = null
): Parcelable {
        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
                // A null list is written as a single 0, while an empty list is written as 1
                // followed by a count of 0, so the reader can tell the two apart.
                if (cleanlinessRatings == null){
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeInt(cleanlinessRatings!!.size)
                        for (cl in cleanlinessRatings!!){
                                dest.writeParcelable(cl, flags)
                        }
                }
        }

        class Creator : Parcelable.Creator<CurrentCleanlinessRatingResponse> {
                override fun createFromParcel(source: Parcel): CurrentCleanlinessRatingResponse {
                        var cl : MutableList<CleanlinessRating?>? = null

                        // This mirrors the flag written first: any non-zero value means a count
                        // and that many elements follow, each read with this class's loader.
                        if (source.readInt() != 0) {
                                val total = source.readInt()
                                 cl = MutableList(total) {
                                        source.readParcelable<CleanlinessRating>(CurrentCleanlinessRatingResponse::class.java.getClassLoader())
                                }
                        }

                        // Elements are taken as read, null entries included
                        @Suppress("UNCHECKED_CAST")
                        return CurrentCleanlinessRatingResponse(cl as List<CleanlinessRating>?)
                }

                override fun newArray(size: Int): Array<CurrentCleanlinessRatingResponse?> {
                        return arrayOfNulls(size)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<CurrentCleanlinessRatingResponse> = Creator()
        }
}
