/*
 * Defines the request body that is sent to create or update a vehicle booking, extending the
 * preview body keyed by vehicle id. The nested Builder either starts from a bare vehicle id or
 * copies selected fields from an existing booking. Each setter writes through getObject() and
 * returns the builder, so calls chain before the final build().
 */
package com.solrimex.layernetwork.booking.vehicle

import com.solrimex.layerentity.data.ObjectBuilder
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layernetwork.booking.vehicle.preview.VehicleBookingPreviewRequestBody
import java.util.Locale

class VehicleBookingRequestBody(vehicleId: Int) :
    VehicleBookingPreviewRequestBody(vehicleId) {

    class Builder : ObjectBuilder<VehicleBookingRequestBody> {
        constructor(vehicleId: Int) : super() {
            setObject(
                VehicleBookingRequestBody(vehicleId)
            )
        }

        /**
         * Copies only the description and promo code from the booking, together with the given
         * times; no other booking field is carried into the body.
         */
        constructor(
            booking: VehicleBooking,
            startTime: String?,
            endTime: String?
        ) {

            val vehicleId = booking.vehicleId
            if (vehicleId != null) {
                setObject(
                    VehicleBookingRequestBody(vehicleId)
                )
                // These setters run inside the constructor, so they act on the object that
                // setObject has just stored.
                startTime(startTime)
                    .endTime(endTime)
                    .description(booking.description)
                    .promocodeIdentifier(booking.promocodeIdentifier)
            }
        }

        fun startTime(start: String?): Builder {
            getObject()?.startTime = start

            return this
        }

        fun endTime(end: String?): Builder {
            getObject()?.endTime = end

            return this
        }

        /**
         * Uses six decimals per coordinate: (51.5, -0.12) becomes "51.500000,-0.120000".
         */
        fun location(lat: Double, lng: Double): Builder {
            // Fixed locale so the decimal separator never clashes with the comma between the coordinates
            val location = String.format(Locale.US, "%.6f,%.6f", lat, lng)
            getObject()?.location = location

            return this
        }

        fun forcePaymentType(forcePaymentType: Int?): Builder {
            getObject()?.forcePaymentType = forcePaymentType

            return this
        }

        fun description(description: String?): Builder {
            getObject()?.description = description

            return this
        }

        fun emailConfirmation(emailConfirmation: Boolean): Builder {
            getObject()?.emailConfirmation = emailConfirmation

            return this
        }

        fun promocodeIdentifier(promocodeIdentifier: String?): Builder {
            getObject()?.promocodeIdentifier = promocodeIdentifier

            return this
        }
    }

    /**
     * Null unless the builder sets it.
     */
    private var forcePaymentType: Int? = null
    /**
     * Readable from outside but written only by the nested Builder, which can reach the private
     * setter.
     */
    var description: String? = null
        private set


    /**
     * Stays true unless the builder overrides it; both callers in the remote service always pass
     * an explicit value.
     */
    private var emailConfirmation: Boolean = DEFAULT_EMAIL_CONFIRMATION

    private companion object {
        @Deprecated("this will be deleted at the end of the mvvm refactoring")
        const val DEFAULT_EMAIL_CONFIRMATION = true
    }
}
