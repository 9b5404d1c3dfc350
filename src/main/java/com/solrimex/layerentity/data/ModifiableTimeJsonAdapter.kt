/*
 * Reads and writes ModifiableTime as a JSON object with the keys from and to, passing both values
 * through one shared Date adapter. Reading tracks which keys appeared in a bit mask. It builds the
 * object directly when both keys appeared and uses the defaults constructor otherwise.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class ModifiableTimeJsonAdapter(moshi: Moshi) : JsonAdapter<ModifiableTime>() {
  private val options: JsonReader.Options = JsonReader.Options.of("from", "to")

  /**
   * Moshi has no built-in adapter for java.util.Date, so the Moshi passed in must provide one or
   * this lookup fails.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
      emptySet(), "from")

  @Volatile
  private var constructorRef: Constructor<ModifiableTime>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ModifiableTime").append(')')
  }

  override fun fromJson(reader: JsonReader): ModifiableTime {
    var from: Date? = null
    var to: Date? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          from = nullableDateAdapter.fromJson(reader)
          mask = mask and (1.inv())
        }
        1 -> {
          to = nullableDateAdapter.fromJson(reader)
          mask = mask and (2.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 means bits 1 and 2 were both cleared. With only from present, the mask is -2 and bit 2 is
    // still set, so to takes its default, which is null.
    if (mask == -4) {
      return ModifiableTime(
        from = from,
        to = to
      )
    } else {
      val localConstructor: Constructor<ModifiableTime> = this.constructorRef ?:
          ModifiableTime::class.java.getDeclaredConstructor(Date::class.java, Date::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
      }
      // The null fills the marker parameter.
      return localConstructor.newInstance(from, to, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ModifiableTime?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("from")
    nullableDateAdapter.toJson(writer, value.from)
    writer.name("to")
    nullableDateAdapter.toJson(writer, value.to)
    writer.endObject()
  }
}
