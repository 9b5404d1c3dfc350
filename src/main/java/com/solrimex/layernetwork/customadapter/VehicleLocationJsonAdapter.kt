/*
 * Converts VehicleLocation to and from JSON with Moshi. fromJson matches ten known keys by index
 * and reads each value through one of three shared nullable adapters (Int, String, Double). It
 * clears that key's bit in a mask, then passes the values and the mask to Kotlin's defaults
 * constructor, which is looked up once by reflection and cached. toJson writes all ten keys in the
 * order of the options list.
 */
package com.solrimex.layernetwork.customadapter

import com.solrimex.layerentity.data.VehicleLocation
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VehicleLocationJsonAdapter(moshi: Moshi): JsonAdapter<VehicleLocation>() {
    /**
     * This index order drives fromJson: vehicleId is index 0 and mask bit 0, and lon is index 9
     * and bit 9.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("vehicleId", "classification",
        "currentBooking", "bookingDetails", "podInfo", "bookingConfirm", "addressText", "addressLink",
        "lat", "lon")

    /**
     * The boxed Integer type lets a JSON null read as a null Int. This one adapter serves both
     * vehicleId and classification.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "vehicleId")

    /**
     * Shared by the six String fields, currentBooking through addressLink.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "currentBooking")

    /**
     * Shared by lat and lon, and boxed so that null is allowed.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "lat")

    /**
     * Filled on the first fromJson and reused after that; volatile so other threads see the stored
     * reference.
     */
    @Volatile
    private var constructorRef: Constructor<VehicleLocation>? = null

    /**
     * The capacity, 37, is the length of "GeneratedJsonAdapter(VehicleLocation)".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("VehicleLocation").append(')')
    }

    @FromJson
    override fun fromJson(reader: JsonReader): VehicleLocation {
        var vehicleId: Int? = null
        var classification: Int? = null
        var currentBooking: String? = null
        var bookingDetails: String? = null
        var podInfo: String? = null
        var bookingConfirm: String? = null
        var addressText: String? = null
        var addressLink: String? = null
        var lat: Double? = null
        var lon: Double? = null
        // All ten low bits start set, each meaning "use the declared default", and reading a key
        // clears its bit. If only lat and lon are present, bits 8 and 9 are cleared, giving
        // 0xfffffcff, and the other eight parameters take their defaults. A key that is present
        // with a JSON null still clears its bit, so null is passed rather than the default.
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
                    // vehicleId
                    vehicleId = nullableIntAdapter.fromJson(reader)
                    // 0xfffffffe clears bit 0. Each later branch clears the next bit, up to
                    // 0xfffffdff for bit 9.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // classification
                    classification = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // currentBooking
                    currentBooking = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // bookingDetails
                    bookingDetails = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // podInfo
                    podInfo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    // bookingConfirm
                    bookingConfirm = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    // addressText
                    addressText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    // addressLink
                    addressLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    // lat
                    lat = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    // lon
                    lon = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Seek *and* skip the untyped value (which may be an object or array).
                    reader.skipValue()
                }
            }
        }
        // Closes whichever container the earlier peek opened.
        if (reader.peek() == JsonReader.Token.END_OBJECT) {
            reader.endObject()
        } else {
            reader.endArray()
        }
        // The ten parameter types follow VehicleLocation's property order, with Int and Double
        // boxed, then come the primitive mask and the marker. Together they select Kotlin's
        // synthetic defaults constructor, and getDeclaredConstructor throws NoSuchMethodException
        // if it is absent.
        @Suppress("UNCHECKED_CAST")
        val localConstructor = constructorRef ?: VehicleLocation::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Double::class.javaObjectType,
            Double::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The final null fills the marker parameter, which only sets the defaults constructor
        // apart from the others.
        return localConstructor.newInstance(
            vehicleId,
            classification,
            currentBooking,
            bookingDetails,
            podInfo,
            bookingConfirm,
            addressText,
            addressLink,
            lat,
            lon,
            mask0,
            null
        )
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: VehicleLocation?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as the options list, and each value goes through the
        // same shared adapter that reads it in fromJson.
        writer.beginObject()
        writer.name("vehicleId")
        nullableIntAdapter.toJson(writer, value.vehicleId)

        writer.name("classification")
        nullableIntAdapter.toJson(writer, value.classification)

        writer.name("currentBooking")
        nullableStringAdapter.toJson(writer, value.currentBooking)

        writer.name("bookingDetails")
        nullableStringAdapter.toJson(writer, value.bookingDetails)

        writer.name("podInfo")
        nullableStringAdapter.toJson(writer, value.podInfo)

        writer.name("bookingConfirm")
        nullableStringAdapter.toJson(writer, value.bookingConfirm)

        writer.name("addressText")
        nullableStringAdapter.toJson(writer, value.addressText)

        writer.name("addressLink")
        nullableStringAdapter.toJson(writer, value.addressLink)

        writer.name("lat")
        nullableDoubleAdapter.toJson(writer, value.lat)

        writer.name("lon")
        nullableDoubleAdapter.toJson(writer, value.lon)

        writer.endObject()
    }
}
