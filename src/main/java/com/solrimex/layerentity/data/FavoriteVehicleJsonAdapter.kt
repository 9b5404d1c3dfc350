/*
 * Reads and writes FavoriteVehicle as a JSON object with vehicleId and name, each through a
 * nullable adapter taken from the given Moshi. fromJson clears one mask bit for each key it reads.
 * Only when both keys were present does it call the constructor directly. Otherwise it
 * reflectively calls the Kotlin default-arguments constructor, so missing fields take the class
 * defaults. That constructor is looked up once and kept in constructorRef.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [FavoriteVehicle] class using Moshi.
 *
 * This is just a normal moshi adapter implementation.
 */
class FavoriteVehicleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FavoriteVehicle>() {
    /**
     * selectName returns 0 for vehicleId, 1 for name and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("vehicleId", "name")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "vehicleId",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name",
        )

    @Volatile
    private var constructorRef: Constructor<FavoriteVehicle>? = null

    /**
     * 37 is the exact length: 21 prefix characters, 15 for the name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(capacity = 37) { append("GeneratedJsonAdapter(").append("FavoriteVehicle").append(')') }

    override fun fromJson(reader: JsonReader): FavoriteVehicle {
        var vehicleId: Int? = null
        var name: String? = null
        // A key with a JSON null still clears its bit, so null reaches the object instead of -1 or
        // an empty string. A repeated key keeps its last value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    vehicleId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -4, with bits 0 and 1 both cleared. For example, {"vehicleId":5} leaves
        // -2, so the reflective path runs and name becomes its default empty string.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, construct the instance directly.
            FavoriteVehicle(
                vehicleId = vehicleId,
                name = name,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<FavoriteVehicle> =
                this.constructorRef ?: (
                        FavoriteVehicle::class.java.getDeclaredConstructor(
                            Int::class.javaObjectType,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }
                        )
            // The order matches the lookup above: id, name, mask, then the null marker.
            localConstructor.newInstance(
                vehicleId,
                name,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FavoriteVehicle?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("vehicleId")
        nullableIntAdapter.toJson(writer, value_.vehicleId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
