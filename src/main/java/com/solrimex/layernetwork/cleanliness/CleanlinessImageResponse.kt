/*
 * JSON model for a list of image records that also travels through Android Parcels with a
 * hand-written layout. writeToParcel emits a flag, then the size and each item; CREATOR reads the
 * same values in the same order, so the two must change together.
 */
package com.solrimex.layernetwork.cleanliness

import android.os.Parcel
import android.os.Parcelable
import com.solrimex.layerentity.data.cleanliness.Images
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CleanlinessImageResponse(@Json(name = "images") var images: List<Images>? = emptyList()) :
    Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CleanlinessImageResponse> =
            object : Parcelable.Creator<CleanlinessImageResponse> {
                override fun createFromParcel(parcel: Parcel): CleanlinessImageResponse {
                    // A leading 0 marks a null list, otherwise the size and the items follow
                    val list: ArrayList<Images?>? = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Size is read only after a nonzero flag; an empty list arrives as 1 then
                        // 0.
                        val size = parcel.readInt()
                        ArrayList<Images?>(size).apply {
                            for (i in 0 until size) {
                                // Items are read with this class's class loader; an item written
                                // as null comes back as null.
                                add(parcel.readParcelable<Images>(CleanlinessImageResponse::class.java.classLoader))
                            }
                        }
                    }
                    @Suppress("UNCHECKED_CAST")
                    return CleanlinessImageResponse(list as List<Images>?)
                }

                override fun newArray(size: Int): kotlin.Array<CleanlinessImageResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Zero reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            if (images == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Two images, for example, write 1, 2 and then both items.
                images?.size?.let { writeInt(it) }
                images?.forEach { writeParcelable(it, flags) }
            }
        }
    }
}
