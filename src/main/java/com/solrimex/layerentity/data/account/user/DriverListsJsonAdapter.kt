/*
 * Converts DriverLists to and from JSON through Moshi, handing the list itself to a Moshi adapter
 * built for the parameterized List type. fromJson records in a one-bit mask whether "drivers"
 * appeared and picks the plain or the defaults-aware synthetic constructor to match. toJson writes
 * the single key.
 */
package com.solrimex.layerentity.data.account.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class DriverListsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DriverLists>() {
    private val options: JsonReader.Options = JsonReader.Options.of("drivers")

    private val nullableListOfNullableADriverAdapter: JsonAdapter<List<ADriver?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ADriver::class.java), emptySet(), "driverList")

    @Volatile
    private var constructorRef: Constructor<DriverLists>? = null

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("DriverLists").append(')') }

    override fun fromJson(reader: JsonReader): DriverLists {
        // Bit 0 stays set unless "drivers" is read; if the key repeats, the last value wins.
        var localMask = -1
        reader.beginObject()
        var driverList: List<ADriver?>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    driverList = nullableListOfNullableADriverAdapter.fromJson(reader)
                    localMask = localMask and (1.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, so the key was present, even as explicit null. An empty
        // object leaves the mask at -1 and reaches the synthetic constructor.
        return if (localMask == -2) {
            DriverLists(
                    driverList = driverList)
        } else {
            // Looked up once and cached; the mask tells it to apply the declared default for
            // driverList.
            val localConstructor: Constructor<DriverLists> = this.constructorRef ?:
                    DriverLists::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    driverList,
                    localMask,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DriverLists?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("drivers")
        nullableListOfNullableADriverAdapter.toJson(writer, value_.driverList)
        writer.endObject()
    }
}
