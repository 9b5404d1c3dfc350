/*
 * Reads and writes LocationResponse as a JSON object with a single key, locations, and hands the
 * list itself to a Moshi adapter for List<Location>. While reading, a bit mask records whether the
 * key was seen. That mask decides between the plain constructor and the one that applies defaults.
 */
package com.solrimex.layernetwork.location

import com.solrimex.layerentity.data.Location
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LocationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("locations")
  private val nullableListOfLocationAdapter: JsonAdapter<List<Location>?> =
      moshi.adapter<List<Location>?>(Types.newParameterizedType(List::class.java,
      Location::class.java), emptySet(), "locations")

  @Volatile
  private var constructorRef: Constructor<LocationResponse>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("LocationResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): LocationResponse {
    var locations: List<Location>? = null
    // Bit 0 stays set while the locations key is unseen, and -1 means every parameter takes its
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          locations = nullableListOfLocationAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed with their values, so extra fields in the payload are
          // ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, a key that is present, even as null, gives mask0 = -2 = 0xfffffffe, and the
    // read value is passed directly. A missing key leaves -1 and takes the default path.
    if (mask0 == 0xfffffffe.toInt()) {
      return LocationResponse(
        locations = locations
      )
    } else {
      // The defaults constructor is looked up once and cached. Because bit 0 is set in the mask it
      // receives, locations becomes the empty list.
      val localConstructor: Constructor<LocationResponse> = this.constructorRef ?:
          LocationResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          locations,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LocationResponse?) {
    if (value_ == null) {
      // A null value cannot be written directly and throws here.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("locations")
    nullableListOfLocationAdapter.toJson(writer, value_.locations)
    writer.endObject()
  }
}
