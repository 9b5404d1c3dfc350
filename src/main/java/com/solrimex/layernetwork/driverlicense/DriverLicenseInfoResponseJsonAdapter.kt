/*
 * Moshi adapter that reads and writes DriverLicenseInfoResponse as an object with a single
 * driverLicenceHolder key. Its value is converted by a holder adapter taken from the Moshi
 * instance when this adapter is built.
 */
package com.solrimex.layernetwork.driverlicense

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DriverLicenseInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DriverLicenseInfoResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("driverLicenceHolder")
    private val nullableDriverLicenceHolderAdapter: JsonAdapter<DriverLicenceHolder?> =
            moshi.adapter(DriverLicenceHolder::class.java, emptySet(), "driverLicenceHolder")
    override fun fromJson(reader: JsonReader): DriverLicenseInfoResponse {
        reader.beginObject()
        // Left null if the key never appears: {} and {"other":1} both give a response with a null
        // holder.
        var driverLicenceHolder: DriverLicenceHolder? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is the only option and stands for driverLicenceHolder.
                0 -> driverLicenceHolder = nullableDriverLicenceHolderAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so skipName and then skipValue
                    // drop the whole pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DriverLicenseInfoResponse(driverLicenceHolder)
    }

    override fun toJson(writer: JsonWriter, value: DriverLicenseInfoResponse?) {
        // Rejects a null value outright. Wrapping with nullSafe() lets null be written instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("driverLicenceHolder")
        nullableDriverLicenceHolderAdapter.toJson(writer, value.driverLicenceHolder)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "DriverLicenseInfoResponse"
                + ')')
    }
}
