/*
 * Converts Surcharge values to and from JSON objects keyed "isEnabled" and "rates", passing each
 * value to its own Moshi adapter. fromJson records in a bitmask which keys appeared. When a key is
 * missing, it builds the object through a cached reflective constructor so that the missing field
 * takes Surcharge's default.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [Surcharge].
 *
 * Fields missing from the input are left to the defaults of [Surcharge]'s constructor.
 */
class SurchargeJsonAdapter(moshi: Moshi) : JsonAdapter<Surcharge>() {

  /**
   * The key order here sets the indexes that selectName returns, and the when branches below match
   * on those indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isEnabled", "rates")
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
    Boolean::class.javaObjectType,
    emptySet(),
    "isEnabled",
  )
  private val nullableListOfSurchargeRateAdapter: JsonAdapter<List<SurchargeRate>?> = moshi.adapter(
    Types.newParameterizedType(List::class.java, SurchargeRate::class.java),
    emptySet(),
    "rates",
  )

  @Volatile
  private var constructorRef: Constructor<Surcharge>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Surcharge)"

  override fun fromJson(reader: JsonReader): Surcharge {
    var isEnabled: Boolean? = null
    var rates: List<SurchargeRate>? = null
    // A set bit marks a field to be defaulted: bit 0 for isEnabled and bit 1 for rates.
    var mask: Int = -1
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName does not consume a name it fails to match, so the name must be skipped
          // before its value.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          isEnabled = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }

        1 -> {
          rates = nullableListOfSurchargeRateAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
      }
    }
    reader.endObject()

    // -1 with bits 0 and 1 cleared is -4, meaning both keys appeared, even if as JSON null. If
    // only isEnabled is present, the mask stays -2, so rates is defaulted below.
    if (mask == -4) {
      return Surcharge(isEnabled, rates)
    }

    // Threads racing here may each look up the constructor, but they all store the same one.
    val localConstructor = constructorRef ?: Surcharge::class.java.getDeclaredConstructor(
      Boolean::class.javaObjectType,
      List::class.java,
      Int::class.javaPrimitiveType,
      Util.DEFAULT_CONSTRUCTOR_MARKER,
    ).also { constructorRef = it }

    return localConstructor.newInstance(
      isEnabled,
      rates,
      mask,
      null,
    )
  }

  override fun toJson(writer: JsonWriter, value: Surcharge?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isEnabled")
    nullableBooleanAdapter.toJson(writer, value.isEnabled)
    writer.name("rates")
    nullableListOfSurchargeRateAdapter.toJson(writer, value.rates)
    writer.endObject()
  }
}
