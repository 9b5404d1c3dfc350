/*
 * Moshi adapter that turns a JSON object into a SurchargeResponse and back, reading only the
 * "surcharges" key and skipping every other key. fromJson records in a bit mask which fields were
 * seen. It then builds the object through the primary constructor or, when a field was absent,
 * through the Kotlin defaults constructor, which is found once by reflection and cached.
 */
package com.solrimex.layernetwork.surcharge

import com.solrimex.layerentity.data.Surcharge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SurchargeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SurchargeResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("surcharges")

    private val nullableSurchargeAdapter = moshi.adapter<Surcharge>(
        Surcharge::class.java,
        emptySet(),
        "surcharges"
    )

    override fun fromJson(reader: JsonReader): SurchargeResponse {
        var surcharges: Surcharge? = null
        // Every bit starts set, and bit 0 is cleared when "surcharges" is read, so
        // {"surcharges":{...}} ends at -2 while {} stays at -1 and takes the defaults path.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values so the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is accepted here and still counts as present.
                    surcharges = nullableSurchargeAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // All fields present: call the primary constructor; otherwise let the defaults constructor fill the gaps
        return if (mask0 == -2) {
            SurchargeResponse(
                surcharges = surcharges)
        } else {
            // The defaults constructor takes the field values, the mask telling it which
            // parameters to default, and a trailing marker argument passed as null.
            val constructor: Constructor<SurchargeResponse> =
                this.constructorRef
                    ?: SurchargeResponse::class.java.getDeclaredConstructor(
                        Surcharge::class.java,
                        Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            constructor.newInstance(
                surcharges,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SurchargeResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("surcharges")
        nullableSurchargeAdapter.toJson(writer, value_.surcharges)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "SurchargeResponse" + ")")
    }

    /**
     * Volatile so a constructor cached by one thread is visible to others; two first calls at the
     * same time just look it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<SurchargeResponse>? = null
}
