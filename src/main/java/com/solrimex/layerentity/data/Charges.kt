/*
 * Groups a list of charge items with a subtotal and supports passing them through an Android
 * Parcel.
 */
package com.solrimex.layerentity.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Charges(
  @Json(name = "chargeItems")
  val chargeItems: List<ChargeItem>?,
  @Json(name = "subtotal")
  val subtotal: String?
) : Parcelable {
  companion object CREATOR : Parcelable.Creator<Charges> {
    override fun createFromParcel(parcel: Parcel): Charges {
      // Reads what writeToParcel writes: a flag, then, if it is nonzero, the count and each item,
      // then subtotal. Two items give 1, 2, item, item, subtotal, and a null list gives 0,
      // subtotal.
      val chargeItems = if (parcel.readInt() == 0) {
        null
      } else {
        val size = parcel.readInt()
        val list = ArrayList<ChargeItem>(size)
        repeat(size) {
          list.add(ChargeItem.CREATOR.createFromParcel(parcel))
        }
        list
      }
      val subtotal = parcel.readString()
      return Charges(chargeItems, subtotal)
    }

    override fun newArray(size: Int): Array<Charges?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    chargeItems?.let {
      // An empty list still writes 1 and a count of 0, so it reads back as empty rather than null.
      parcel.writeInt(1)
      parcel.writeInt(it.count())
      it.forEach {item ->
        item.writeToParcel(parcel, flags)
      }
    } ?: run {
      parcel.writeInt(0)
    }
    parcel.writeString(subtotal)
  }
}
