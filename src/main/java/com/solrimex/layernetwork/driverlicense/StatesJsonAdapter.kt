/*
 * Converts States to and from JSON with the keys stateCode, countryName and isSelected. fromJson
 * records in a bit mask whether isSelected, the only parameter with a default, was supplied. If it
 * was, fromJson calls the primary constructor; if not, it calls the synthetic defaults constructor
 * through reflection so that Kotlin fills in false. That constructor is looked up once and then
 * cached in constructorRef.
 */
package com.solrimex.layernetwork.driverlicense

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class StatesJsonAdapter(moshi: Moshi) : JsonAdapter<States>() {
    private val options: JsonReader.Options = JsonReader.Options.of("stateCode", "countryName",
            "isSelected")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "stateCode")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "isSelected")

    /**
     * The field is volatile so a constructor cached by one thread is visible to other threads; two
     * threads racing here only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<States>? = null

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("States").append(')') }

    override fun fromJson(reader: JsonReader): States {
        var stateCode: String? = null
        var countryName: String? = null
        var isSelected: Boolean = false
        reader.beginObject()
        // All bits set means every defaulted parameter still wants its default; bit 2 (value 4)
        // belongs to isSelected, the third parameter.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> stateCode = nullableStringAdapter.fromJson(reader)
                1 -> countryName = nullableStringAdapter.fromJson(reader)
                2 -> {
                    // A JSON null is rejected because isSelected is a non-null Boolean.
                    isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected",
                            "isSelected", reader)
                    // Clearing bit 2 turns -1 into 0xfffffffb, which marks isSelected as supplied.
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"isSelected":true} leaves the mask at 0xfffffffb and takes this branch,
        // while {"stateCode":"CA"} keeps -1 and goes through reflection.
        if (mask == 0xfffffffb.toInt()) {
            return States(
                    stateCode = stateCode,
                    countryName = countryName,
                    isSelected = isSelected
            )
        } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The parameter types match the synthetic constructor: the three fields, an Int
                // mask, and a marker that is passed as null below.
                constructorRef = States::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            return constructorRef.newInstance(
                    stateCode,
                    countryName,
                    isSelected,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: States?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stateCode")
        nullableStringAdapter.toJson(writer, value_.stateCode)
        writer.name("countryName")
        nullableStringAdapter.toJson(writer, value_.countryName)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.endObject()
    }
}
