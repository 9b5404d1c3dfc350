/*
 * Converts VehicleBookingResponse to and from JSON with Moshi, handing each field to an adapter
 * taken from the given Moshi instance. fromJson matches names against a fixed option list and
 * records in a bitmask which fields appeared. It then calls the primary constructor if all fields
 * were seen, or otherwise a reflective constructor that fills the absent fields with their
 * declared defaults. toJson writes all five fields in a fixed order.
 */
package com.solrimex.layernetwork.booking.vehicle

import com.solrimex.layerentity.data.FindMyCar
import com.solrimex.layerentity.data.PodDistance
import com.solrimex.layerentity.data.PodOpeningHoursAlert
import com.solrimex.layerentity.data.VehicleBooking
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VehicleBookingResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<VehicleBookingResponse>() {
  /**
   * The position of each name here is the index that selectName returns, so this list must stay in
   * step with the when branches in fromJson. The alert key is matched exactly as written, with its
   * capital P.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vehicleBookings", "podDistances",
      "PodOpeningHoursAlert", "messageBeforeBooking", "findMyCar")

  private val vehicleBookingsAdapter: JsonAdapter<List<VehicleBooking>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VehicleBooking::class.java),
      emptySet(), "vehicleBookings")

  private val podDistancesAdapter: JsonAdapter<List<PodDistance>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PodDistance::class.java),
      emptySet(), "podDistances")

  private val podOpeningHoursAlertAdapter:
      JsonAdapter<PodOpeningHoursAlert?> = moshi.adapter(PodOpeningHoursAlert::class.java,
      emptySet(), "podOpeningHoursAlert")

  private val messageBeforeBookingAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "messageBeforeBooking")

  private val findMyCarAdapter: JsonAdapter<FindMyCar?> = moshi.adapter(FindMyCar::class.java,
      emptySet(), "findMyCar")

  /**
   * Holds the defaults constructor after the first lookup, so reflection runs once per adapter.
   */
  @Volatile
  private var constructorRef: Constructor<VehicleBookingResponse>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("VehicleBookingResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): VehicleBookingResponse {
    reader.beginObject()
    var vehicleBookings: List<VehicleBooking>? = null
    var podDistances: List<PodDistance>? = null
    var podOpeningHoursAlert: PodOpeningHoursAlert? = null
    var messageBeforeBooking: String? = null
    var findMyCar: FindMyCar? = null
    // Starts with every bit set. Each field that is read clears its own bit (1, 2, 4, 8 or 16), so
    // a bit still set afterwards means that field was absent.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null also clears the bit, so the field stays null instead of taking
          // its default empty list.
          vehicleBookings = vehicleBookingsAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          podDistances = podDistancesAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          podOpeningHoursAlert = podOpeningHoursAlertAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          messageBeforeBooking = messageBeforeBookingAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          findMyCar = findMyCarAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
      }
    }
    reader.endObject()
    // When all five fields were seen, only the low five bits are cleared, which gives 0xFFFFFFE0.
    // For example, if only vehicleBookings and findMyCar arrive, mask0 is 0xFFFFFFEE and the else
    // branch runs, so podDistances becomes an empty list and messageBeforeBooking an empty string.
    val result = if (mask0 == 0xFFFFFFE0.toInt()) {
      VehicleBookingResponse(
        vehicleBookings = vehicleBookings,
        podDistances = podDistances,
        podOpeningHoursAlert = podOpeningHoursAlert,
        messageBeforeBooking = messageBeforeBooking,
        findMyCar = findMyCar
      )
    } else {
      // Missing fields fall back to the defaults via the synthetic constructor.
      val localConstructor: Constructor<VehicleBookingResponse> = this.constructorRef ?:
          VehicleBookingResponse::class.java.getDeclaredConstructor(MutableList::class.java,
          MutableList::class.java, PodOpeningHoursAlert::class.java, String::class.java,
          FindMyCar::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
      // Arguments are the five values, then the mask, whose set bits mark the parameters that take
      // their defaults, then a trailing marker passed as null.
      localConstructor.newInstance(
      vehicleBookings,
      podDistances,
      podOpeningHoursAlert,
      messageBeforeBooking,
      findMyCar,
      mask0,
      null
      )
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: VehicleBookingResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every name is written even when its value is null; whether null entries appear in the output
    // depends on the writer's serializeNulls setting.
    writer.name("vehicleBookings")
    vehicleBookingsAdapter.toJson(writer, value_.vehicleBookings)
    writer.name("podDistances")
    podDistancesAdapter.toJson(writer, value_.podDistances)
    writer.name("PodOpeningHoursAlert")
    podOpeningHoursAlertAdapter.toJson(writer, value_.podOpeningHoursAlert)
    writer.name("messageBeforeBooking")
    messageBeforeBookingAdapter.toJson(writer, value_.messageBeforeBooking)
    writer.name("findMyCar")
    findMyCarAdapter.toJson(writer, value_.findMyCar)
    writer.endObject()
  }
}
