/*
 * Converts VehicleBooking objects to and from JSON objects through Moshi. Each JSON name is
 * matched against a fixed option list and decoded by a delegate adapter for its value type; all
 * delegates are fetched from the Moshi instance when this adapter is built. Every name read is
 * also recorded in two bit masks. After the object closes, the masks decide between calling the
 * Kotlin constructor directly and calling a reflective constructor that fills in defaults for
 * unread names; that reflective constructor is looked up once and then cached. Writing emits every
 * mapped property under its JSON name, in the same order as the option list.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * All delegates are requested in the property initializers, so if the Moshi instance cannot supply
 * one (for example for Date), moshi.adapter throws while this adapter is being built rather than
 * on the first read.
 */
class VehicleBookingJsonAdapter(moshi: Moshi) : JsonAdapter<VehicleBooking>() {
  /**
   * The position of each name in this list is the index selectName returns and the branch taken in
   * fromJson. For positions 0–44 it is also the constructor parameter number, and so the mask bit.
   * The last two names skip four parameters that have no JSON name. Inserting or reordering a name
   * means renumbering the branches and the mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bookingId",
      "deletionReason", "costLater", "costLaterText", "costNow", "costNowText", "costRefunded",
      "costRefundedText", "costPerMinutes", "capHourly", "capDaily", "kmCharge", "freeKmsDaily",
      "freeKmsTotal", "driverId", "description", "startTime", "endTime", "bookingFinishedAt",
      "estimatedCost", "fuelPin", "incidentSummary", "optimalPlan", "promocodeIdentifier",
      "promocodeMessage", "modifiableTimes", "costBreakdown", "excessForBooking", "paymentTypeNumber",
      "podId", "podType", "podTimeZone", "promocodeApplied", "state", "bookingTime", "bookingType",
      "vehicleId", "vehicleName", "insurancePlan", "prePay", "costDetails", "rates", "duration",
      "vehicleAvailability", "bookingOrigin", "vehicleLocation", "previousBooking")

  /**
   * This delegate is non-null: a JSON null for bookingId makes fromJson throw through
   * Util.unexpectedNull. The last argument of each lookup names the property for Moshi's error
   * messages.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * The nullable delegates pass JSON null through as Kotlin null. One delegate per value type is
   * shared by every property of that type.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deletionReason")

  /**
   * javaObjectType asks for the boxed java.lang.Double, which can hold null; Double::class.java
   * would be the primitive double.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "costNow")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "freeKmsDaily")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
      emptySet(), "bookingFinishedAt")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "optimalPlan")

  private val nullableBookingModifiableTimesAdapter: JsonAdapter<BookingModifiableTimes?> =
      moshi.adapter(BookingModifiableTimes::class.java, emptySet(), "modifiableTimes")

  /**
   * Types.newParameterizedType keeps the element type, so each list entry is decoded as a
   * BookingCostBreakdownCharge rather than as a generic map.
   */
  private val nullableListOfBookingCostBreakdownChargeAdapter:
      JsonAdapter<List<BookingCostBreakdownCharge>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BookingCostBreakdownCharge::class.java),
      emptySet(), "costBreakdown")

  private val nullableCostDetailsAdapter: JsonAdapter<CostDetails?> =
      moshi.adapter(CostDetails::class.java, emptySet(), "costDetails")

  private val nullableRatesAdapter: JsonAdapter<Rates?> = moshi.adapter(Rates::class.java,
      emptySet(), "rates")

  private val nullableDurationAdapter: JsonAdapter<Duration?> = moshi.adapter(Duration::class.java,
      emptySet(), "duration")

  private val nullableVehicleLocationAdapter: JsonAdapter<VehicleLocation?> =
      moshi.adapter(VehicleLocation::class.java, emptySet(), "vehicleLocation")

  /**
   * previousBooking is itself a VehicleBooking, so nested previous bookings are decoded through
   * Moshi's adapter for this same type, to whatever depth the JSON nests them.
   */
  private val nullableVehicleBookingAdapter: JsonAdapter<VehicleBooking?> =
      moshi.adapter(VehicleBooking::class.java, emptySet(), "previousBooking")

  @Volatile
  private var constructorRef: Constructor<VehicleBooking>? = null

  /**
   * 36 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 14 for the
   * type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("VehicleBooking").append(')') }

  /**
   * The reader must be positioned at a JSON object; if it is at any other token, beginObject
   * throws. Names missing from the JSON leave their locals at their starting values and their mask
   * bits set, so VehicleBooking's own defaults apply to them.
   */
  override fun fromJson(reader: JsonReader): VehicleBooking {
    reader.beginObject()
    // id starts at 0 rather than null only so the local always has a value. That value is used
    // only when mask bit 0 was cleared, meaning bookingId was read.
    var id: Int? = 0
    var deletionReason: String? = null
    var costLater: String? = null
    var costLaterText: String? = null
    var costNow: Double? = null
    var costNowText: String? = null
    var costRefunded: Double? = null
    var costRefundedText: String? = null
    var costPerMinutes: Double? = null
    var capHourly: Double? = null
    var capDaily: Double? = null
    var kmCharge: Double? = null
    var freeKmsDaily: Int? = null
    var freeKmsTotal: Int? = null
    var driverId: Int? = null
    var description: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var bookingFinishedAt: Date? = null
    var estimatedCost: Double? = null
    var fuelPin: String? = null
    var incidentSummary: String? = null
    var optimalPlan: Boolean? = null
    var promocodeIdentifier: String? = null
    var promocodeMessage: String? = null
    var modifiableTimes: BookingModifiableTimes? = null
    var costBreakdown: List<BookingCostBreakdownCharge>? = null
    var excessForBooking: Double? = null
    var paymentTypeNumber: Int? = null
    var podId: Int? = null
    var podType: String? = null
    var podTimeZone: String? = null
    var promocodeApplied: Boolean? = null
    var state: Int? = null
    var bookingTime: Date? = null
    var bookingType: Int? = null
    var vehicleId: Int? = null
    var vehicleName: String? = null
    var insurancePlan: Int? = null
    var prePay: Boolean? = null
    var costDetails: CostDetails? = null
    var rates: Rates? = null
    var duration: Duration? = null
    var vehicleAvailability: Int? = null
    var bookingOrigin: String? = null
    var vehicleLocation: VehicleLocation? = null
    var previousBooking: VehicleBooking? = null
    // Every bit starts set, meaning "use the default". Bit n of mask0 stands for constructor
    // parameter n (0–31), and bit n of mask1 for parameter 32 + n. Reading a name clears its bit
    // even when the value read is null, so an explicit JSON null overrides a default.
    var mask0 = -1
    var mask1 = -1
    // Duplicate names are not rejected: a later value overwrites the earlier one, and the bit
    // stays cleared.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // bookingId is the only name whose JSON null is an error; the thrown exception includes
          // the reader's current path.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "bookingId", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          deletionReason = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          costLater = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          costLaterText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          costNow = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          costNowText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          costRefunded = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          costRefundedText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          costPerMinutes = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          capHourly = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          capDaily = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          kmCharge = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          freeKmsDaily = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          freeKmsTotal = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          driverId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          startTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000.inv()
        }
        17 -> {
          endTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000.inv()
        }
        18 -> {
          bookingFinishedAt = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0x40000.inv()
        }
        19 -> {
          estimatedCost = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x80000.inv()
        }
        20 -> {
          fuelPin = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100000.inv()
        }
        21 -> {
          incidentSummary = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200000.inv()
        }
        22 -> {
          optimalPlan = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x400000.inv()
        }
        23 -> {
          promocodeIdentifier = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800000.inv()
        }
        24 -> {
          promocodeMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000000.inv()
        }
        25 -> {
          modifiableTimes = nullableBookingModifiableTimesAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000000.inv()
        }
        26 -> {
          costBreakdown = nullableListOfBookingCostBreakdownChargeAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000000.inv()
        }
        27 -> {
          excessForBooking = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000000.inv()
        }
        28 -> {
          paymentTypeNumber = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000000.inv()
        }
        29 -> {
          podId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000000.inv()
        }
        30 -> {
          podType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40000000.inv()
        }
        31 -> {
          podTimeZone = nullableStringAdapter.fromJson(reader)
          // 0x80000000 does not fit in an Int, so the literal is a Long. toInt gives Int.MIN_VALUE
          // (only the sign bit set), and inv turns that into 0x7FFFFFFF, which clears bit 31 for
          // podTimeZone.
          mask0 = mask0 and 0x80000000.toInt().inv()
        }
        32 -> {
          promocodeApplied = nullableBooleanAdapter.fromJson(reader)
          // promocodeApplied is parameter 32, so it moves to bit 0 of the second mask.
          mask1 = mask1 and 0x1.inv()
        }
        33 -> {
          state = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0x2.inv()
        }
        34 -> {
          bookingTime = nullableDateAdapter.fromJson(reader)
          mask1 = mask1 and 0x4.inv()
        }
        35 -> {
          bookingType = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0x8.inv()
        }
        36 -> {
          vehicleId = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0x10.inv()
        }
        37 -> {
          vehicleName = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x20.inv()
        }
        38 -> {
          insurancePlan = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0x40.inv()
        }
        39 -> {
          prePay = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0x80.inv()
        }
        40 -> {
          costDetails = nullableCostDetailsAdapter.fromJson(reader)
          mask1 = mask1 and 0x100.inv()
        }
        41 -> {
          rates = nullableRatesAdapter.fromJson(reader)
          mask1 = mask1 and 0x200.inv()
        }
        42 -> {
          duration = nullableDurationAdapter.fromJson(reader)
          mask1 = mask1 and 0x400.inv()
        }
        43 -> {
          vehicleAvailability = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0x800.inv()
        }
        44 -> {
          bookingOrigin = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x1000.inv()
        }
        45 -> {
          vehicleLocation = nullableVehicleLocationAdapter.fromJson(reader)
          // Bits 13–16 of mask1 are skipped. They belong to the BookingType, Vehicle, Member and
          // Pod parameters (45–48), which have no JSON name and so always keep their defaults.
          // vehicleLocation is parameter 49, which gives bit 17 (0x20000).
          mask1 = mask1 and 0x20000.inv()
        }
        46 -> {
          previousBooking = nullableVehicleBookingAdapter.fromJson(reader)
          mask1 = mask1 and 0x40000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName returns -1 for a name not in options and leaves that name unconsumed, so
          // skipName must run before skipValue discards the value.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, which leaves the reader just after this object for a caller
    // parsing an enclosing document.
    reader.endObject()
    // mask0 == 0 means all of the first 32 parameters were read. 0xfff9e000 has bits 13–16 set
    // (the four parameters without a JSON name) and bits 19–31 set (no parameters there), with
    // bits 0–12, 17 and 18 cleared. The direct path is therefore taken only when all 47 names
    // appeared. Example: JSON with only bookingId and vehicleId leaves mask0 = 0xFFFFFFFE and
    // mask1 = 0xFFFFFFEF, which takes the reflective branch.
    if (mask0 == 0 && mask1 == 0xfff9e000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return VehicleBooking(
          id = id!!,
          deletionReason = deletionReason,
          costLater = costLater,
          costLaterText = costLaterText,
          costNow = costNow,
          costNowText = costNowText,
          costRefunded = costRefunded,
          costRefundedText = costRefundedText,
          costPerMinutes = costPerMinutes,
          capHourly = capHourly,
          capDaily = capDaily,
          kmCharge = kmCharge,
          freeKmsDaily = freeKmsDaily,
          freeKmsTotal = freeKmsTotal,
          driverId = driverId,
          description = description,
          startTime = startTime,
          endTime = endTime,
          bookingFinishedAt = bookingFinishedAt,
          estimatedCost = estimatedCost,
          fuelPin = fuelPin,
          incidentSummary = incidentSummary,
          optimalPlan = optimalPlan,
          promocodeIdentifier = promocodeIdentifier,
          promocodeMessage = promocodeMessage,
          modifiableTimes = modifiableTimes,
          costBreakdown = costBreakdown,
          excessForBooking = excessForBooking,
          paymentTypeNumber = paymentTypeNumber,
          podId = podId,
          podType = podType,
          podTimeZone = podTimeZone,
          promocodeApplied = promocodeApplied,
          state = state,
          bookingTime = bookingTime,
          bookingTypeId = bookingType,
          vehicleId = vehicleId,
          vehicleName = vehicleName,
          insurancePlan = insurancePlan,
          prePay = prePay,
          costDetails = costDetails,
          rates = rates,
          duration = duration,
          vehicleAvailability = vehicleAvailability,
          bookingOrigin = bookingOrigin,
          vehicleLocation = vehicleLocation,
          previousBooking = previousBooking
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor: it is not expressed in kotlin
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      // The lookup happens only the first time this branch runs; later calls reuse constructorRef.
      if (localConstructor == null) {
        // The parameter types must match VehicleBooking's declared parameters exactly and in
        // order, followed by two primitive Int masks and the marker type; otherwise
        // getDeclaredConstructor throws NoSuchMethodException. id is looked up as the primitive
        // int because it is non-null, nullable properties use boxed types, and costBreakdown is
        // looked up as java.util.List.
        localConstructor = VehicleBooking::class.java.getDeclaredConstructor(Int::class.java,
            String::class.java, String::class.java, String::class.java, Double::class.javaObjectType, 
            String::class.java, Double::class.javaObjectType, String::class.java,
            Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
            Double::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
            Date::class.java, Double::class.javaObjectType, String::class.java, String::class.java,
            Boolean::class.javaObjectType, String::class.java, String::class.java,
            BookingModifiableTimes::class.java, MutableList::class.java, Double::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
            String::class.java, Boolean::class.javaObjectType, Int::class.javaObjectType,
            Date::class.java, Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
            Int::class.javaObjectType, Boolean::class.javaObjectType, CostDetails::class.java,
            Rates::class.java, Duration::class.java, Int::class.javaObjectType, String::class.java,
            BookingType::class.java, Vehicle::class.java, Member::class.java, Pod::class.java,
            VehicleLocation::class.java, VehicleBooking::class.java, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Arguments go in constructor order. The four nulls fill parameters whose mask bits are
      // still set, so the constructor replaces them with their defaults; any argument whose bit is
      // set is ignored in the same way, which is why unread locals can keep their starting values.
      // Exceptions thrown by the constructor reach the caller wrapped in
      // InvocationTargetException.
      return localConstructor.newInstance(
          id,
          deletionReason,
          costLater,
          costLaterText,
          costNow,
          costNowText,
          costRefunded,
          costRefundedText,
          costPerMinutes,
          capHourly,
          capDaily,
          kmCharge,
          freeKmsDaily,
          freeKmsTotal,
          driverId,
          description,
          startTime,
          endTime,
          bookingFinishedAt,
          estimatedCost,
          fuelPin,
          incidentSummary,
          optimalPlan,
          promocodeIdentifier,
          promocodeMessage,
          modifiableTimes,
          costBreakdown,
          excessForBooking,
          paymentTypeNumber,
          podId,
          podType,
          podTimeZone,
          promocodeApplied,
          state,
          bookingTime,
          bookingType,
          vehicleId,
          vehicleName,
          insurancePlan,
          prePay,
          costDetails,
          rates,
          duration,
          vehicleAvailability,
          bookingOrigin,
          null, // BookingType
          null, // Vehicle
          null, // Member
          null, // Pod
          vehicleLocation,
          previousBooking,
          mask0,
          mask1,
          null
      )
    }
  }

  /**
   * Null is rejected rather than written as JSON null; callers that need nulls must wrap this
   * adapter with nullSafe(). Every call writes all 47 names in options order, whichever names were
   * present when the object was read. The four parameters without a JSON name are never written.
   */
  override fun toJson(writer: JsonWriter, value_: VehicleBooking?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The property id is written under the JSON name bookingId, and bookingTypeId under
    // bookingType below. Renaming either side needs matching changes here, in options and in
    // fromJson.
    writer.name("bookingId")
    intAdapter.toJson(writer, value_.id)
    writer.name("deletionReason")
    nullableStringAdapter.toJson(writer, value_.deletionReason)
    writer.name("costLater")
    nullableStringAdapter.toJson(writer, value_.costLater)
    writer.name("costLaterText")
    nullableStringAdapter.toJson(writer, value_.costLaterText)
    writer.name("costNow")
    nullableDoubleAdapter.toJson(writer, value_.costNow)
    writer.name("costNowText")
    nullableStringAdapter.toJson(writer, value_.costNowText)
    writer.name("costRefunded")
    nullableDoubleAdapter.toJson(writer, value_.costRefunded)
    writer.name("costRefundedText")
    nullableStringAdapter.toJson(writer, value_.costRefundedText)
    writer.name("costPerMinutes")
    nullableDoubleAdapter.toJson(writer, value_.costPerMinutes)
    writer.name("capHourly")
    nullableDoubleAdapter.toJson(writer, value_.capHourly)
    writer.name("capDaily")
    nullableDoubleAdapter.toJson(writer, value_.capDaily)
    writer.name("kmCharge")
    nullableDoubleAdapter.toJson(writer, value_.kmCharge)
    writer.name("freeKmsDaily")
    nullableIntAdapter.toJson(writer, value_.freeKmsDaily)
    writer.name("freeKmsTotal")
    nullableIntAdapter.toJson(writer, value_.freeKmsTotal)
    writer.name("driverId")
    nullableIntAdapter.toJson(writer, value_.driverId)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("startTime")
    nullableStringAdapter.toJson(writer, value_.startTime)
    writer.name("endTime")
    nullableStringAdapter.toJson(writer, value_.endTime)
    writer.name("bookingFinishedAt")
    nullableDateAdapter.toJson(writer, value_.bookingFinishedAt)
    writer.name("estimatedCost")
    nullableDoubleAdapter.toJson(writer, value_.estimatedCost)
    writer.name("fuelPin")
    nullableStringAdapter.toJson(writer, value_.fuelPin)
    writer.name("incidentSummary")
    nullableStringAdapter.toJson(writer, value_.incidentSummary)
    writer.name("optimalPlan")
    nullableBooleanAdapter.toJson(writer, value_.optimalPlan)
    writer.name("promocodeIdentifier")
    nullableStringAdapter.toJson(writer, value_.promocodeIdentifier)
    writer.name("promocodeMessage")
    nullableStringAdapter.toJson(writer, value_.promocodeMessage)
    writer.name("modifiableTimes")
    nullableBookingModifiableTimesAdapter.toJson(writer, value_.modifiableTimes)
    writer.name("costBreakdown")
    nullableListOfBookingCostBreakdownChargeAdapter.toJson(writer, value_.costBreakdown)
    writer.name("excessForBooking")
    nullableDoubleAdapter.toJson(writer, value_.excessForBooking)
    writer.name("paymentTypeNumber")
    nullableIntAdapter.toJson(writer, value_.paymentTypeNumber)
    writer.name("podId")
    nullableIntAdapter.toJson(writer, value_.podId)
    writer.name("podType")
    nullableStringAdapter.toJson(writer, value_.podType)
    writer.name("podTimeZone")
    nullableStringAdapter.toJson(writer, value_.podTimeZone)
    writer.name("promocodeApplied")
    nullableBooleanAdapter.toJson(writer, value_.promocodeApplied)
    writer.name("state")
    nullableIntAdapter.toJson(writer, value_.state)
    writer.name("bookingTime")
    nullableDateAdapter.toJson(writer, value_.bookingTime)
    writer.name("bookingType")
    // bookingTypeId is written under bookingType, which is option 35 in fromJson, so the value
    // reads back into the same property.
    nullableIntAdapter.toJson(writer, value_.bookingTypeId)
    writer.name("vehicleId")
    nullableIntAdapter.toJson(writer, value_.vehicleId)
    writer.name("vehicleName")
    nullableStringAdapter.toJson(writer, value_.vehicleName)
    writer.name("insurancePlan")
    nullableIntAdapter.toJson(writer, value_.insurancePlan)
    writer.name("prePay")
    nullableBooleanAdapter.toJson(writer, value_.prePay)
    writer.name("costDetails")
    nullableCostDetailsAdapter.toJson(writer, value_.costDetails)
    writer.name("rates")
    nullableRatesAdapter.toJson(writer, value_.rates)
    writer.name("duration")
    nullableDurationAdapter.toJson(writer, value_.duration)
    writer.name("vehicleAvailability")
    nullableIntAdapter.toJson(writer, value_.vehicleAvailability)
    writer.name("bookingOrigin")
    nullableStringAdapter.toJson(writer, value_.bookingOrigin)
    writer.name("vehicleLocation")
    nullableVehicleLocationAdapter.toJson(writer, value_.vehicleLocation)
    writer.name("previousBooking")
    // Writing recurses through Moshi's adapter for VehicleBooking, so a chain of previous bookings
    // is written as nested objects.
    nullableVehicleBookingAdapter.toJson(writer, value_.previousBooking)
    writer.endObject()
  }
}
