/*
 * Converts Actions to and from JSON with Moshi. fromJson tracks which keys it has seen in a bit
 * mask: when both are present it uses the primary constructor, and otherwise it uses the synthetic
 * defaults constructor so a missing key takes its declared default. toJson writes both names every
 * time.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActionsJsonAdapter(moshi: Moshi) : JsonAdapter<Actions>() {


    /**
     * selectName returns 0 for "name" and 1 for "key", and the when branches rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "name",
            "key")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<Actions>? = null

    /**
     * 29 is the length of "GeneratedJsonAdapter(Actions)": 21 + 7 + 1.
     */
    override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("Actions").append(')')
    }

    override fun fromJson(reader: JsonReader): Actions? {
        reader.beginObject()
        var name: String? = null
        var key: String? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both properties present: no defaults needed
        return if (mask0 == -4) {
            Actions(
                    name = name,
                    key = key
            )
        } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The parameters, two Strings, the Int mask and the marker, must match the
                // constructor Kotlin generates for Actions' defaults, or getDeclaredConstructor
                // throws NoSuchMethodException.
                constructorRef = Actions::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            constructorRef.newInstance(
                    name,
                    key,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Actions?) {
        // Throws instead of writing JSON null; wrapping the adapter with nullSafe() handles null
        // values before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)

        writer.endObject()
    }
}
