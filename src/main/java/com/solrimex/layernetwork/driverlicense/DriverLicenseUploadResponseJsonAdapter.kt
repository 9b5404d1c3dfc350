/*
 * Moshi adapter that maps DriverLicenseUploadResponse to and from a JSON object with one status
 * key, using Moshi's String adapter for the value.
 */
package com.solrimex.layernetwork.driverlicense

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DriverLicenseUploadResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DriverLicenseUploadResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "status")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "DriverLicenseUploadResponse" + ")"
    }

    override fun fromJson(reader: JsonReader): DriverLicenseUploadResponse {
        var status: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 matches status. -1 means an unmatched name, which selectName leaves
            // unconsumed, so the name and then its value are skipped.
            when (reader.selectName(options)) {
                0 -> status = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing status key yields null; a repeated one keeps the last value.
        return DriverLicenseUploadResponse(status)
    }

    override fun toJson(writer: JsonWriter, value_: DriverLicenseUploadResponse?) {
        // A null response object itself is rejected; only its status may be null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
