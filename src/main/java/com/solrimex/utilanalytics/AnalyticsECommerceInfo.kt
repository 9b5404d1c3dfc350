/*
 * Holds one analytics e-commerce record for a booking: member, vehicle, pricing, damage cover,
 * promo, currency and pod details. Every field except the transaction type may be null.
 */
package com.solrimex.utilanalytics

data class AnalyticsECommerceInfo(val memberId:String?,val bookingType:TransactionType,val vehicleName: String?,val vehicleId:Int?,val transactionId:Int?,
                                  val vehicleType:String?,val vehicleColor:String?,val vehicleBrand:String?,val priceRate: Double?,val estimatedCost: Double?,val damageCoverPrice:Double?,
                                  val quantityDuration:Double?,val damageCoverName:String?,val damageCoverType:String?,val damageCoverId:String?,val damageCoverQuantity:Double?,val promoCode:String?,val currency:String?,val
                                  planName:String?,val podId:String?,val podName:String?,val planType:String?
) {
    enum class TransactionType(val type:String) {
        /**
         * Each constant carries a hyphenated type string, and the cancel-not-applicable case uses
         * the shorter CANCEL-NA.
         */
        MAKE_BOOKING("MAKE-BOOKING"),MODIFY_BOOKING("MODIFY-BOOKING"),NEGATIVE_BOOKING("NEGATIVE-BOOKING"),CANCEL_BOOKING("CANCEL-BOOKING"), CANCEL_NA_BOOKING("CANCEL-NA")
    }

}
