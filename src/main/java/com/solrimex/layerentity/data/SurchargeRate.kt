package com.solrimex.layerentity.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Represents a surcharge rate for a payment method.
 */
@JsonClass(generateAdapter = true)
data class SurchargeRate(
  /** The payment method type, if provided. */
  val paymentMethod: String? = null,
  /** The surcharge name. */
  val name: String? = null,
  /** The surcharge rate as a string. */
  val rate: String? = null,
) : Parcelable {
  override fun describeContents(): Int = 0

  /**
   * Field order here must match the read order in createFromParcel, since parcels carry no names.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(paymentMethod)
    dest.writeString(name)
    dest.writeString(rate)
  }

  class Creator : Parcelable.Creator<SurchargeRate> {
    /**
     * Reads the three strings in the order paymentMethod, name, rate, as writeToParcel wrote them.
     */
    override fun createFromParcel(source: Parcel): SurchargeRate =
      SurchargeRate(
        source.readString(),
        source.readString(),
        source.readString()
      )

    override fun newArray(size: Int): Array<SurchargeRate?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SurchargeRate> = Creator()
  }
}
