/*
 * Converts FindMyCar to and from JSON for Moshi. fromJson walks the object's keys once, matches
 * each against the options table by index, and passes the value to a delegate adapter for its
 * type. Those delegates are obtained from the Moshi instance at construction. toJson writes the
 * six keys in a fixed order through the same delegates. The two String fields share one delegate,
 * and so do the two Int fields.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FindMyCarJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FindMyCar>() {
    /**
     * Indices 0 to 5 of this list are the branches of the when in fromJson, so adding or
     * reordering a name means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("classification", "distanceFromPod", "geocodedLocation", "podLocation", "vehicleLocation", "walkingTimeFromPod")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "classification")

    /**
     * javaObjectType requests the adapter for the boxed Integer, which can represent a missing Int
     * as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "distanceFromPod")

    private val nullablePodLocationAdapter: JsonAdapter<PodLocation?> = moshi.adapter(PodLocation::class.java, emptySet(), "podLocation")

    private val nullableFindCarVehicleLocationAdapter: JsonAdapter<FindCarVehicleLocation?> = moshi.adapter(FindCarVehicleLocation::class.java, emptySet(), "vehicleLocation")

    /**
     * The capacity 31 is the exact result length: 21 for "GeneratedJsonAdapter(", 9 for
     * "FindMyCar" and 1 for ")".
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("FindMyCar").append(')')
    }

    override fun fromJson(reader: JsonReader): FindMyCar {
        // Every local starts as null, so a key absent from the JSON leaves that property null in
        // the returned object.
        var classification: String? = null
        var distanceFromPod: Int? = null
        var geocodedLocation: String? = null
        var podLocation: PodLocation? = null
        var vehicleLocation: FindCarVehicleLocation? = null
        var walkingTimeFromPod: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> classification = nullableStringAdapter.fromJson(reader)
                1 -> distanceFromPod = nullableIntAdapter.fromJson(reader)
                2 -> geocodedLocation = nullableStringAdapter.fromJson(reader)
                3 -> podLocation = nullablePodLocationAdapter.fromJson(reader)
                4 -> vehicleLocation = nullableFindCarVehicleLocationAdapter.fromJson(reader)
                5 -> walkingTimeFromPod = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName only consumes the unknown name, so its value must also be skipped
                    // before the loop checks hasNext again.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FindMyCar(
                classification = classification,
                distanceFromPod = distanceFromPod,
                geocodedLocation = geocodedLocation,
                podLocation = podLocation,
                vehicleLocation = vehicleLocation,
                walkingTimeFromPod = walkingTimeFromPod
                )
    }

    override fun toJson(writer: JsonWriter, value_: FindMyCar?) {
        // Only a null FindMyCar is rejected here. Null fields inside it are passed on to their
        // delegate adapters.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six names are always written. Whether a name whose value is null actually appears in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("classification")
        nullableStringAdapter.toJson(writer, value_.classification)
        writer.name("distanceFromPod")
        nullableIntAdapter.toJson(writer, value_.distanceFromPod)
        writer.name("geocodedLocation")
        nullableStringAdapter.toJson(writer, value_.geocodedLocation)
        writer.name("podLocation")
        nullablePodLocationAdapter.toJson(writer, value_.podLocation)
        writer.name("vehicleLocation")
        nullableFindCarVehicleLocationAdapter.toJson(writer, value_.vehicleLocation)
        writer.name("walkingTimeFromPod")
        nullableIntAdapter.toJson(writer, value_.walkingTimeFromPod)
        writer.endObject()
    }
}
