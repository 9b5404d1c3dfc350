/*
 * Reads and writes a Plan as a JSON object through Moshi, using five value adapters that are
 * obtained once and shared by type across the seventeen properties. fromJson fills one local per
 * property, skips unknown keys, and records in a bitmask which properties actually appeared. If
 * every property appeared, it calls the Plan constructor directly. Otherwise it reflectively calls
 * Kotlin's synthetic defaults constructor, which it caches after the first lookup, and passes the
 * mask so that each absent property gets its declared default. toJson writes the same seventeen
 * names in option-table order.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Plan>() {
  /**
   * A name's position here is both the index selectName returns and the bit number cleared in
   * mask0, so reordering it means changing the when branches and the mask checks together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "applicationFee",
      "deposit", "monthlyFee", "recurringFee", "membershipMonths", "hourRate", "chargingInterval",
      "noDrivers", "dayRate", "kmRate", "kmDayRate", "dayFreeKm", "deleted", "isOptimal",
      "currentPlan")

  /**
   * id is the only non-null property, so it alone uses the plain Int adapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * The boxed Double class makes Moshi return an adapter that yields null for JSON null, and all
   * nine Double properties share this one instance.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "applicationFee")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "membershipMonths")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "deleted")

  /**
   * Holds the defaults constructor once a read has needed it. Volatile makes a stored value
   * visible to other threads, and concurrent first lookups only store equal constructors.
   */
  @Volatile
  private var constructorRef: Constructor<Plan>? = null

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Plan").append(')')
    }

    override fun fromJson(reader: JsonReader): Plan {
      // Starts at 0 only as a non-null placeholder; when the key is absent, bit 0 stays set, so
      // the reflective defaults constructor is the one called.
      var id: Int? = 0
      var name: String? = null
      var applicationFee: Double? = null
      var deposit: Double? = null
      var monthlyFee: Double? = null
      var recurringFee: Double? = null
      var membershipMonths: Int? = null
      var hourRate: Double? = null
      var chargingInterval: Int? = null
      var noDrivers: Int? = null
      var dayRate: Double? = null
      var kmRate: Double? = null
      var kmDayRate: Double? = null
      var dayFreeKm: Double? = null
      var deleted: Boolean? = null
      var isOptimal: Boolean? = null
      var currentPlan: Boolean? = null
      // Each bit cleared marks a property that was present in the JSON.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            // A null from the Int adapter becomes the exception built by Util.unexpectedNull,
            // which names id and the reader's path, so id is never null once its bit is cleared.
            id = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("id", "id", reader)
            // Clearing bit 0 marks id as present; after reading id and then name, for example,
            // mask0 goes from -1 (0xffffffff) to 0xfffffffc.
            mask0 = mask0 and (1 shl 0).inv()
          }
          1 -> {
            name = nullableStringAdapter.fromJson(reader)
            // The bit is cleared even when the value read is JSON null, so an explicit null
            // reaches Plan instead of the default.
            mask0 = mask0 and (1 shl 1).inv()
          }
          2 -> {
            applicationFee = nullableDoubleAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 2).inv()
          }
          3 -> {
            deposit = nullableDoubleAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 3).inv()
          }
          4 -> {
            monthlyFee = nullableDoubleAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 4).inv()
          }
          5 -> {
            recurringFee = nullableDoubleAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 5).inv()
          }
          6 -> {
            membershipMonths = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 6).inv()
          }
          7 -> {
            hourRate = nullableDoubleAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 7).inv()
          }
          8 -> {
            chargingInterval = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 8).inv()
          }
          9 -> {
            noDrivers = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 9).inv()
          }
          10 -> {
            dayRate = nullableDoubleAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 10).inv()
          }
          11 -> {
            kmRate = nullableDoubleAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 11).inv()
          }
          12 -> {
            kmDayRate = nullableDoubleAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 12).inv()
          }
          13 -> {
            dayFreeKm = nullableDoubleAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 13).inv()
          }
          14 -> {
            deleted = nullableBooleanAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 14).inv()
          }
          15 -> {
            isOptimal = nullableBooleanAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 15).inv()
          }
          16 -> {
            currentPlan = nullableBooleanAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 16).inv()
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // Unknown keys and their values are skipped without touching mask0.
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // Bits 0 to 16 belong to the seventeen properties and bits 17 to 31 are never cleared, so
      // 0xfffe0000 means every key was seen; if only name were missing, mask0 would be 0xfffe0002
      // and the else branch would run.
      if (mask0 == 0xfffe0000.toInt()) {
        // All properties were present, so no defaults are needed.
        return Plan(
            id = id as Int,
            name = name,
            applicationFee = applicationFee,
            deposit = deposit,
            monthlyFee = monthlyFee,
            recurringFee = recurringFee,
            membershipMonths = membershipMonths,
            hourRate = hourRate,
            chargingInterval = chargingInterval,
            noDrivers = noDrivers,
            dayRate = dayRate,
            kmRate = kmRate,
            kmDayRate = kmDayRate,
            dayFreeKm = dayFreeKm,
            deleted = deleted,
            isOptimal = isOptimal,
            currentPlan = currentPlan
        )
      } else {
        // Use the synthetic defaults constructor for the missing properties.
        val localConstructor: Constructor<Plan> = this.constructorRef
            ?: Plan::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
            Double::class.javaObjectType, Double::class.javaObjectType, Int::class.javaObjectType,
            Double::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
            Double::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The type list above must match Plan's synthetic constructor exactly, or the lookup
        // throws NoSuchMethodException. The arguments follow that list: the seventeen values, then
        // mask0, which tells the constructor which parameters take defaults, then null for the
        // marker parameter. An exception thrown inside the constructor reaches the caller wrapped
        // by reflection.
        return localConstructor.newInstance(
            id,
            name,
            applicationFee,
            deposit,
            monthlyFee,
            recurringFee,
            membershipMonths,
            hourRate,
            chargingInterval,
            noDrivers,
            dayRate,
            kmRate,
            kmDayRate,
            dayFreeKm,
            deleted,
            isOptimal,
            currentPlan,
            mask0,
            null
        )
      }
    }

    /**
     * A null Plan is refused here. All seventeen names are written in option-table order, and
     * whether null values appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Plan?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("id")
      intAdapter.toJson(writer, value_.id)
      writer.name("name")
      nullableStringAdapter.toJson(writer, value_.name)
      writer.name("applicationFee")
      nullableDoubleAdapter.toJson(writer, value_.applicationFee)
      writer.name("deposit")
      nullableDoubleAdapter.toJson(writer, value_.deposit)
      writer.name("monthlyFee")
      nullableDoubleAdapter.toJson(writer, value_.monthlyFee)
      writer.name("recurringFee")
      nullableDoubleAdapter.toJson(writer, value_.recurringFee)
      writer.name("membershipMonths")
      nullableIntAdapter.toJson(writer, value_.membershipMonths)
      writer.name("hourRate")
      nullableDoubleAdapter.toJson(writer, value_.hourRate)
      writer.name("chargingInterval")
      nullableIntAdapter.toJson(writer, value_.chargingInterval)
      writer.name("noDrivers")
      nullableIntAdapter.toJson(writer, value_.noDrivers)
      writer.name("dayRate")
      nullableDoubleAdapter.toJson(writer, value_.dayRate)
      writer.name("kmRate")
      nullableDoubleAdapter.toJson(writer, value_.kmRate)
      writer.name("kmDayRate")
      nullableDoubleAdapter.toJson(writer, value_.kmDayRate)
      writer.name("dayFreeKm")
      nullableDoubleAdapter.toJson(writer, value_.dayFreeKm)
      writer.name("deleted")
      nullableBooleanAdapter.toJson(writer, value_.deleted)
      writer.name("isOptimal")
      nullableBooleanAdapter.toJson(writer, value_.isOptimal)
      writer.name("currentPlan")
      nullableBooleanAdapter.toJson(writer, value_.currentPlan)
      writer.endObject()
    }
  }
