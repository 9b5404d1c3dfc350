/*
 * Converts RedirectInfo to and from a JSON object with the keys "redirectNoun" and
 * "extraInformation". fromJson marks each key it reads by clearing a bit in mask0. If both keys
 * appeared, it calls the primary constructor directly. Otherwise it calls the synthetic
 * constructor reflectively, looking it up once and caching it in constructorRef, and that
 * constructor uses the mask to apply the property defaults.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RedirectInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RedirectInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("redirectNoun", "extraInformation")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "redirectNoun")

  private val nullableExtraInformationAdapter: JsonAdapter<ExtraInformation?> =
      moshi.adapter<ExtraInformation?>(ExtraInformation::class.java, emptySet(), "extraInformation")

  @Volatile
private var constructorRef: Constructor<RedirectInfo>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("RedirectInfo").append(')')
      }

  override fun fromJson(reader: JsonReader): RedirectInfo {
    var redirectNoun: String? = null
    var extraInformation: ExtraInformation? = null
    // Bit 0 stands for redirectNoun and bit 1 for extraInformation; a set bit means the key was
    // absent and the default applies.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          redirectNoun = nullableStringAdapter.fromJson(reader)
          // A key counts as present even when its value is JSON null.
          mask0 = mask0 and 1.inv()
          }
        1 -> {
          extraInformation = nullableExtraInformationAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
          }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
          }
          }
          }
          reader.endObject()
          // 0xfffffffc is all ones with bits 0 and 1 cleared. For example, if only redirectNoun
          // appears, mask0 is 0xfffffffe, so this test fails and the synthetic constructor sees
          // bit 1 set and uses the default for extraInformation.
          if (mask0 == 0xfffffffc.toInt()) {
                  // Every field was present, so the primary constructor can be used
            return RedirectInfo(
                redirectNoun, 
                extraInformation 
            )
          }
            // Missing fields take their defaults through the synthetic constructor
            var localConstructorRef = constructorRef
            if (localConstructorRef == null) {
                // The synthetic constructor takes the two properties, then the int mask, then a
                // DefaultConstructorMarker.
                localConstructorRef = RedirectInfo::class.java.getDeclaredConstructor(String::class.java,
                        ExtraInformation::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructorRef
            }
            // null is passed for the marker argument, whose value is not used.
            return localConstructorRef.newInstance(
                redirectNoun,
            extraInformation,
            mask0,
            null
        )
  }

  /**
   * A null value is refused; both names are always written, and null values go through the
   * writer's null handling.
   */
  override fun toJson(writer: JsonWriter, value_: RedirectInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("redirectNoun")
    nullableStringAdapter.toJson(writer, value_.redirectNoun)
    writer.name("extraInformation")
    nullableExtraInformationAdapter.toJson(writer, value_.extraInformation)
    writer.endObject()
  }
}
