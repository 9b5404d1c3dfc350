/*
 * Reads and writes AccountPlans as a JSON object with the single key availablePlans, passing the
 * list to a Moshi adapter for List of AvailablePlans. Unknown keys are skipped. When the key is
 * missing, the Kotlin defaults constructor is looked up once by reflection, cached, and invoked so
 * that availablePlans takes its default.
 */
package com.solrimex.layerentity.data.account.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccountPlansJsonAdapter(moshi: Moshi) : JsonAdapter<AccountPlans>() {

    private val options: JsonReader.Options = JsonReader.Options.of("availablePlans")

    private val nullableListOfNullableAvailablePlansAdapter: JsonAdapter<List<AvailablePlans?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AvailablePlans::class.java),
                emptySet(), "availablePlans")

    override fun toString(): String {
        // 34 is the exact length of GeneratedJsonAdapter(AccountPlans).
        return StringBuilder(34).append("GeneratedJsonAdapter(").append("AccountPlans").append(')').toString()
    }

    @Volatile
    private var constructorRef: Constructor<AccountPlans>? = null

    override fun fromJson(reader: JsonReader): AccountPlans {
        var availablePlans: List<AvailablePlans?>? = null

        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()!!
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    availablePlans = nullableListOfNullableAvailablePlansAdapter.fromJson(reader)
                    // Bit 0 is cleared even when the value is JSON null, so an explicit null
                    // bypasses the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()!!
        // With one property the mask is 0xfffffffe when the key appeared and stays -1 when it did
        // not; -1 routes to the defaults constructor.
        return if (mask0 == 0xfffffffe.toInt()) {
            AccountPlans(availablePlans)
        } else {
            val localConstructor = constructorRef
                ?: AccountPlans::class.java.getDeclaredConstructor(List::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                        constructorRef = it
                    }
            localConstructor.newInstance(availablePlans, mask0, null) as AccountPlans
        }
    }

    override fun toJson(writer: JsonWriter, value_: AccountPlans?) {
        if (value_ == null) {
            // Null input is rejected, so callers that want to write a JSON null must wrap this
            // adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()!!
        writer.name("availablePlans")!!
        nullableListOfNullableAvailablePlansAdapter.toJson(writer, value_.availablePlans)
        writer.endObject()
    }
}
