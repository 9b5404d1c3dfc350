/*
 * Converts SessionResponse to and from JSON with Moshi, reading only the "sessions" key and
 * skipping any other. Parsing records in a bit mask which fields were seen. When the key is
 * missing, it calls the synthetic defaults constructor, which is found by reflection once and
 * cached, so the Kotlin default of an empty list applies.
 */
package com.solrimex.layernetwork.session

import com.solrimex.layerentity.data.Session
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SessionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SessionResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sessions")

    private val listOfSessionAdapter: JsonAdapter<List<Session>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Session::class.java),
            emptySet(), "sessions")

    @Volatile
    private var constructorRef: Constructor<SessionResponse>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SessionResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SessionResponse {
        var sessions: List<Session>? = null
        // Bit 0 cleared means sessions was read, and -1 means nothing was set, as for the input
        // {}.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sessions = listOfSessionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessions",
                            "sessions", reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with bit 0 cleared, so this branch runs only when sessions was present
        // and non-null.
        return if (mask0 == 0xfffffffe.toInt()) {
            SessionResponse(
               sessions!!
            )
        } else {
            // The lookup is cached in the volatile field, and two racing threads at worst both
            // perform it and store the same constructor.
            val localConstructor = this.constructorRef ?:
            SessionResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
               sessions,
                mask0,
                null)
        }
    }

    /**
     * Writes the sessions key every time, and a null value throws rather than being written as
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SessionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sessions")
        listOfSessionAdapter.toJson(writer, value_.sessions)
        writer.endObject()
    }
}
