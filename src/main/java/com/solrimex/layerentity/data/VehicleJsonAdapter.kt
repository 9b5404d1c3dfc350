/*
 * Converts Vehicle objects to and from JSON with Moshi for sixteen keys. fromJson matches each key
 * by its index in options, reads it with a type-specific adapter and clears that key's bit in
 * mask0; unknown keys are skipped. When the object ends, it calls the primary constructor if all
 * sixteen keys were seen. Otherwise it calls the reflective defaults constructor, which gives
 * every parameter whose bit is still set its declared default, including five trailing parameters
 * this adapter never reads. toJson writes the sixteen keys in options order.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class VehicleJsonAdapter(moshi: Moshi) : JsonAdapter<Vehicle>() {
    /**
     * A key's position here is the index selectName returns. The when branches in fromJson and the
     * bit each one clears must follow this order, and inserting a key shifts every later index and
     * bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "numberPlate",
        "model", "description", "colour", "fuelType", "capacity", "additionalInfo", "podId",
        "typeId", "featureIds", "bookingType", "image", "deleted", "available")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    /**
     * Uses the boxed Integer type, so podId, typeId and bookingType may be null or absent.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "podId")

    /**
     * featureIds is a List of boxed Integer, and the whole list may be null.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "featureIds")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deleted")

    /**
     * Caches the reflective defaults constructor after its first lookup. It is volatile so other
     * threads see the cached value, and a race at most repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Vehicle>? = null
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Vehicle").append(')') }

    /**
     * Returns a new Vehicle on each call; beginObject throws if the reader is not positioned at a
     * JSON object.
     */
    override fun fromJson(reader: JsonReader): Vehicle {
        // This 0 is only a placeholder: when "id" is missing, bit 0 stays set and the defaults
        // constructor supplies Vehicle's declared default instead.
        var id: Int? = 0
        var name: String? = null
        var numberPlate: String? = null
        var model: String? = null
        var description: String? = null
        var colour: String? = null
        var fuelType: String? = null
        var capacity: String? = null
        var additionalInfo: String? = null
        var podId: Int? = null
        var typeId: Int? = null
        var featureIds: List<Int>? = null
        var bookingType: Int? = null
        var image: String? = null
        var deleted: Boolean? = null
        var available: Boolean? = null
        // Starts with all 32 bits set. Bit i is cleared when key i of options is read, so a bit
        // still set later means that parameter takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If the int adapter returns null, an unexpected-null exception naming id is
                    // thrown.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    // 0xfffffffe is every bit except bit 0, so this clears only id's bit.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    numberPlate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    model = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    colour = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    fuelType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    capacity = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    additionalInfo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    // Reading a JSON null still clears bit 9, so an explicit null podId is passed
                    // as null rather than replaced by a default.
                    podId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    typeId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    featureIds = nullableListOfIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    bookingType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    available = nullableBooleanAdapter.fromJson(reader)
                    // Bit 15 is the last key bit, and 0xffff7fff clears only that bit.
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName and then skipValue drop an unknown key and its whole value, nested
                    // content included, so extra fields do not fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The values are equal only when bits 0 to 15 are all cleared, meaning every key was
        // present. For example, with featureIds missing, bit 11 stays set, mask0 is 0xffff0800,
        // and the reflective path runs.
        if (mask0 == 0xffff0000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Vehicle(
                id = id!!,
                name = name,
                numberPlate = numberPlate,
                model = model,
                description = description,
                colour = colour,
                fuelType = fuelType,
                capacity = capacity,
                additionalInfo = additionalInfo,
                podId = podId,
                typeId = typeId,
                featureIds = featureIds,
                bookingType = bookingType,
                image = image,
                deleted = deleted,
                available = available
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Vehicle> = this.constructorRef ?:
                    Vehicle::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
                        Int::class.javaObjectType, List::class.java, Int::class.javaObjectType, String::class.java,
                        Boolean::class.javaObjectType, Boolean::class.javaObjectType, List::class.java,
                        Pod::class.java, VehicleType::class.java, BookingType::class.java, String::class.java,
                        Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it
                    }
            // The constructor is found once by its 21 parameter types followed by the mask and a
            // marker. The five nulls after available fill parameters this adapter never reads, and
            // because their mask bits 16 to 20 are still set, the constructor replaces them with
            // their defaults.
            return localConstructor.newInstance(
                id,
                name,
                numberPlate,
                model,
                description,
                colour,
                fuelType,
                capacity,
                additionalInfo,
                podId,
                typeId,
                featureIds,
                bookingType,
                image,
                deleted,
                available,
                null,
                null,
                null,
                null,
                null,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Vehicle?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the sixteen keys in options order; the five extra constructor parameters are
        // neither written here nor read in fromJson.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("numberPlate")
        nullableStringAdapter.toJson(writer, value.numberPlate)
        writer.name("model")
        nullableStringAdapter.toJson(writer, value.model)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("colour")
        nullableStringAdapter.toJson(writer, value.colour)
        writer.name("fuelType")
        nullableStringAdapter.toJson(writer, value.fuelType)
        writer.name("capacity")
        nullableStringAdapter.toJson(writer, value.capacity)
        writer.name("additionalInfo")
        nullableStringAdapter.toJson(writer, value.additionalInfo)
        writer.name("podId")
        nullableIntAdapter.toJson(writer, value.podId)
        writer.name("typeId")
        nullableIntAdapter.toJson(writer, value.typeId)
        writer.name("featureIds")
        nullableListOfIntAdapter.toJson(writer, value.featureIds)
        writer.name("bookingType")
        nullableIntAdapter.toJson(writer, value.bookingType)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("deleted")
        nullableBooleanAdapter.toJson(writer, value.deleted)
        writer.name("available")
        nullableBooleanAdapter.toJson(writer, value.available)
        writer.endObject()
    }
}
