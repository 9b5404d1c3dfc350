/*
 * Converts DriverLicenceHolder to and from JSON by delegating each of its two nested objects to
 * the adapter that the shared Moshi instance supplies for that type. fromJson reads keys in any
 * order into locals and builds the holder once the object ends. toJson always writes both keys,
 * including those whose values are null.
 */
package com.solrimex.layernetwork.driverlicense

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DriverLicenceHolderJsonAdapter(moshi: Moshi) : JsonAdapter<DriverLicenceHolder>() {

    /**
     * Position in this list sets the selectName result: 0 for driverLicence and 1 for
     * driverLicenceUpdateRequest.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("driverLicence", "driverLicenceUpdateRequest")

    private val nullableDriverLicenceAdapter: JsonAdapter<DriverLicence?> = moshi.adapter(DriverLicence::class.java,
            emptySet(), "driverLicence")

    /**
     * The update request gets its own adapter because its type differs from the licence type.
     */
    private val nullableDriverLicenceUpdateRequestAdapter:JsonAdapter<DriverLicenceUpdateRequest?> =
        moshi.adapter(DriverLicenceUpdateRequest::class.java,
            emptySet(), "driverLicenceUpdateRequest")

    override fun toString(): String = buildString(41) {append("GeneratedJsonAdapter(").append("DriverLicenceHolder").append(')') }

    override fun fromJson(reader: JsonReader): DriverLicenceHolder {
        // Either key may be missing from the input, and in that case the holder field stays null.
        var driverLicence: DriverLicence? = null
        var driverLicenceUpdateRequest: DriverLicenceUpdateRequest? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    driverLicence = nullableDriverLicenceAdapter.fromJson(reader)

                1 ->
                    driverLicenceUpdateRequest = nullableDriverLicenceUpdateRequestAdapter.fromJson(reader)

                -1 -> {
                    // Unknown keys give -1, and skipping both the name and the value keeps the
                    // reader aligned with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DriverLicenceHolder(driverLicence, driverLicenceUpdateRequest)
    }

    override fun toJson(writer: JsonWriter, value: DriverLicenceHolder?) {
        // A null holder throws here; only its fields may be null when written.
        if (value == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("driverLicence")
        nullableDriverLicenceAdapter.toJson(writer, value.driverLicence)
        writer.name("driverLicenceUpdateRequest")
        nullableDriverLicenceUpdateRequestAdapter.toJson(writer, value.driverLicenceUpdateRequest)
        writer.endObject()
    }
}
