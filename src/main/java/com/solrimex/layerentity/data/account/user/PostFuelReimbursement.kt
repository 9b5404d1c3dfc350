/*
 * Holds seven nullable string fields (reference, booking id, vehicle name, amount and bank account
 * details), each defaulting to an empty string. Moshi turns it to and from JSON, and Android
 * passes it between components as a Parcelable. Both the parcel writer and the CREATOR handle the
 * fields in constructor order, so they must stay in step.
 */
package com.solrimex.layerentity.data.account.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostFuelReimbursement(
   @Json(name = "reference")
   var reference: String? = "",
   @Json(name = "bookingId")
   var bookingId: String? = "",
   @Json(name = "vehicleName")
   var vehicleName: String? = "",
   @Json(name = "amount")
   val amount: String? = "",
   @Json(name = "bsb")
   var bsb: String? = "",
   @Json(name = "accountNo")
   var accountNo: String? = "",
   @Json(name = "accountName")
   var accountName: String? = ""
) : Parcelable {

   /**
    * The fields are written in constructor order because createFromParcel reads them back by
    * position; adding or reordering a field means changing both methods together.
    */
   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(reference)
      parcel.writeString(bookingId)
      parcel.writeString(vehicleName)
      parcel.writeString(amount)
      parcel.writeString(bsb)
      parcel.writeString(accountNo)
      parcel.writeString(accountName)
   }

   /**
    * Returns 0 because no field holds a file descriptor.
    */
   override fun describeContents(): Int {
      return 0
   }

   companion object CREATOR : Parcelable.Creator<PostFuelReimbursement> {
      /**
       * Each readString result, which may be null, fills the next constructor parameter by
       * position, so the empty-string defaults never apply here and a null written out comes back
       * as null.
       */
      override fun createFromParcel(parcel: Parcel): PostFuelReimbursement {
         return PostFuelReimbursement(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
         )
      }

      override fun newArray(size: Int): Array<PostFuelReimbursement?> {
         return arrayOfNulls(size)
      }
   }
}
