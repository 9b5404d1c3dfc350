/*
 * Converts AccountLocation to and from a JSON object with the keys locationInfo and address,
 * passing each value to a nested Moshi adapter. fromJson records in a bitmask which keys appeared.
 * When both appeared it calls the plain constructor. Otherwise it looks up the Kotlin defaults
 * constructor once by reflection, caches it in constructorRef, and passes the mask so that absent
 * properties take their declared defaults.
 */
package com.solrimex.layerentity.data.account.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccountLocationJsonAdapter(moshi: Moshi) : JsonAdapter<AccountLocation>() {

    private val options: JsonReader.Options = JsonReader.Options.of("locationInfo", "address")

    private val nullableLocationInfoAdapter: JsonAdapter<LocationInfo?> =
        moshi.adapter(LocationInfo::class.java, emptySet(), "locationInfo")

    private val nullableListOfAddressAdapter: JsonAdapter<List<Address>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Address::class.java),
                emptySet(), "address")

    override fun toString(): String {
        // A capacity of 37 is the exact length of GeneratedJsonAdapter(AccountLocation).
        return StringBuilder(37).append("GeneratedJsonAdapter(").append("AccountLocation").append(')').toString()
    }

    /**
     * Volatile so that a constructor cached by one thread is seen by the others; if two threads
     * race, both perform the lookup and store the result.
     */
    @Volatile
    private var constructorRef: Constructor<AccountLocation>? = null

    override fun fromJson(reader: JsonReader): AccountLocation {
        var locationInfo: LocationInfo? = null
        var address: List<Address>? = null

        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()!!
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key. A repeated
            // key overwrites the earlier value. An explicit JSON null still clears the bit, so the
            // null is kept rather than replaced by a default.
            when (reader.selectName(options)) {
                0 -> {
                    locationInfo = nullableLocationInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    address = nullableListOfAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()!!
        // -1 with bits 0 and 1 cleared is 0xfffffffc, meaning both keys appeared. If only
        // locationInfo appeared, the mask is 0xfffffffe, and its set bit 1 tells the defaults
        // constructor to use address's default.
        if (mask0 == 0xfffffffc.toInt()) {
            return AccountLocation(locationInfo, address)
        } else {
            val localConstructor = constructorRef
                ?: AccountLocation::class.java.getDeclaredConstructor(LocationInfo::class.java, List::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                        constructorRef = it
                    }
            // The trailing null fills the marker parameter, which only sets this constructor's
            // signature apart.
            return localConstructor.newInstance(
                    locationInfo, address, mask0, null) as AccountLocation
        }
    }

    override fun toJson(writer: JsonWriter, value_: AccountLocation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always emitted in the same order, and null values are handed to the
        // nullable adapters.
        writer.beginObject()!!
        writer.name("locationInfo")!!
        nullableLocationInfoAdapter.toJson(writer, value_.locationInfo)
        writer.name("address")!!
        nullableListOfAddressAdapter.toJson(writer, value_.address)
        writer.endObject()
    }
}
