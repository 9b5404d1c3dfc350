/*
 * Turns a booking, and optionally the booking it replaces, into an analytics e-commerce record.
 * Both bookings' times are parsed into durations. The transaction type then picks whether to
 * report the new booking, the gap between old and new, or the old booking.
 */
package com.solrimex.utilanalytics

import com.solrimex.layerentity.data.Insurance
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layerentity.data.VehicleType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

fun VehicleBooking.getECommerceModel(oldBooking: VehicleBooking?,memberId:String,bookingType:AnalyticsECommerceInfo.TransactionType,vehicleType:VehicleType?,vehicleColor:String?,vehicleBrand:String?,vehicleName:String?,
                                     planName:String?,podId:String?,podName:String?,planType:String?,insurance:Insurance?):AnalyticsECommerceInfo {
    // The pattern has no zone, so times parse in the default zone, and text that does not match
    // makes parse throw ParseException.
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    // A missing time counts as the current moment
    val startDate = startTime?.let { simpleDateFormat.parse(it) } ?: Date()
    val endDate = endTime?.let { simpleDateFormat.parse(it) } ?: Date()
    val bookingDurationMilliSecond = endDate.time - startDate.time
    // With no old booking, both old dates become now, so the old duration is about zero.
    val oldStartDate = oldBooking?.startTime?.let { simpleDateFormat.parse(it) } ?: Date()
    val oldEndDate = oldBooking?.endTime?.let { simpleDateFormat.parse(it) } ?: Date()
    val oldBookingDurationMilliSecond = oldEndDate.time - oldStartDate.time
    // With no insurance, these labels are still built and contain the text null.
    val insuranceId = "DAMAGE COVER - ${insurance?.id}"
    val insuranceName = "${insurance?.excessType} liability, ${insurance?.description}"
    val insuranceCategory = "damage cover"
    val insurancePrice = insurance?.hourlyCharge
    val price = vehicleType?.hourRate?.toDouble()
    var duration:Double
    var value:Double?
    when(bookingType) {
        AnalyticsECommerceInfo.TransactionType.MAKE_BOOKING -> {
            // Only whole hours are counted, because TimeUnit truncates: a 90-minute booking
            // reports 1.0.
            duration = TimeUnit.MILLISECONDS.toHours(bookingDurationMilliSecond).toDouble()
            value = estimatedCost
        }
        AnalyticsECommerceInfo.TransactionType.MODIFY_BOOKING -> {
            // Both costs must be non-null or !! throws NullPointerException. The smaller cost is
            // subtracted from the larger, so value is never negative.
            if(estimatedCost!!>oldBooking?.estimatedCost!!) {
                // The toHours extension keeps fractions, so a 90-minute gap gives 1.5.
                duration = (bookingDurationMilliSecond-oldBookingDurationMilliSecond).run { this.toHours() }
                value = estimatedCost!! - oldBooking.estimatedCost!!
            }
            else {
                duration = (oldBookingDurationMilliSecond-bookingDurationMilliSecond).run { this.toHours() }
                value = oldBooking.estimatedCost!! - estimatedCost!!
            }

        }
        // Reports how much the booking shrank: the old duration and cost minus the new ones.
        AnalyticsECommerceInfo.TransactionType.NEGATIVE_BOOKING -> {
            duration = (oldBookingDurationMilliSecond-bookingDurationMilliSecond).run { this.toHours() }
            value = oldBooking?.estimatedCost!! - estimatedCost!!
        }
        // Cancellations report only the old booking, and value is null when there is none.
        AnalyticsECommerceInfo.TransactionType.CANCEL_BOOKING -> {
            duration = TimeUnit.MILLISECONDS.toHours(oldBookingDurationMilliSecond).toDouble()
            value = oldBooking?.estimatedCost
        }
        AnalyticsECommerceInfo.TransactionType.CANCEL_NA_BOOKING -> {
            duration = TimeUnit.MILLISECONDS.toHours(oldBookingDurationMilliSecond).toDouble()
            value = oldBooking?.estimatedCost
        }
    }

    // The booking id becomes transactionId, and duration fills both quantity slots. Currency is
    // always AUD.
    return AnalyticsECommerceInfo(memberId,bookingType,vehicleName,vehicleId,id,
    vehicleType?.name,vehicleColor,vehicleBrand,
    price,value,insurancePrice,duration,insuranceName,insuranceCategory,insuranceId,duration,promocodeIdentifier,"AUD",
        planName,podId,podName,planType)
}

/**
 * Divides by 3,600,000 ms per hour, so 5,400,000 becomes 1.5.
 */
private fun Long.toHours():Double {
    return this/3600000.toDouble()
}
