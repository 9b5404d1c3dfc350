/*
 * Reads and writes Setting as a JSON object with id and value keys, handing each field to a Moshi
 * adapter for the enum or for any value. fromJson records which keys appeared in a bit mask. When
 * both keys appear it calls the primary constructor; otherwise it calls the defaults constructor,
 * which it finds by reflection and caches.
 */
package com.solrimex.layerentity.setting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SettingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Setting>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "value")

    private val nullableSettingEnumAdapter: JsonAdapter<SettingEnum?> =
        moshi.adapter(SettingEnum::class.java, emptySet(), "id")

    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
        "value")

    /**
     * Volatile lets a constructor looked up on one thread be reused by other threads; if two
     * threads race, the lookup simply runs again.
     */
    @Volatile
    private var constructorRef: Constructor<Setting>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Setting").append(')')
    }

    override fun fromJson(reader: JsonReader): Setting {
        var id: SettingEnum? = null
        var value: Any? = null
        // Starts as all ones; bit 0 is cleared when id is read and bit 1 when value is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key that is not listed.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableSettingEnumAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    value = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With both bits cleared the mask equals 0xfffffffc, meaning every field came from the
        // JSON; if only id was seen, the mask stays 0xfffffffe and the defaults path is taken.
        if (mask0 == 0xfffffffc.toInt()) {
            return Setting(
                id = id,
                value = value
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Setting> = this.constructorRef ?:
                    @Suppress("DEPRECATION")
                    Setting::class.java.getDeclaredConstructor(SettingEnum::class.java, Any::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // The mask tells the defaults constructor which parameters get their declared
            // defaults, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(id, value, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Setting?) {
        if (value_ == null) {
            // A null Setting at the top level is rejected here; nested nulls are handled by
            // wrapping this adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableSettingEnumAdapter.toJson(writer, value_.id)

        writer.name("value")
        nullableAnyAdapter.toJson(writer, value_.value)

        writer.endObject()
    }
}
