/*
 * Converts CleanlinessRating to and from JSON with Moshi, passing each value to a String, Int or
 * List<String> adapter that is fetched once from the Moshi instance. fromJson walks the object's
 * keys through a fixed Options table, keeps each known value in a local and clears one bit of a
 * mask per key seen, skipping unknown keys. When every key was present it calls the primary
 * constructor directly. Otherwise it looks up Kotlin's defaults constructor by reflection, caches
 * it and passes the mask so that missing properties take their declared defaults. toJson writes
 * the nine keys in one fixed order.
 */
package com.solrimex.layerentity.data.cleanliness

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CleanlinessRatingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CleanlinessRating>() {
  public override fun toString(): String {
    // The capacity 39 is the exact length of the result: "GeneratedJsonAdapter(" is 21 characters,
    // "CleanlinessRating" is 17 and ")" is 1.
    val sb = StringBuilder(39)
    sb.append("GeneratedJsonAdapter(").append("CleanlinessRating").append(')')
    return sb.toString()
  }

  /**
   * selectName returns the index in this table, so the order must match the when branches and the
   * bit positions: index 0 "id" clears bit 0, and index 8 "issues" clears bit 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "rating", "ratedAt",
      "vehicleId", "podId", "spaceId", "description", "dirtyLocations", "issues")

  /**
   * A single instance reads and writes id, ratedAt, spaceId and description.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "id")

  /**
   * javaObjectType requests the boxed Integer adapter, which is shared by rating, vehicleId and
   * podId.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "rating")

  /**
   * Built from a parameterized List<String> type and shared by dirtyLocations and issues.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "dirtyLocations")

  @Volatile
  private var constructorRef: Constructor<CleanlinessRating>? = null

  override fun fromJson(reader: JsonReader): CleanlinessRating {
    var id: String? = null
    var rating: Int? = null
    var ratedAt: String? = null
    var vehicleId: Int? = null
    var podId: Int? = null
    var spaceId: String? = null
    var description: String? = null
    var dirtyLocations: List<String>? = null
    var issues: List<String>? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          // 0xfffffffe clears bit 0, and each later branch clears the next bit up.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          rating = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          ratedAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          vehicleId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          podId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          spaceId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          dirtyLocations = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          issues = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its whole value, nested content included, are consumed so the reader
          // is left on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With bits 0 to 8 all cleared, mask0 equals 0xfffffe00. For example, JSON that lacks only
    // "podId" leaves bit 4 set, giving 0xfffffe10, so the else branch runs.
    if (mask0 == 0xfffffe00.toInt()) {
      return CleanlinessRating(
        id = id,
        rating = rating,
        ratedAt = ratedAt,
        vehicleId = vehicleId,
        podId = podId,
        spaceId = spaceId,
        description = description,
        dirtyLocations = dirtyLocations,
        issues = issues
      )
    } else {
      // The field is read into a local once, so the null check and the later use see the same
      // value.
      val localConstructorRef = this.constructorRef
      // The parameter list matches Kotlin's synthetic defaults constructor: the nine properties,
      // then an int mask, then the marker type.
      val constructorRef =
          localConstructorRef ?: CleanlinessRating::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, String::class.java, List::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
            }
      // A set bit in mask0 makes that property take its declared default. The trailing null fills
      // the marker slot, and keys that were present keep their read value even when it is null.
      return constructorRef.newInstance(id, rating, ratedAt, vehicleId, podId, spaceId, description,
          dirtyLocations, issues, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: CleanlinessRating?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Whether null values appear in the output depends on the writer's serializeNulls setting. If
    // they are dropped, reading the output back runs the defaults path and those properties get
    // their defaults instead of null.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("rating")
    nullableIntAdapter.toJson(writer, value_.rating)
    writer.name("ratedAt")
    nullableStringAdapter.toJson(writer, value_.ratedAt)
    writer.name("vehicleId")
    nullableIntAdapter.toJson(writer, value_.vehicleId)
    writer.name("podId")
    nullableIntAdapter.toJson(writer, value_.podId)
    writer.name("spaceId")
    nullableStringAdapter.toJson(writer, value_.spaceId)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("dirtyLocations")
    nullableListOfStringAdapter.toJson(writer, value_.dirtyLocations)
    writer.name("issues")
    nullableListOfStringAdapter.toJson(writer, value_.issues)
    writer.endObject()
  }
}
