/*
 * Converts MembershipType objects to and from JSON objects with eleven keys, handing each value to
 * one of four nested Moshi adapters picked by its type. Reading stores each known key in a local
 * and records which keys appeared in a bit mask. It then calls the primary constructor or, when
 * some key was absent, a defaults constructor it finds by reflection. Writing emits every property
 * under its key, in the same order as the options list.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MembershipTypeJsonAdapter(moshi: Moshi) : JsonAdapter<MembershipType>() {
  /**
   * selectName returns positions in this list, and fromJson's branches and mask bits depend on
   * them, so inserting or reordering a key means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "accountType",
      "promoCode", "defaultPlanId", "slug", "template", "planSet", "notes", "expiry", "isDefault")

  /**
   * One adapter serves all three Int? properties; the name given at lookup is only the first
   * property that uses it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "planSet")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isDefault")

  /**
   * Set by the first read that lacks a key and reused after that; volatile so other threads see
   * the stored constructor, although concurrent first reads may each look it up.
   */
  @Volatile
  private var constructorRef: Constructor<MembershipType>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MembershipType").append(')')
  }

  override fun fromJson(reader: JsonReader): MembershipType {
    var id: Int? = null
    var name: String? = null
    var accountType: Int? = null
    var promoCode: String? = null
    var defaultPlanId: Int? = null
    var slug: String? = null
    var template: String? = null
    var planSet: List<String>? = null
    var notes: String? = null
    var expiry: String? = null
    var isDefault: Boolean? = null
    // Starts with every bit set; reading the key at index i clears bit 1 shl i, even when the
    // value is JSON null, so bits that stay set mark keys that never appeared.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask = mask and (1.inv())
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and (2.inv())
        }
        2 -> {
          accountType = nullableIntAdapter.fromJson(reader)
          mask = mask and (4.inv())
        }
        3 -> {
          promoCode = nullableStringAdapter.fromJson(reader)
          mask = mask and (8.inv())
        }
        4 -> {
          defaultPlanId = nullableIntAdapter.fromJson(reader)
          mask = mask and (16.inv())
        }
        5 -> {
          slug = nullableStringAdapter.fromJson(reader)
          mask = mask and (32.inv())
        }
        6 -> {
          template = nullableStringAdapter.fromJson(reader)
          mask = mask and (64.inv())
        }
        7 -> {
          planSet = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and (128.inv())
        }
        8 -> {
          notes = nullableStringAdapter.fromJson(reader)
          mask = mask and (256.inv())
        }
        9 -> {
          expiry = nullableStringAdapter.fromJson(reader)
          mask = mask and (512.inv())
        }
        10 -> {
          isDefault = nullableBooleanAdapter.fromJson(reader)
          mask = mask and (1024.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2048 is -1 with the low eleven bits cleared, which means every key was present and no
    // defaults are needed.
    if (mask == -2048) {
      return MembershipType(
        id = id,
        name = name,
        accountType = accountType,
        promoCode = promoCode,
        defaultPlanId = defaultPlanId,
        slug = slug,
        template = template,
        planSet = planSet,
        notes = notes,
        expiry = expiry,
        isDefault = isDefault
      )
    } else {
      // Kotlin's synthetic defaults constructor takes the eleven values, the mask and a marker,
      // and it uses the declared default for each parameter whose bit is still set. For example,
      // JSON with only id and name gives mask -4, so bits 4 through 1024 stay set and the other
      // nine properties take their defaults.
      val localConstructor: Constructor<MembershipType> = this.constructorRef ?:
          MembershipType::class.java.getDeclaredConstructor(Int::class.javaObjectType, 
          String::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
          String::class.java, String::class.java, List::class.java, String::class.java,
          String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter.
      return localConstructor.newInstance(id, name, accountType, promoCode, defaultPlanId, slug,
          template, planSet, notes, expiry, isDefault, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: MembershipType?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties still go to their nested adapters, so keys are always handled in the same
    // fixed order.
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("accountType")
    nullableIntAdapter.toJson(writer, value.accountType)
    writer.name("promoCode")
    nullableStringAdapter.toJson(writer, value.promoCode)
    writer.name("defaultPlanId")
    nullableIntAdapter.toJson(writer, value.defaultPlanId)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value.slug)
    writer.name("template")
    nullableStringAdapter.toJson(writer, value.template)
    writer.name("planSet")
    nullableListOfStringAdapter.toJson(writer, value.planSet)
    writer.name("notes")
    nullableStringAdapter.toJson(writer, value.notes)
    writer.name("expiry")
    nullableStringAdapter.toJson(writer, value.expiry)
    writer.name("isDefault")
    nullableBooleanAdapter.toJson(writer, value.isDefault)
    writer.endObject()
  }
}
