/*
 * Converts MemberResponse to and from a JSON object whose only handled key is members, passing the
 * list to a Moshi adapter for List<Member> and skipping every other key. fromJson records in a bit
 * mask whether members appeared. It then uses the mask to choose between calling the constructor
 * directly and calling a reflective constructor that fills in the default.
 */
package com.solrimex.layernetwork.member

import com.solrimex.layerentity.data.Member
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MemberResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MemberResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("members")

  /**
   * Nullable, so an explicit JSON null for members is stored as null rather than rejected.
   */
  private val nullableListOfMemberAdapter: JsonAdapter<List<Member>?> =
      moshi.adapter<List<Member>?>(Types.newParameterizedType(List::class.java, Member::class.java),
      emptySet(), "members")

  @Volatile
  private var constructorRef: Constructor<MemberResponse>? = null

  override fun fromJson(reader: JsonReader): MemberResponse {
    var local0: List<Member>? = null
    // Starts with every bit set; bit 0 is cleared once members is read, leaving -1 and 0xfffffffe,
    // which is -2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          local0 = nullableListOfMemberAdapter.fromJson(reader)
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
    return if (mask0 == 0xfffffffe.toInt()) {
      MemberResponse(
        members = local0
      )
    } else {
      // Reached with mask -1 when members was absent; the reflective constructor takes the mask
      // and a null marker so MemberResponse's default for members applies. It is looked up once
      // and then reused from the field.
      val constructorRef = this.constructorRef ?:
          MemberResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      constructorRef.newInstance(
          local0, // members
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MemberResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("members")
    nullableListOfMemberAdapter.toJson(writer, value_.members)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MemberResponse").append(')') }
}
