/*
 * Reads and writes MembershipTypeResponse as a JSON object with a single landingPages key,
 * delegating the list itself to a Moshi list adapter. fromJson records in a bit mask whether the
 * key appeared. It then calls the plain constructor or a cached reflective one that supplies the
 * default list. toJson always writes the key.
 */
package com.solrimex.layernetwork.membership.type

import com.solrimex.layerentity.data.MembershipType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MembershipTypeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MembershipTypeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("landingPages")

  private val listOfNullableMembershipTypeAdapter: JsonAdapter<List<MembershipType?>> =
      moshi.adapter<List<MembershipType?>>(Types.newParameterizedType(List::class.java,
      MembershipType::class.java), emptySet(), "membershipTypeList")

  @Volatile
  private var constructorRef: Constructor<MembershipTypeResponse>? = null

  override fun fromJson(reader: JsonReader): MembershipTypeResponse {
    var local0: List<MembershipType?>? = null
    // Bit 0 set means landingPages has not been seen; after reading it the mask is -1 and
    // 0xfffffffe, which is -2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val tmp = listOfNullableMembershipTypeAdapter.fromJson(reader)
          // A landingPages key that is present but null throws here instead of falling back to the
          // empty default.
          if (tmp == null) {
            throw Util.unexpectedNull("membershipTypeList", "landingPages", reader) 
          } else {
            local0 = tmp
          }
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
    // -2 means the key was read, so local0 is non-null and the direct constructor applies;
    // otherwise the mask stays -1.
    return if (mask0 == 0xfffffffe.toInt()) {
      MembershipTypeResponse(
        membershipTypeList = local0!!
      )
    } else {
      // With mask -1 the default-arguments constructor uses arrayListOf(). It is found by
      // reflection on first need and kept in the volatile field for later calls.
      val constructorRef = this.constructorRef ?:
          MembershipTypeResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      constructorRef.newInstance(
          local0, // membershipTypeList
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MembershipTypeResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("landingPages")
    listOfNullableMembershipTypeAdapter.toJson(writer, value_.membershipTypeList)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("MembershipTypeResponse").append(')') }
}
