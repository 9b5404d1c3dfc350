/*
 * Converts AccountHistory to and from a JSON object with a single "membershipHistory" field,
 * reading the list through a Moshi List<MembershipHistory> adapter resolved once in the
 * constructor. fromJson records in a bitmask whether the field appeared, then picks either the
 * plain constructor or the Kotlin defaults constructor, which it finds by reflection and caches.
 */
package com.solrimex.layerentity.data.account.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class AccountHistoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccountHistory>() {
  private val options: JsonReader.Options = JsonReader.Options.of("membershipHistory")

  private val nullableListOfNullableMembershipHistoryAdapter:
      JsonAdapter<List<MembershipHistory?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MembershipHistory::class.java),
      emptySet(), "membershipHistory")

  @Volatile
  private var constructorRef: Constructor<AccountHistory>? = null

  /**
   * 36 is the exact length of "GeneratedJsonAdapter(AccountHistory)".
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AccountHistory").append(')') }

  override fun fromJson(reader: JsonReader): AccountHistory {
    var membershipHistory: List<MembershipHistory?>? = null
    // Every bit starts set, meaning "use the default". Reading the field clears bit 0, so mask0
    // ends as -2 when the field was present, even as an explicit JSON null, and stays -1 when it
    // was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          membershipHistory = nullableListOfNullableMembershipHistoryAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -2) {
      return AccountHistory(
        membershipHistory = membershipHistory as List<MembershipHistory>?
      )
    } else {
      // When the field was absent, the synthetic defaults constructor (list, int mask, marker) is
      // looked up once and kept in the volatile field. Two threads may both do the lookup, but
      // they store the same constructor.
      val localConstructor = constructorRef ?: 
          AccountHistory::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it }
      return localConstructor.newInstance(
          membershipHistory,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AccountHistory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("membershipHistory")
    nullableListOfNullableMembershipHistoryAdapter.toJson(writer, value_.membershipHistory)
    writer.endObject()
  }
}
