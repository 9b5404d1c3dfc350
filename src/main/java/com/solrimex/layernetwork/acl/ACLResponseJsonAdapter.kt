/*
 * Reads and writes ACLResponse as a JSON object with one key, acl, whose value is a nullable list
 * of strings handled by a Moshi list adapter.
 */
package com.solrimex.layernetwork.acl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ACLResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ACLResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("acl")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "aclList")

  /**
   * 33 is the exact length of GeneratedJsonAdapter(ACLResponse): 21 + 11 + 1 characters.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ACLResponse").append(')') }

  override fun fromJson(reader: JsonReader): ACLResponse {
    // Stays null when the object has no acl key or its value is null.
    var aclList: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for acl and -1 for any other name. Unknown names and their values are
      // skipped, and a repeated acl key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> aclList = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ACLResponse(
        aclList = aclList
    )
  }

  override fun toJson(writer: JsonWriter, value_: ACLResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("acl")
    nullableListOfStringAdapter.toJson(writer, value_.aclList)
    writer.endObject()
  }
}
