/*
 * A Moshi adapter for InsuranceResponse. It reads the insurances array through a List<Insurance>
 * adapter built from the shared Moshi instance and skips unknown keys. When writing, it puts out
 * the single insurances key.
 */
package com.solrimex.layernetwork.insurance

import com.solrimex.layerentity.data.Insurance
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class InsuranceResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InsuranceResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("insurances")

  private val nullableListOfInsuranceAdapter: JsonAdapter<List<Insurance>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Insurance::class.java), emptySet(), "insurances")

  @Volatile
  private var constructorRef: Constructor<InsuranceResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"InsuranceResponse"})"

  override fun fromJson(reader: JsonReader): InsuranceResponse? {
    var insurances: List<Insurance>? = null
    // Every bit starts set; reading insurances clears bit 0, so -1 becomes -2 and records that the
    // value came from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          insurances = nullableListOfInsuranceAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With -2, the parsed value, which may be null, goes to the normal constructor. With -1 the
    // key was missing, so the constructor that takes the mask applies the default empty list; that
    // constructor is found once and kept in constructorRef.
    return if (mask0 == -2) {
        InsuranceResponse(insurances)
    } else {
      val localConstructor: Constructor<InsuranceResponse> = this.constructorRef ?:
          InsuranceResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(insurances, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: InsuranceResponse?) {
    // A null value throws here instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("insurances")
    nullableListOfInsuranceAdapter.toJson(writer, value_.insurances)
    writer.endObject()
  }
}
