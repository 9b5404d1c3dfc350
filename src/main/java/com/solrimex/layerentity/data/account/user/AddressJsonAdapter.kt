/*
 * Converts Address objects to and from JSON objects with Moshi, using six keys: three strings, two
 * doubles and a boolean. Reading walks the object once, storing each recognised value and clearing
 * that key's bit in an Int mask. When all six keys were seen, it calls the plain constructor.
 * Otherwise it calls, by reflection, the constructor that also takes the mask and fills Kotlin
 * defaults for the set bits, and it caches that lookup. Writing emits all six keys in a fixed
 * order and refuses a null Address.
 */
package com.solrimex.layerentity.data.account.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddressJsonAdapter(moshi: Moshi) : JsonAdapter<Address>() {
    /**
     * The order of these keys fixes the index that selectName returns. That index is both the when
     * branch and the mask bit below, so reordering the keys means reordering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("placeId", "placeName", "address",
            "latitude", "longitude", "isDefault")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "placeId")

    /**
     * The boxed Double type lets a JSON null or an absent key stay null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "latitude")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isDefault")

    @Volatile
    private var constructorRef: Constructor<Address>? = null

    /**
     * 29 is the exact length of "GeneratedJsonAdapter(Address)".
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Address").append(')')
    }

    override fun fromJson(reader: JsonReader): Address {
        var placeId: String? = null
        var placeName: String? = null
        var address: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var isDefault: Boolean? = null
        // All bits start set. Reading a key clears its bit even when the value is JSON null, so an
        // explicit null is kept rather than replaced by a default. A repeated key overwrites the
        // earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    placeId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    placeName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    latitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    longitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    isDefault = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 shl 6 is -64, the mask left when bits 0 to 5 are all cleared. Example: if only
        // placeId and latitude are present, bits 1, 2, 4 and 5 stay set, so the else branch runs.
        if (mask0 == (0.inv() shl 6)) {
            @Suppress("UNCHECKED_CAST")
            return Address(placeId, placeName, address, latitude, longitude, isDefault)
        } else {
            @Suppress("RemoveExplicitTypeArguments")
            val localConstructor = this.constructorRef ?:
                Address::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
                        Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The arguments must follow the parameter order given to getDeclaredConstructor, with
            // null in the marker slot.
            return localConstructor.newInstance(
                placeId,
                placeName,
                address,
                latitude,
                longitude,
                isDefault,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Address?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still handed to their adapters, so the writer's own null setting
        // decides whether those keys appear.
        writer.beginObject()
        writer.name("placeId")
        nullableStringAdapter.toJson(writer, value.placeId)

        writer.name("placeName")
        nullableStringAdapter.toJson(writer, value.placeName)

        writer.name("address")
        nullableStringAdapter.toJson(writer, value.address)

        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value.latitude)

        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value.longitude)

        writer.name("isDefault")
        nullableBooleanAdapter.toJson(writer, value.isDefault)

        writer.endObject()
    }
}
