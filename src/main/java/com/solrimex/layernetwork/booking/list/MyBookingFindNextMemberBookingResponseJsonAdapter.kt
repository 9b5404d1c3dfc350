/*
 * Reads and writes MyBookingFindNextMemberBookingResponse as JSON. It maps the keys "message" and
 * "next-booking-type" through Moshi adapters for a nullable String and a primitive Int. fromJson
 * reads fields into locals and skips unknown keys. It then calls the primary constructor when the
 * type was present, or a reflected synthetic constructor when it was absent, so the Kotlin default
 * applies. toJson always writes both keys, including a null message.
 */
package com.solrimex.layernetwork.booking.list

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MyBookingFindNextMemberBookingResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<MyBookingFindNextMemberBookingResponse>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("message", "next-booking-type")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "message")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "nextBookingType")

    @Volatile
    private var constructorRef: Constructor<MyBookingFindNextMemberBookingResponse>? = null

    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("MyBookingFindNextMemberBookingResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): MyBookingFindNextMemberBookingResponse {
        var message: String? = null
        var nextBookingType: Int? = 0
        // A cleared bit marks a property read from JSON; set bits fall back to constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> message = nullableStringAdapter.fromJson(reader)
                1 -> {
                    // An explicit JSON null for the type throws rather than falling back to the
                    // default.
                    nextBookingType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "nextBookingType", "next-booking-type", reader
                    )
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFD is -1 with bit 1 cleared, so it matches only when next-booking-type was read;
        // the type is then non-null and the plain constructor is used.
        if (mask0 == 0xFFFFFFFD.toInt()) {
            return MyBookingFindNextMemberBookingResponse(
                    message,
                    nextBookingType!!
            )
        }
        // The synthetic constructor takes both properties, the mask and a marker; it is cached in
        // the volatile field after the first lookup, and concurrent callers may each look it up.
        val localConstructorRef: Constructor<MyBookingFindNextMemberBookingResponse> =
                constructorRef
                        ?: MyBookingFindNextMemberBookingResponse::class.java.getDeclaredConstructor(
                                String::class.java, Integer.TYPE, Integer.TYPE,
                                Util.DEFAULT_CONSTRUCTOR_MARKER
                        ).also { constructorRef = it }
        // With mask -1, the constructor ignores the passed 0 for nextBookingType and uses the
        // declared default.
        return localConstructorRef.newInstance(message, nextBookingType, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: MyBookingFindNextMemberBookingResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("next-booking-type")
        intAdapter.toJson(writer, value_.nextBookingType)
        writer.endObject()
    }
}
