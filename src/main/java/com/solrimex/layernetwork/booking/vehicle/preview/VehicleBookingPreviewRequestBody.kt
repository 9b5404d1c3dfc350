/*
 * Request body for a booking preview, filled through its nested Builder: the builder creates one
 * instance with the vehicle id, and each setter writes one optional field on it and returns the
 * builder for chaining.
 */
package com.solrimex.layernetwork.booking.vehicle.preview

import com.solrimex.layerentity.data.ObjectBuilder
import java.util.Locale

open class VehicleBookingPreviewRequestBody(val vehicleId: Int) {

  protected var location: String? = null
  protected var startTime: String? = null
  protected var endTime: String? = null
  protected var promocodeIdentifier: String? = null


  /**
   * Lists all fields, quoting location and promo code.
   */
  override fun toString(): String {
    return "VehicleBookingPreviewRequestBody{" +
        "location='" + location + '\'' +
        ", startTime=" + startTime +
        ", endTime=" + endTime +
        ", promocodeIdentifier='" + promocodeIdentifier + '\'' +
        ", vehicleId=" + vehicleId +
        '}'
  }

  fun getVehicleId(): Int? = vehicleId

  class Builder(vehicleId: Int) : ObjectBuilder<VehicleBookingPreviewRequestBody>() {

    init {
      `object` = VehicleBookingPreviewRequestBody(vehicleId)
    }

    fun startTime(start: String?): Builder {
      `object`?.startTime = start
      return this
    }

    fun endTime(end: String?): Builder {
      `object`?.endTime = end
      return this
    }

    fun location(lat: Double, lng: Double): Builder {
      // Fixed to six decimals with a dot separator whatever the device locale, e.g. 1.3521,
      // 103.8198 gives "1.352100,103.819800".
      `object`?.location = String.format(Locale.US, "%.6f,%.6f", lat, lng)
      return this
    }

    fun promocodeIdentifier(promoCode: String?): Builder {
      `object`?.promocodeIdentifier = promoCode
      return this
    }

  }
}
