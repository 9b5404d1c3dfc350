/*
 * Reads and writes DefaultSearchFilter as a JSON object with vehicleTypeFilter and
 * vehicleFeatureFilter, and hands each nested value to the adapter Moshi supplies for its type.
 * fromJson tracks which of the two keys arrived. It builds the object directly when both did and
 * otherwise uses the defaults-aware constructor, which is looked up once and kept in
 * constructorRef. toJson emits both keys even when they are null and throws on a null filter.
 */
package com.solrimex.layerentity.filter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DefaultSearchFilterJsonAdapter(moshi: Moshi) : JsonAdapter<DefaultSearchFilter>() {
  private val options: JsonReader.Options = JsonReader.Options.of("vehicleTypeFilter",
      "vehicleFeatureFilter")

  private val nullableVehicleTypeFilterAdapter: JsonAdapter<VehicleTypeFilter?> =
      moshi.adapter(VehicleTypeFilter::class.java, emptySet(), "vehicleTypeFilter")

  private val nullableVehicleFeatureFilterAdapter: JsonAdapter<VehicleFeatureFilter?> =
      moshi.adapter(VehicleFeatureFilter::class.java, emptySet(), "vehicleFeatureFilter")

  @Volatile
  private var constructorRef: Constructor<DefaultSearchFilter>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("DefaultSearchFilter").append(')') }

  override fun fromJson(reader: JsonReader): DefaultSearchFilter {
    var vehicleTypeFilter: VehicleTypeFilter? = null
    var vehicleFeatureFilter: VehicleFeatureFilter? = null

    // The mask starts as all ones. Reading vehicleTypeFilter clears bit 0 and reading
    // vehicleFeatureFilter clears bit 1; a repeated key clears the same bit again and keeps the
    // last value.
    var i = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->  {
          vehicleTypeFilter = nullableVehicleTypeFilterAdapter.fromJson(reader)
          i = i and 0xfffffffe.toInt()
        }
        1 ->  {
          vehicleFeatureFilter = nullableVehicleFeatureFilterAdapter.fromJson(reader)
          i = i and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped along with their values, so extra fields in the JSON are
          // ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // i equals 0xfffffffc only when both bits are cleared. An explicit JSON null counts as
    // present, which gives the same result here because both defaults are null.
    return if (i == 0xfffffffc.toInt()) {
      DefaultSearchFilter(
        vehicleTypeFilter = vehicleTypeFilter,
        vehicleFeatureFilter = vehicleFeatureFilter
      )
    } else {
      // Example: a body with only vehicleFeatureFilter leaves i at 0xfffffffd, so the synthetic
      // constructor applies the null default for vehicleTypeFilter, and the trailing null fills
      // the marker parameter.
      val localConstructor: Constructor<DefaultSearchFilter> =
          this.constructorRef ?:
          DefaultSearchFilter::class.java.getDeclaredConstructor(VehicleTypeFilter::class.java,
          VehicleFeatureFilter::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      localConstructor.newInstance(
          vehicleTypeFilter,
          vehicleFeatureFilter,
          i,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DefaultSearchFilter?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vehicleTypeFilter")
    nullableVehicleTypeFilterAdapter.toJson(writer, value_.vehicleTypeFilter)
    writer.name("vehicleFeatureFilter")
    nullableVehicleFeatureFilterAdapter.toJson(writer, value_.vehicleFeatureFilter)
    writer.endObject()
  }
}
