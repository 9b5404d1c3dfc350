/*
 * Holds the default search filter response, two lists of integer ids under car_class and
 * special_feature, and lets it cross Android components as a Parcelable. The outer object writes a
 * presence flag, 1 followed by the nested filter or 0 for null. The nested filter writes each list
 * as a count followed by its values, so the Parcel constructors must read in exactly that order.
 */
package com.solrimex.layernetwork.search

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterResponse(
    @Json(name = "defaultSearchFilter")
    var defaultSearchFilter: DefaultSearchFilter? = null

) : Parcelable {

    @JsonClass(generateAdapter = true)
    data class DefaultSearchFilter(
        @Json(name = "car_class")
        var carClass: List<Int> = listOf(),
        @Json(name = "special_feature")
        var specialFeature: List<Int> = listOf()
    ) : Parcelable{
        /**
         * Reads carClass and then specialFeature, each as a count followed by that many ints; a
         * negative count makes repeat do nothing and yields an empty list.
         */
        constructor(parcel: Parcel) : this(
            mutableListOf<Int>().apply {
                parcel.readInt().run {
                    repeat(this) {
                        add(parcel.readInt())
                    }
                }
            },
            mutableListOf<Int>().apply {
                parcel.readInt().run {
                    repeat(this) {
                        add(parcel.readInt())
                    }
                }
            }
        ) {
        }

        /**
         * For carClass [3, 5] and an empty specialFeature, this writes 2, 3, 5, 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            carClass.apply {
                parcel.writeInt(this.size)
                for (item in this) {
                    parcel.writeInt(item)
                }
            }
            specialFeature.apply {
                parcel.writeInt(this.size)
                for (item in this) {
                    parcel.writeInt(item)
                }
            }
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<DefaultSearchFilter> {
            override fun createFromParcel(parcel: Parcel): DefaultSearchFilter = DefaultSearchFilter(parcel)
            override fun newArray(size: Int): Array<DefaultSearchFilter?> = arrayOfNulls(size)
        }
    }

    /**
     * A flag of 0 gives a null filter, and any other value reads a nested filter.
     */
    constructor(parcel: Parcel) : this(defaultSearchFilter = parcel.let { if (it.readInt() == 0) null else DefaultSearchFilter.createFromParcel(it) })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            (defaultSearchFilter)?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FilterResponse> {
        override fun createFromParcel(parcel: Parcel): FilterResponse = FilterResponse(parcel)

        override fun newArray(size: Int): Array<FilterResponse?> = arrayOfNulls(size)
    }
}
