/*
 * Converts a CleanlinessRatingResponse to and from a JSON object with one key,
 * "cleanlinessRating", and hands the rating value to a nullable adapter obtained from Moshi. While
 * reading, fromJson records in a bit mask whether that key appeared. If it did, the primary
 * constructor is called directly. If not, a synthetic defaults constructor is found by reflection,
 * cached, and given the mask so the class's own default fills the field. toJson writes the key and
 * then the rating through the same adapter.
 */
package com.solrimex.layernetwork.cleanliness

import com.solrimex.layerentity.data.cleanliness.CleanlinessRating
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CleanlinessRatingResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CleanlinessRatingResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cleanlinessRating")

  private val nullableCleanlinessRatingAdapter: JsonAdapter<CleanlinessRating?> =
      moshi.adapter<CleanlinessRating?>(CleanlinessRating::class.java, emptySet(), "cleanlinessRating")

  @Volatile
  private var constructorRef: Constructor<CleanlinessRatingResponse>? = null

  public override fun toString(): String = buildString (47) {
      append("GeneratedJsonAdapter(").append("CleanlinessRatingResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): CleanlinessRatingResponse {
    var cleanlinessRating: CleanlinessRating? = null
    // All bits start set. Bit 0 is cleared once "cleanlinessRating" is read, even when its value
    // is JSON null. For example, {"cleanlinessRating":null} leaves mask0 at 0xfffffffe, so the
    // direct constructor runs with a null rating.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cleanlinessRating = nullableCleanlinessRatingAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equality means bit 0 was cleared, so the key was present. An absent key leaves mask0 at -1
    // and sends control to the reflective branch.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CleanlinessRatingResponse(
        cleanlinessRating = cleanlinessRating
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CleanlinessRatingResponse> = this.constructorRef ?:
          CleanlinessRatingResponse::class.java.getDeclaredConstructor(CleanlinessRating::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      // mask0 tells the synthetic constructor which parameters take their defaults. The trailing
      // null fills its marker parameter.
      return localConstructor.newInstance(
        cleanlinessRating,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CleanlinessRatingResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cleanlinessRating")
    nullableCleanlinessRatingAdapter.toJson(writer, value_.cleanlinessRating)
    writer.endObject()
  }
}
