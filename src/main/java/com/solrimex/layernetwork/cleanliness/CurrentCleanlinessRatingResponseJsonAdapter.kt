/*
 * Reads and writes CurrentCleanlinessRatingResponse as a JSON object with a single
 * cleanlinessRatings key, handing the list itself to a Moshi adapter for List<CleanlinessRating>.
 * While reading, fromJson records in a bit mask whether the key was seen. It then builds the
 * object either through the normal constructor or through a reflectively found constructor that
 * applies the Kotlin default, and that constructor is cached for later calls.
 */
package com.solrimex.layernetwork.cleanliness

import com.solrimex.layerentity.data.cleanliness.CleanlinessRating
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CurrentCleanlinessRatingResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CurrentCleanlinessRatingResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cleanlinessRatings")

  private val nullableListOfCleanlinessRatingAdapter:
      JsonAdapter<List<CleanlinessRating>?> =
      moshi.adapter<List<CleanlinessRating>?>(Types.newParameterizedType(List::class.java,
      CleanlinessRating::class.java), emptySet(), "cleanlinessRatings")

  @Volatile
  private var constructorRef: Constructor<CurrentCleanlinessRatingResponse>? = null

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("CurrentCleanlinessRatingResponse").append(')') }

  override fun fromJson(reader: JsonReader): CurrentCleanlinessRatingResponse {
    var cleanlinessRatings: List<CleanlinessRating>? = null

    // Bit 0 set means the cleanlinessRatings parameter takes its default; it starts set because -1
    // has every bit on.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cleanlinessRatings = nullableListOfCleanlinessRatingAdapter.fromJson(reader)
          // Clearing bit 0 marks the value as supplied even when the JSON held an explicit null; a
          // repeated key overwrites the earlier value.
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
    // For example, with {} the mask stays -1 and is passed on so the default applies, but with the
    // key present the mask is -2 and the plain constructor is used.
    if (mask0 == 0xfffffffe.toInt()) {
      return CurrentCleanlinessRatingResponse(
          cleanlinessRatings = cleanlinessRatings,
      )
    } else {
      // Two threads may both do this lookup; either result is an equivalent constructor, so
      // whichever is stored last serves.
      val localConstructor: Constructor<CurrentCleanlinessRatingResponse> = this.constructorRef ?:
          CurrentCleanlinessRatingResponse::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          cleanlinessRatings, // cleanlinessRatings
          mask0, // mask0
          null, // DefaultConstructorMarker
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CurrentCleanlinessRatingResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cleanlinessRatings")
    nullableListOfCleanlinessRatingAdapter.toJson(writer, value_.cleanlinessRatings)
    writer.endObject()
  }
}
