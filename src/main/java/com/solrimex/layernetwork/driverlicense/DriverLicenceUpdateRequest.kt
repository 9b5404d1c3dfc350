/*
 * Carries a driver licence update payload made of an eligibility object and a list of suggested
 * damage covers. Moshi reads and writes it as JSON, and Android components pass it to each other
 * through a Parcel. writeToParcel and CREATOR.createFromParcel mirror each other: each nullable
 * value is preceded by an int flag, 0 for null and 1 for present, and the list writes its size
 * before its elements.
 */
package com.solrimex.layernetwork.driverlicense

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class DriverLicenceUpdateRequest(
    @Json(name = "eligibility")
    val eligibility: Eligibility?,
    @Json(name = "suggestedDamageCovers")
    val suggestedDamageCovers: List<SuggestedDamageCover?>?
):Parcelable{
    /**
     * Fields are written in declaration order: the eligibility flag and body, then the covers
     * flag, size and per-element flags. createFromParcel reads in exactly this order, so
     * reordering either side misaligns every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (eligibility == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            eligibility.writeToParcel(out, flags)
        }
        if (suggestedDamageCovers == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size goes first so the reader knows how many flag-and-cover pairs follow. A
            // two-cover list whose second entry is null writes 1, 2, 1, the first cover's data,
            // then 0.
            out.writeInt(suggestedDamageCovers.size)
            val iterator =  suggestedDamageCovers.iterator()
            while(iterator.hasNext()) {
                val cover = iterator.next()
                if (cover == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    cover.writeToParcel(out, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DriverLicenceUpdateRequest> = object : Parcelable.Creator<DriverLicenceUpdateRequest> {
                override fun createFromParcel(parcel: Parcel): DriverLicenceUpdateRequest {
                    val hasEligibility = parcel.readInt()
                    // Eligibility is rebuilt through the parcelize-supplied creator, while covers
                    // use SuggestedDamageCover.CREATOR. Each must consume exactly what its
                    // writeToParcel produced.
                    val eligibility: Eligibility? = if(hasEligibility == 0) null else parcelableCreator<Eligibility>().createFromParcel(parcel)
                    val hasCovers = parcel.readInt()
                    val covers: ArrayList<SuggestedDamageCover?>?
                    if(hasCovers == 0) {
                        covers = null
                    } else {
                        val size: Int = parcel.readInt()
                        covers = ArrayList(size)
                        var index = 0
                        // Loops exactly size times. A size of 0 yields an empty, non-null list,
                        // distinct from the null returned when the flag was 0.
                        while(index != size) {
                            val cover: SuggestedDamageCover?
                            if(parcel.readInt() != 0) {
                                cover = SuggestedDamageCover.CREATOR.createFromParcel(parcel)
                            } else {
                                cover = null
                            }

                            covers.add(cover)
                            index++
                        }
                    }

                    return DriverLicenceUpdateRequest(eligibility, covers)
                }

                override fun newArray(size: Int): Array<DriverLicenceUpdateRequest?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
