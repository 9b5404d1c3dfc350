/*
 * Holds the invoice list that arrives under the JSON key "data" and lets it travel between Android
 * components as a Parcelable. Its JSON form is handled by RemainInvoicesResponseJsonAdapter. The
 * Parcel constructor and writeToParcel must agree on the same layout, with each non-null element
 * read and written through RemainInvoices' own parcel code.
 */
package com.solrimex.layerentity.data.account.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemainInvoicesResponse(
    @Json(name = "data")
    val remainInvoicesList: List<RemainInvoices?>?
) : Parcelable
    {
        // Layout: presence flag, size, then a presence flag before each element.
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                // Reading the element is delegated to RemainInvoices.CREATOR, which must consume
                // exactly the bytes RemainInvoices.writeToParcel produced, or every later element
                // is misread.
                if (parcel.readInt() == 0) null else RemainInvoices.CREATOR.createFromParcel(parcel)
            }
        )

        // Writes the layout the Parcel constructor reads, in the same order; for example [a, null]
        // becomes 1, 2, 1, a's fields, 0.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val list = remainInvoicesList
            if (list == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(list.size)
                for (invoices in list) {
                    if (invoices == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        invoices.writeToParcel(parcel, flags)
                    }
                }
            }
        }

        // Zero declares that the parcel holds no file descriptors.
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RemainInvoicesResponse> = object : Parcelable.Creator<RemainInvoicesResponse> {
                override fun createFromParcel(parcel: Parcel): RemainInvoicesResponse {
                    return RemainInvoicesResponse(parcel)
                }

                override fun newArray(size: Int): Array<RemainInvoicesResponse?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
