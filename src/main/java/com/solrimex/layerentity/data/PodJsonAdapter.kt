/*
 * Converts a Pod to and from a JSON object of nineteen keys, one nullable adapter per value type,
 * with id as the one key that may not be null. fromJson reads keys in any order into locals, skips
 * unknown ones and clears bit n of mask0 for the key at index n of options. When all nineteen were
 * read it calls the Pod constructor directly. Otherwise it looks up, once, a reflective
 * constructor that also takes three further parameters, a BookingType and two lists, plus the
 * mask, and lets the mask choose which arguments are replaced by defaults. toJson writes all
 * nineteen keys back in options order.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PodJsonAdapter(moshi: Moshi) : JsonAdapter<Pod>() {
  /**
   * selectName returns the position of a name in this list, so the order fixes both the when
   * branch and the mask bit for each key. Adding a key means adding it here, in fromJson, in
   * toJson and in the reflective constructor's parameter list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description",
      "type", "outBayDescription", "openingHours", "openingHoursDetails", "lat", "lon",
      "bookingType", "resolution", "deleted", "discount", "discountDetails", "extraCharges",
      "extraChargesDetails", "locationChargeTextLink", "timeZone", "podPartner")

  /**
   * The string after the type names the property in Moshi's error messages.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableListOfOpeningHoursDetailAdapter: JsonAdapter<List<OpeningHoursDetail>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OpeningHoursDetail::class.java),
      emptySet(), "openingHoursDetails")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "lat")

  /**
   * The JSON key is bookingType, but its value is stored in bookingTypeId.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "bookingTypeId")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "deleted")

  private val nullablePriceAdjustmentAdapter: JsonAdapter<PriceAdjustment?> =
      moshi.adapter(PriceAdjustment::class.java, emptySet(), "discountDetails")

  private val nullableTimeZoneAdapter: JsonAdapter<TimeZone?> = moshi.adapter(TimeZone::class.java,
      emptySet(), "timeZone")

  private val nullablePodPartnerAdapter: JsonAdapter<PodPartner?> = moshi.adapter(PodPartner::class.java,
      emptySet(), "podPartner")

  /**
   * Volatile makes a constructor stored by one thread visible to others. Two threads that race may
   * both look it up, and the later write wins.
   */
  @Volatile
  private var constructorRef: Constructor<Pod>? = null

  override fun toString(): String = buildString(25) { append("GeneratedJsonAdapter(").append("Pod").append(')') }

  override fun fromJson(reader: JsonReader): Pod {
    // This starts at 0 instead of null because the reflective constructor takes id as a primitive
    // int and cannot accept null. If the key is absent, bit 0 stays set and Pod's own default
    // replaces this 0.
    var id: Int? = 0
    var name: String? = null
    var description: String? = null
    var type: String? = null
    var outBayDescription: String? = null
    var openingHours: String? = null
    var openingHoursDetails: List<OpeningHoursDetail>? = null
    var lat: Double? = null
    var lon: Double? = null
    var bookingTypeId: Int? = null
    var resolution: String? = null
    var deleted: Boolean? = null
    var discount: Boolean? = null
    var discountDetails: PriceAdjustment? = null
    var extraCharges: Boolean? = null
    var extraChargesDetails: PriceAdjustment? = null
    var locationChargeTextLink: String? = null
    var timeZone: TimeZone? = null
    var podPartner: PodPartner? = null
    // All 32 bits start set. Bits 0 to 18 track the nineteen keys, and bits 19 to 31 are never
    // cleared here.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for id throws instead of being stored, because intAdapter yields a
          // non-null Int.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          outBayDescription = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          openingHours = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          openingHoursDetails = nullableListOfOpeningHoursDetailAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          lat = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 128.inv()
        }
        8 -> {
          lon = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 256.inv()
        }
        9 -> {
          bookingTypeId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 512.inv()
        }
        10 -> {
          resolution = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1024.inv()
        }
        11 -> {
          deleted = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 2048.inv()
        }
        12 -> {
          discount = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 4096.inv()
        }
        13 -> {
          discountDetails = nullablePriceAdjustmentAdapter.fromJson(reader)
          mask0 = mask0 and 8192.inv()
        }
        14 -> {
          extraCharges = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 16384.inv()
        }
        15 -> {
          extraChargesDetails = nullablePriceAdjustmentAdapter.fromJson(reader)
          // -32769 equals 32768.inv(), clearing bit 15. The next three lines do the same for bits
          // 16, 17 and 18.
          mask0 = mask0 and -32769
        }
        16 -> {
          locationChargeTextLink = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -65537
        }
        17 -> {
          timeZone = nullableTimeZoneAdapter.fromJson(reader)
          mask0 = mask0 and -131073
        }
        18 -> {
          podPartner = nullablePodPartnerAdapter.fromJson(reader)
          mask0 = mask0 and -262145
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFF80000 has bits 0 to 18 clear and bits 19 and up set. Example: a body without timeZone
    // leaves bit 17 set, so mask0 is 0xFFFA0000 and Pod is built reflectively with the default
    // time zone.
    if (mask0 == 0xFFF80000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Pod(
          id = id as Int,
          name = name,
          description = description,
          type = type,
          outBayDescription = outBayDescription,
          openingHours = openingHours,
          openingHoursDetails = openingHoursDetails,
          lat = lat,
          lon = lon,
          bookingTypeId = bookingTypeId,
          resolution = resolution,
          deleted = deleted,
          discount = discount,
          discountDetails = discountDetails,
          extraCharges = extraCharges,
          extraChargesDetails = extraChargesDetails,
          locationChargeTextLink = locationChargeTextLink,
          timeZone = timeZone,
          podPartner = podPartner
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: run {
        // The parameter types must match Pod's constructor in order. After the nineteen JSON
        // values come BookingType and two Lists, then the int mask and the marker.
        val constructor = Pod::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, List::class.java, Double::class.javaObjectType,
            Double::class.javaObjectType, Int::class.javaObjectType, String::class.java,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            PriceAdjustment::class.java, Boolean::class.javaObjectType,
            PriceAdjustment::class.java, String::class.java, TimeZone::class.java,
            PodPartner::class.java, BookingType::class.java, List::class.java,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructor
        constructor
      }
      // The three nulls after podPartner fill the BookingType and two List parameters. Their bits
      // (19 to 21) are always still set, so the constructor uses its defaults for them. The final
      // null fills the marker parameter.
      return localConstructor.newInstance(
          id,
          name,
          description,
          type,
          outBayDescription,
          openingHours,
          openingHoursDetails,
          lat,
          lon,
          bookingTypeId,
          resolution,
          deleted,
          discount,
          discountDetails,
          extraCharges,
          extraChargesDetails,
          locationChargeTextLink,
          timeZone,
          podPartner,
          null,
          null,
          null,
          mask0,
          null
      )
    }
  }

  /**
   * Every key is written even when its value is null. Whether a null value appears in the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: Pod?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("outBayDescription")
    nullableStringAdapter.toJson(writer, value_.outBayDescription)
    writer.name("openingHours")
    nullableStringAdapter.toJson(writer, value_.openingHours)
    writer.name("openingHoursDetails")
    nullableListOfOpeningHoursDetailAdapter.toJson(writer, value_.openingHoursDetails)
    writer.name("lat")
    nullableDoubleAdapter.toJson(writer, value_.lat)
    writer.name("lon")
    nullableDoubleAdapter.toJson(writer, value_.lon)
    // The key is written as bookingType so that fromJson can read the output back into
    // bookingTypeId.
    writer.name("bookingType")
    nullableIntAdapter.toJson(writer, value_.bookingTypeId)
    writer.name("resolution")
    nullableStringAdapter.toJson(writer, value_.resolution)
    writer.name("deleted")
    nullableBooleanAdapter.toJson(writer, value_.deleted)
    writer.name("discount")
    nullableBooleanAdapter.toJson(writer, value_.discount)
    writer.name("discountDetails")
    nullablePriceAdjustmentAdapter.toJson(writer, value_.discountDetails)
    writer.name("extraCharges")
    nullableBooleanAdapter.toJson(writer, value_.extraCharges)
    writer.name("extraChargesDetails")
    nullablePriceAdjustmentAdapter.toJson(writer, value_.extraChargesDetails)
    writer.name("locationChargeTextLink")
    nullableStringAdapter.toJson(writer, value_.locationChargeTextLink)
    writer.name("timeZone")
    nullableTimeZoneAdapter.toJson(writer, value_.timeZone)
    writer.name("podPartner")
    nullablePodPartnerAdapter.toJson(writer, value_.podPartner)
    writer.endObject()
  }
}
