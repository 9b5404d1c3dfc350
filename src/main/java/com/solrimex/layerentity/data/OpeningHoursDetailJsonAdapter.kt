/*
 * Reads and writes OpeningHoursDetail as JSON with Moshi, under the keys name, isOpen, openTime
 * and closeTime. fromJson collects values into local variables and tracks seen keys in a bit mask.
 * If all four keys appeared, it builds the object directly. Otherwise it uses the cached
 * default-argument constructor, so absent keys take the data class defaults. toJson writes every
 * key in the same order.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OpeningHoursDetailJsonAdapter(moshi: Moshi) : JsonAdapter<OpeningHoursDetail>() {
    /**
     * Each key's position in this list is the index selectName returns, which the when branches
     * below match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "isOpen", "openTime",
        "closeTime")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "name")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isOpen")

    @Volatile
    private var constructorRef: Constructor<OpeningHoursDetail>? = null

    override fun fromJson(reader: JsonReader): OpeningHoursDetail {
        var name: String? = null
        var isOpen: Boolean? = null
        var openTime: String? = null
        var closeTime: String? = null
        // Bits 1, 2, 4 and 8 belong to name, isOpen, openTime and closeTime. Each bit is cleared
        // when its key is read, even if the value is null. For example, a body of {"name":"Mon"}
        // leaves mask0 at 0xfffffffe, so isOpen becomes false and both times become empty strings.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
              -1 -> {
                  // An unrecognized key is consumed together with its value so the loop can move
                  // on to the next key.
                  reader.skipName()
                  reader.skipValue()
              }
              0 -> {
                  name = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 1.inv()
              }
              1 -> {
                  isOpen = nullableBooleanAdapter.fromJson(reader)
                  mask0 = mask0 and 2.inv()
              }
              2 -> {
                  openTime = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 4.inv()
              }
              3 -> {
                  closeTime = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 8.inv()
              }
          }
        }
        reader.endObject()
        return if (mask0 == 0xfffffff0.toInt()) {
          OpeningHoursDetail(name, isOpen, openTime, closeTime)
        } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
              // The constructor is looked up once and stored. Its last two parameter types are the
              // int mask and the marker, and the call below passes null for the marker.
              constructorRef = OpeningHoursDetail::class.java.getDeclaredConstructor(
                      String::class.java, Boolean::class.javaObjectType, String::class.java,
                      String::class.java,
                  Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              this.constructorRef = constructorRef!!
            }
            constructorRef!!.newInstance(name, isOpen, openTime, closeTime, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter,
        value_: OpeningHoursDetail?) {
        if (value_ == null) {
          throw NullPointerException(
              "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("isOpen")
        // A null isOpen is passed to the Boolean adapter as null, not replaced with false.
        nullableBooleanAdapter.toJson(writer, value_.isOpen)

        writer.name("openTime")
        nullableStringAdapter.toJson(writer, value_.openTime)

        writer.name("closeTime")
        nullableStringAdapter.toJson(writer, value_.closeTime)

        writer.endObject()
    }

    /**
     * The capacity of 40 matches the length of the built text.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("OpeningHoursDetail").append(')') }
}
