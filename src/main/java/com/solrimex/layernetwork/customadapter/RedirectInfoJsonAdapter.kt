/*
 * Converts RedirectInfo to and from JSON with Moshi. fromJson reads the two known keys through
 * nullable String and ExtraInformation adapters, notes in a bit mask which keys appeared, and
 * builds the object through Kotlin's defaults constructor, found by reflection and cached in a
 * shared field. toJson writes both keys back in the same order.
 */
package com.solrimex.layernetwork.customadapter

import com.solrimex.layerentity.data.ExtraInformation
import com.solrimex.layerentity.data.RedirectInfo
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RedirectInfoJsonAdapter(moshi: Moshi): JsonAdapter<RedirectInfo>() {
    /**
     * selectName returns an index into this list, so the when branches in fromJson depend on this
     * order: 0 is redirectNoun, 1 is extraInformation.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("redirectNoun", "extraInformation")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "redirectNoun")

    private val nullableExtraInformationAdapter: JsonAdapter<ExtraInformation?> = moshi.adapter(ExtraInformation::class.java,
        emptySet(), "extraInformation")

    /**
     * Set on the first fromJson and reused after that; volatile so a stored constructor is visible
     * to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<RedirectInfo>? = null

    /**
     * The capacity, 34, is the length of "GeneratedJsonAdapter(RedirectInfo)".
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("RedirectInfo").append(')')
    }

    @FromJson
    override fun fromJson(reader: JsonReader): RedirectInfo {
        var redirectNoun: String? = null
        var extraInformation: ExtraInformation? = null
        // Every bit starts set, meaning "use the declared default", and each key that is read
        // clears its bit. If only redirectNoun is read, the mask becomes -1 and ~1 = -2, so
        // extraInformation keeps its default.
        var mask0 = -1
        // An array is accepted in place of an object.
        if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
            reader.beginObject()
        } else {
            reader.beginArray()
        }
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // redirectNoun
                    redirectNoun = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0001.inv()
                }
                1 -> {
                    // extraInformation
                    try {
                        // Any exception from the nested adapter becomes null. The bit below is
                        // still cleared, so null is passed rather than the default.
                        extraInformation = nullableExtraInformationAdapter.fromJson(reader)
                    } catch (e: Exception) {
                        extraInformation = null
                    }
                    mask0 = mask0 and 0x0002.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    if (reader.peek() == JsonReader.Token.NAME) {
                        // Array elements carry no name, so this check sends them straight to
                        // skipValue.
                        reader.skipName()
                    }
                    // Seek *and* skip the untyped value (which may be an object or array).
                    reader.skipValue()
                }
            }
        }
        // Closes whichever container was opened above.
        if (reader.peek() == JsonReader.Token.END_OBJECT) {
            reader.endObject()
        } else {
            reader.endArray()
        }
        // The two field types, then the int mask and the marker, select Kotlin's synthetic
        // defaults constructor. getDeclaredConstructor throws NoSuchMethodException if none
        // matches.
        @Suppress("UNCHECKED_CAST")
        val localConstructor = constructorRef ?: RedirectInfo::class.java.getDeclaredConstructor(
            String::class.java,
            ExtraInformation::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return localConstructor.newInstance(
            redirectNoun,
            extraInformation,
            mask0,
            null
        )
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: RedirectInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("redirectNoun")
        nullableStringAdapter.toJson(writer, value.redirectNoun)

        writer.name("extraInformation")
        nullableExtraInformationAdapter.toJson(writer, value.extraInformation)

        writer.endObject()
    }
}
