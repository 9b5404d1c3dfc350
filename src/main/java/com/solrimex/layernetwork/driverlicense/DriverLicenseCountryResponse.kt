/*
 * Holds the country list returned by the countries endpoint and lets it travel through a Parcel.
 * The list and each entry may be null, so writeToParcel emits an int flag before the list and
 * before each country, plus the list size. CREATOR.createFromParcel reads the same sequence back.
 */
package com.solrimex.layernetwork.driverlicense

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DriverLicenseCountryResponse(

    @Json(name = "countries")
    val countries: List<Country?>?
):Parcelable{
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (countries == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // For [A, null] this writes 1, 2, 1, A's data, 0. The reader uses the 2 to know how
            // many entries follow.
            out.writeInt(countries.size)
            val iterator =  countries.iterator()
            while(iterator.hasNext()) {
                val country = iterator.next()
                if (country == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    country.writeToParcel(out, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DriverLicenseCountryResponse> = object : Parcelable.Creator<DriverLicenseCountryResponse> {
                override fun createFromParcel(parcel: Parcel):DriverLicenseCountryResponse {
                    val hasCountries = parcel.readInt()
                    val countries: ArrayList<Country?>?
                    if(hasCountries == 0) {
                        countries = null
                    } else {
                        val size: Int = parcel.readInt()
                        // Presized to the read count. A count of 0 gives an empty list rather than
                        // null, keeping an empty list distinct from an absent one.
                        val list = ArrayList<Country?>(size)
                        var index = 0
                        while(index != size) {
                            val country: Country?
                            if(parcel.readInt() != 0) {
                                // Country.CREATOR must consume exactly what Country.writeToParcel
                                // wrote, or every following entry is read from the wrong position.
                                country = Country.CREATOR.createFromParcel(parcel)
                            } else {
                                country = null
                            }

                            list.add(country)
                            index++
                        }

                        countries = list
                    }

                    return DriverLicenseCountryResponse(countries)
                }

                override fun newArray(size: Int):  Array<DriverLicenseCountryResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
