/*
 * Reads and writes CleanlinessIssuesResponse as JSON with Moshi, mapping the JSON key "issues" to
 * the cleanlinessIssues property. fromJson clears bit 0 of a mask once that key is read and skips
 * every other key. A fully cleared mask calls the primary constructor directly. Otherwise a cached
 * reflective defaults constructor fills in the declared empty list.
 */
package com.solrimex.layernetwork.cleanliness

import com.solrimex.layerentity.data.cleanliness.Issues
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CleanlinessIssuesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CleanlinessIssuesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("issues")

  /**
   * The third argument is the property name Moshi reports in errors, not the JSON key.
   */
  private val nullableListOfIssuesAdapter: JsonAdapter<List<Issues>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Issues::class.java), emptySet(),
      "cleanlinessIssues")

  @Volatile
  private var constructorRef: Constructor<CleanlinessIssuesResponse>? = null

  /**
   * The capacity of 47 is 21 prefix characters, 25 name characters and one parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("CleanlinessIssuesResponse").append(')') }

  override fun fromJson(reader: JsonReader): CleanlinessIssuesResponse {
    var cleanlinessIssues: List<Issues>? = null
    var _mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cleanlinessIssues = nullableListOfIssuesAdapter.fromJson(reader)
          _mask = _mask and 0x1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An input of {"issues":null} yields null issues here, while {} reaches the else branch and
    // gets emptyList().
    return if (_mask == 0xfffffffe.toInt()) {
      CleanlinessIssuesResponse(
        cleanlinessIssues = cleanlinessIssues
      )
    } else {
      val localConstructor = this.constructorRef ?:
          CleanlinessIssuesResponse::class.java.getDeclaredConstructor(
          List::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          cleanlinessIssues,
          _mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CleanlinessIssuesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("issues")
    this.nullableListOfIssuesAdapter.toJson(writer, value_.cleanlinessIssues)
    writer.endObject()
  }
}
