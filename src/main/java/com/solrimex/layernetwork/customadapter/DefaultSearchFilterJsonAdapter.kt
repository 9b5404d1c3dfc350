/*
 * Reads and writes DefaultSearchFilter with Moshi and hands its two nullable fields to
 * VehicleTypeFilter and VehicleFeatureFilter adapters taken from the shared Moshi instance.
 * fromJson accepts an object or an array as the container and collects whichever known keys
 * appear. It then builds the result through the reflective defaults constructor, passing a mask of
 * the missing fields. toJson always writes an object holding both keys. The @FromJson and @ToJson
 * marks also let an instance be added to a Moshi builder as an adapter object.
 */
package com.solrimex.layernetwork.customadapter

import com.solrimex.layerentity.filter.DefaultSearchFilter
import com.solrimex.layerentity.filter.VehicleFeatureFilter
import com.solrimex.layerentity.filter.VehicleTypeFilter
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("REDUNDANT_NULLABLE")
class DefaultSearchFilterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DefaultSearchFilter>() {
    private val options: JsonReader.Options = JsonReader.Options.of("vehicleTypeFilter",
            "vehicleFeatureFilter")

    private val nullableVehicleTypeFilterAdapter: JsonAdapter<VehicleTypeFilter?> =
        moshi.adapter(VehicleTypeFilter::class.java, emptySet(), "vehicleTypeFilter")

    private val nullableVehicleFeatureFilterAdapter: JsonAdapter<VehicleFeatureFilter?> =
        moshi.adapter(VehicleFeatureFilter::class.java, emptySet(), "vehicleFeatureFilter")

    @Volatile
    private var constructorRef: Constructor<DefaultSearchFilter>? = null

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("DefaultSearchFilter").append(')')
        }

    @FromJson
    override fun fromJson(reader: JsonReader): DefaultSearchFilter {
        var vehicleTypeFilter1: VehicleTypeFilter? = null
        var vehicleFeatureFilter1: VehicleFeatureFilter? = null
        // Bit 0 tracks vehicleTypeFilter and bit 1 tracks vehicleFeatureFilter; a cleared bit
        // means that key was read.
        var mask0 = -1
        // The opening token decides the container, with an object or an array accepted.
        if (reader.peek() == JsonReader.Token.BEGIN_OBJECT)
            reader.beginObject()
        else
            reader.beginArray()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    vehicleTypeFilter1 = nullableVehicleTypeFilterAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    vehicleFeatureFilter1 = nullableVehicleFeatureFilterAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The close is chosen by the next token, on its own terms, without regard to how the
        // container was opened.
        if (reader.peek() == JsonReader.Token.END_OBJECT)
            reader.endObject()
        else
            reader.endArray()
        // The defaults constructor is used here even when both keys are present. It is looked up
        // once and cached in the volatile field for later calls.
        val localConstructor = constructorRef
                ?: DefaultSearchFilter::class.java.getDeclaredConstructor(VehicleTypeFilter::class.java,
                        VehicleFeatureFilter::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it }
        // For example, when only vehicleTypeFilter appears in the input, mask0 ends as -2. Bit 1
        // is still set, so vehicleFeatureFilter gets its declared default.
        return localConstructor.newInstance(vehicleTypeFilter1, vehicleFeatureFilter1, mask0, null)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: DefaultSearchFilter?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vehicleTypeFilter")
        nullableVehicleTypeFilterAdapter.toJson(writer, value.vehicleTypeFilter)
        writer.name("vehicleFeatureFilter")
        nullableVehicleFeatureFilterAdapter.toJson(writer, value.vehicleFeatureFilter)
        writer.endObject()
    }
}
