/*
 * Converts MyBooking objects to and from JSON objects for Moshi, with one key per constructor
 * parameter. Each field is handled by a child adapter taken from the Moshi instance when this
 * adapter is built. fromJson reads keys in any order and records in a bit mask which of the 19
 * keys it saw. If all were seen, it calls the constructor directly; otherwise it calls a cached
 * reflective default-argument constructor, so absent keys fall back to their declared defaults.
 * toJson writes every field in the same fixed order as the option names.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MyBookingJsonAdapter(moshi: Moshi) : JsonAdapter<MyBooking>() {
  /**
   * Index order here is the contract for the when branches in fromJson and for the bit each branch
   * clears: the name at index n clears bit 1 shl n, so "bookingOrigin" at index 18 clears 0x40000.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "startTime", "endTime", "podTimeZone", "duration", "tripComment", "totalCost",
      "bookingFinishedAt", "isCurrent", "vehicle", "pod", "childBookings", "driver",
      "usageRate", "tripCost", "tripCostError", "vehicleAvailability", "actions",
      "bookingOrigin")

  /**
   * Non-null Int adapter used only for id, so a JSON null for id is rejected in fromJson instead
   * of being read as null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * One String? adapter shared by all eight nullable text fields, from startTime through
   * bookingFinishedAt plus bookingOrigin.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "startTime")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isCurrent")

  private val nullableBookingVehicleAdapter: JsonAdapter<BookingVehicle?> =
      moshi.adapter(BookingVehicle::class.java, emptySet(), "vehicle")

  private val nullableBookingPodAdapter: JsonAdapter<BookingPod?> =
      moshi.adapter(BookingPod::class.java, emptySet(), "pod")

  /**
   * The element type is MyBooking, so nested child bookings are read and written recursively
   * through an adapter for this same class.
   */
  private val nullableListOfMyBookingAdapter: JsonAdapter<List<MyBooking>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MyBooking::class.java),
      emptySet(), "childBookings")

  private val nullableDriverAdapter: JsonAdapter<Driver?> =
      moshi.adapter(Driver::class.java, emptySet(), "driver")

  private val nullableBookingUsageRateAdapter: JsonAdapter<BookingUsageRate?> =
      moshi.adapter(BookingUsageRate::class.java, emptySet(), "usageRate")

  private val nullableTripCostAdapter: JsonAdapter<TripCost?> =
      moshi.adapter(TripCost::class.java, emptySet(), "tripCost")

  private val nullableTripCostErrorAdapter: JsonAdapter<TripCostError?> =
      moshi.adapter(TripCostError::class.java, emptySet(), "tripCostError")

  /**
   * Uses the boxed Int type so vehicleAvailability can be null, unlike id, which goes through the
   * primitive adapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "vehicleAvailability")

  private val nullableListOfActionsAdapter: JsonAdapter<List<Actions>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Actions::class.java), emptySet(),
      "actions")

  /**
   * Caches the reflective constructor looked up in fromJson. It is volatile so a value stored by
   * one thread is seen by others; concurrent first calls may each look it up and store an
   * equivalent result.
   */
  @Volatile
  private var constructorRef: Constructor<MyBooking>? = null

  /**
   * Capacity 31 is exactly the length of "GeneratedJsonAdapter(MyBooking)".
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("MyBooking").append(')') }

  /**
   * Expects the reader to be at a JSON object, since beginObject throws on anything else,
   * including JSON null, unless this adapter is wrapped with nullSafe.
   */
  override fun fromJson(reader: JsonReader): MyBooking? {
    var result: MyBooking? = null
    return run {
      // id starts at 0 rather than null. When the key is missing, this 0 is passed to the
      // reflective constructor, but bit 0 stays set, which tells that constructor to apply id's
      // default instead.
      var id: Int? = 0
      var startTime: String? = null
      var endTime: String? = null
      var podTimeZone: String? = null
      var duration: String? = null
      var tripComment: String? = null
      var totalCost: String? = null
      var bookingFinishedAt: String? = null
      var isCurrent: Boolean? = null
      var vehicle: BookingVehicle? = null
      var pod: BookingPod? = null
      var childBookings: List<MyBooking>? = null
      var driver: Driver? = null
      var usageRate: BookingUsageRate? = null
      var tripCost: TripCost? = null
      var tripCostError: TripCostError? = null
      var vehicleAvailability: Int? = null
      var actions: List<Actions>? = null
      var bookingOrigin: String? = null
      // Starts with all 32 bits set, and each recognised key clears its own bit, so the mask ends
      // as a record of which keys were absent. A key given as explicit null still clears its bit,
      // so that field becomes null rather than taking its default.
      var _mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
        // selectName matches the next name against options and returns its index, or -1 for an
        // unlisted name, which it leaves unconsumed. A repeated key is read again, and the later
        // value wins.
        when (reader.selectName(options)) {
          0 -> {
              // Throws a JsonDataException naming the field and its JSON path when id is present
              // but null.
              id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
              _mask0 = _mask0 and 0x1.inv()
          }
          1 -> {
              startTime = nullableStringAdapter.fromJson(reader)
              _mask0 = _mask0 and 0x2.inv()
          }
          2 -> {
              endTime = nullableStringAdapter.fromJson(reader)
              _mask0 = _mask0 and 0x4.inv()
          }
          3 -> {
              podTimeZone = nullableStringAdapter.fromJson(reader)
              _mask0 = _mask0 and 0x8.inv()
          }
          4 -> {
              duration = nullableStringAdapter.fromJson(reader)
              _mask0 = _mask0 and 0x10.inv()
          }
          5 -> {
              tripComment = nullableStringAdapter.fromJson(reader)
              _mask0 = _mask0 and 0x20.inv()
          }
          6 -> {
              totalCost = nullableStringAdapter.fromJson(reader)
              _mask0 = _mask0 and 0x40.inv()
          }
          7 -> {
              bookingFinishedAt = nullableStringAdapter.fromJson(reader)
              _mask0 = _mask0 and 0x80.inv()
          }
          8 -> {
              isCurrent = nullableBooleanAdapter.fromJson(reader)
              _mask0 = _mask0 and 0x100.inv()
          }
          9 -> {
              vehicle = nullableBookingVehicleAdapter.fromJson(reader)
              _mask0 = _mask0 and 0x200.inv()
          }
          10 -> {
              pod = nullableBookingPodAdapter.fromJson(reader)
              _mask0 = _mask0 and 0x400.inv()
          }
          11 -> {
              childBookings = nullableListOfMyBookingAdapter.fromJson(reader)
              _mask0 = _mask0 and 0x800.inv()
          }
          12 -> {
              driver = nullableDriverAdapter.fromJson(reader)
              _mask0 = _mask0 and 0x1000.inv()
          }
          13 -> {
              usageRate = nullableBookingUsageRateAdapter.fromJson(reader)
              _mask0 = _mask0 and 0x2000.inv()
          }
          14 -> {
              tripCost = nullableTripCostAdapter.fromJson(reader)
              _mask0 = _mask0 and 0x4000.inv()
          }
          15 -> {
              tripCostError = nullableTripCostErrorAdapter.fromJson(reader)
              _mask0 = _mask0 and 0x8000.inv()
          }
          16 -> {
              vehicleAvailability = nullableIntAdapter.fromJson(reader)
              _mask0 = _mask0 and 0x10000.inv()
          }
          17 -> {
              actions = nullableListOfActionsAdapter.fromJson(reader)
              _mask0 = _mask0 and 0x20000.inv()
          }
          18 -> {
              bookingOrigin = nullableStringAdapter.fromJson(reader)
              _mask0 = _mask0 and 0x40000.inv()
          }
          -1 -> {
              // Unknown name, skip it.
            reader.skipName()
            // The unknown name is discarded first, then its value, including any nested object or
            // array, so the loop resumes at the next key.
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // Equal only when all 19 low bits were cleared, meaning every key appeared. Example: a body
      // with only "id" and "pod" leaves -1 and not 0x401 = 0xFFFFFBFE, so the else branch runs.
      if (_mask0 == 0xfff80000.toInt()) {
        result = MyBooking(
            id = id!!,
            startTime = startTime,
            endTime = endTime,
            podTimeZone = podTimeZone,
            duration = duration,
            tripComment = tripComment,
            totalCost = totalCost,
            bookingFinishedAt = bookingFinishedAt,
            isCurrent = isCurrent,
            vehicle = vehicle,
            pod = pod,
            childBookings = childBookings,
            driver = driver,
            usageRate = usageRate,
            tripCost = tripCost,
            tripCostError = tripCostError,
            vehicleAvailability = vehicleAvailability,
            actions = actions,
            bookingOrigin = bookingOrigin
        )
      } else {
        // The signature lists the 19 parameter types followed by an int mask and the
        // default-constructor marker; id uses the primitive int type to match its non-null Int
        // parameter.
        val localConstructor: Constructor<MyBooking> = this.constructorRef ?:
            MyBooking::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
            BookingVehicle::class.java, BookingPod::class.java, List::class.java, Driver::class.java,
            BookingUsageRate::class.java, TripCost::class.java, TripCostError::class.java,
            Int::class.javaObjectType, List::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Stores the constructor so later calls skip the reflective lookup.
            this.constructorRef = it
          }
        // The mask tells the constructor which arguments to replace with their defaults, and the
        // marker slot is passed as null.
        result = localConstructor.newInstance(
            id,
            startTime,
            endTime,
            podTimeZone,
            duration,
            tripComment,
            totalCost,
            bookingFinishedAt,
            isCurrent,
            vehicle,
            pod,
            childBookings,
            driver,
            usageRate,
            tripCost,
            tripCostError,
            vehicleAvailability,
            actions,
            bookingOrigin,
            _mask0,
            null
        )
      }
      // Both branches assign result, so this assertion cannot fail here.
      result!!
    }
  }

  /**
   * A null value throws instead of writing JSON null; wrapping with nullSafe handles that case.
   * Null fields are passed to the nullable adapters, and whether their names appear in the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: MyBooking?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("startTime")
    nullableStringAdapter.toJson(writer, value_.startTime)
    writer.name("endTime")
    nullableStringAdapter.toJson(writer, value_.endTime)
    writer.name("podTimeZone")
    nullableStringAdapter.toJson(writer, value_.podTimeZone)
    writer.name("duration")
    nullableStringAdapter.toJson(writer, value_.duration)
    writer.name("tripComment")
    nullableStringAdapter.toJson(writer, value_.tripComment)
    writer.name("totalCost")
    nullableStringAdapter.toJson(writer, value_.totalCost)
    writer.name("bookingFinishedAt")
    nullableStringAdapter.toJson(writer, value_.bookingFinishedAt)
    writer.name("isCurrent")
    nullableBooleanAdapter.toJson(writer, value_.isCurrent)
    writer.name("vehicle")
    nullableBookingVehicleAdapter.toJson(writer, value_.vehicle)
    writer.name("pod")
    nullableBookingPodAdapter.toJson(writer, value_.pod)
    writer.name("childBookings")
    nullableListOfMyBookingAdapter.toJson(writer, value_.childBookings)
    writer.name("driver")
    nullableDriverAdapter.toJson(writer, value_.driver)
    writer.name("usageRate")
    nullableBookingUsageRateAdapter.toJson(writer, value_.usageRate)
    writer.name("tripCost")
    nullableTripCostAdapter.toJson(writer, value_.tripCost)
    writer.name("tripCostError")
    nullableTripCostErrorAdapter.toJson(writer, value_.tripCostError)
    writer.name("vehicleAvailability")
    nullableIntAdapter.toJson(writer, value_.vehicleAvailability)
    writer.name("actions")
    nullableListOfActionsAdapter.toJson(writer, value_.actions)
    writer.name("bookingOrigin")
    nullableStringAdapter.toJson(writer, value_.bookingOrigin)
    writer.endObject()
  }
}
