/*
 * Moshi adapter that reads and writes DriverLicenseStatesResponse as a JSON object with a single
 * states key. The states value is handed to a list adapter obtained from Moshi, and any other key
 * is skipped.
 */
package com.solrimex.layernetwork.driverlicense

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DriverLicenseStatesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DriverLicenseStatesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("states")

    /**
     * The element type is States, so each entry is parsed by whatever adapter Moshi holds for
     * States.
     */
    private val nullableListOfNullableStatesAdapter:
            JsonAdapter<List<States?>?> = moshi.adapter<List<States?>?>(
        Types.newParameterizedType(
            List::class.java,
            States::class.java
        ), emptySet(), "states"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "DriverLicenseStatesResponse" + ")"
    }

    override fun fromJson(reader: JsonReader): DriverLicenseStatesResponse {
        var states: List<States?>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for states and -1 for any other name. A repeated states key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> states = nullableListOfNullableStatesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If states never appears, the response is built with null.
        return DriverLicenseStatesResponse(states)
    }

    override fun toJson(writer: JsonWriter, value_: DriverLicenseStatesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("states")
        nullableListOfNullableStatesAdapter.toJson(writer, value_.states)
        writer.endObject()
    }
}
