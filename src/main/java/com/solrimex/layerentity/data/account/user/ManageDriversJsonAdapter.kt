/*
 * Reads a JSON object with the keys link, removeDriverText and drivers into a ManageDrivers and
 * writes one back, handing each value to the Moshi adapter for its type. fromJson notes in a bit
 * mask which keys it met, then calls either the plain constructor or a cached reflective one that
 * lets absent properties keep their defaults.
 */
package com.solrimex.layerentity.data.account.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

/**
 * Moshi adapter for [ManageDrivers].
 * */
public class ManageDriversJsonAdapter(moshi: Moshi) : JsonAdapter<ManageDrivers>() {
  /**
   * selectName gives 0, 1 or 2 by position in this list, or -1 for any other name, matching the
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("link", "removeDriverText",
      "drivers")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "link")

  private val nullableRemoveDriverTextAdapter: JsonAdapter<RemoveDriverText?> =
      moshi.adapter(RemoveDriverText::class.java, emptySet(), "removeDriverText")

  private val nullableMutableListOfNullableDriversAdapter: JsonAdapter<MutableList<Drivers?>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      Drivers::class.java), emptySet(), "drivers")

  /**
   * Looked up on the first read that lacks a key and reused after that; a race between threads
   * only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ManageDrivers>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ManageDrivers").append(')')
  }

  override fun fromJson(reader: JsonReader): ManageDrivers {
    var link: String? = null
    var removeDriverText: RemoveDriverText? = null
    var drivers: MutableList<Drivers?>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // link
          link = nullableStringAdapter.fromJson(reader)
          // Each key read clears its bit even when its value is JSON null, so an explicit null
          // stays null rather than taking a default; a repeated key overwrites the earlier value.
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          // removeDriverText
          removeDriverText = nullableRemoveDriverTextAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          // drivers
          drivers = nullableMutableListOfNullableDriversAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three keys clear the bits valued 1, 2 and 4, leaving -8; with only link present the mask
    // is -2 and the else branch runs.
    return if (mask0 == -8) {
      ManageDrivers(
        link = link,
        removeDriverText = removeDriverText,
        drivers = drivers
      )
    } else {
      // The extra Int parameter receives the mask, whose still-set bits select the declared
      // defaults; the trailing null fills the marker parameter.
      val localConstructor = constructorRef ?:
          ManageDrivers::class.java.getDeclaredConstructor(String::class.java,
          RemoveDriverText::class.java, MutableList::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      localConstructor.newInstance(
          link, removeDriverText, drivers,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ManageDrivers?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.name("removeDriverText")
    nullableRemoveDriverTextAdapter.toJson(writer, value_.removeDriverText)
    writer.name("drivers")
    nullableMutableListOfNullableDriversAdapter.toJson(writer, value_.drivers?.toMutableList())
    writer.endObject()
  }
}
