/*
 * Maps Addresses to and from a JSON object with the keys id and address, both read and written
 * through one nullable String adapter. Reading records which keys appeared in a two-bit mask. If
 * either key was missing, it falls back to the defaults constructor, which is found once by
 * reflection and then cached.
 */
package com.solrimex.layerentity.data.account.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddressesJsonAdapter(moshi: Moshi) : JsonAdapter<Addresses>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "address")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "id")

    @Volatile
    private var constructorRef: Constructor<Addresses>? = null

    /**
     * 31 is the exact length of "GeneratedJsonAdapter(Addresses)".
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Addresses").append(')')
    }

    override fun fromJson(reader: JsonReader): Addresses {
        var id: String? = null
        var address: String? = null
        // Example: {"id": null} clears only bit 0, so id stays null while address takes its
        // empty-string default. Unknown keys are skipped without touching the mask.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    address = nullableStringAdapter.fromJson(reader)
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
        // -1 shl 2 is -4, meaning bits 0 and 1 are cleared and both keys were present.
        if (mask0 == (0.inv() shl 2)) {
            @Suppress("UNCHECKED_CAST")
            return Addresses(id, address)
        } else {
            @Suppress("RemoveExplicitTypeArguments")
            val localConstructor = this.constructorRef ?:
                Addresses::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The mask tells the constructor which parameters to replace with defaults, and null
            // fills the marker parameter.
            return localConstructor.newInstance(id, address, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Addresses?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both values, null or not, are passed to the writer in a fixed order.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)

        writer.name("address")
        nullableStringAdapter.toJson(writer, value.address)

        writer.endObject()
    }
}
