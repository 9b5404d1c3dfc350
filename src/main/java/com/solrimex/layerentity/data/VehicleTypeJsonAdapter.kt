/*
 * Converts VehicleType to and from JSON objects with the keys id, name, dayRate, hourRate and
 * isAvailableOnThisPlan, passing each value to a Moshi adapter obtained once at construction.
 * fromJson collects values into locals and a bitmask. When every key appeared, it builds the
 * object through the primary constructor. Otherwise it uses a reflectively found defaults
 * constructor that fills in the missing fields. toJson writes all five keys in a fixed order.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VehicleTypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VehicleType>() {
    /**
     * The index of each name here decides which branch of the when in fromJson handles it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "dayRate", "hourRate",
 "isAvailableOnThisPlan")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "dayRate")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAvailableOnThisPlan")
    /**
     * Caches the defaults constructor after the first lookup; volatile, so a value stored by one
     * thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<VehicleType>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("VehicleType").append(')')
    }

    override fun fromJson(reader: JsonReader): VehicleType {
        var _id: Int = 0
        var _name: String? = ""
        var _dayRate: Float? = -1f
        var _hourRate: Float? = -1f
        var _isAvailableOnThisPlan: Boolean? = false
        // Each cleared bit marks a property read from JSON; set bits take the constructor default
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // id is a non-null Int, so an explicit JSON null fails here instead of falling
                    // back to the default.
                    _id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    _name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    _dayRate = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    _hourRate = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    _isAvailableOnThisPlan = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // selectName gives -1 for keys not in options; the name and its value are both
                    // skipped, so unknown fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has all five low bits cleared, which means every key was present.
        return if (mask0 == 0xffffffe0.toInt()) {
            VehicleType(_id, _name, _dayRate, _hourRate, _isAvailableOnThisPlan)
        } else {
            // For example, JSON holding only id and name leaves mask0 at 0xfffffffc. The
            // constructor then applies its defaults of -1f, -1f and false to the other three
            // fields instead of the locals. The trailing null fills the marker parameter.
            val localConstructor: Constructor<VehicleType> = this.constructorRef ?:
            VehicleType::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Float::class.javaObjectType, Float::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(_id, _name, _dayRate, _hourRate, _isAvailableOnThisPlan, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: VehicleType?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("dayRate")
        nullableFloatAdapter.toJson(writer, value_.dayRate)
        writer.name("hourRate")
        nullableFloatAdapter.toJson(writer, value_.hourRate)
        writer.name("isAvailableOnThisPlan")
        nullableBooleanAdapter.toJson(writer, value_.isAvailableOnThisPlan)
        writer.endObject()
    }

}
