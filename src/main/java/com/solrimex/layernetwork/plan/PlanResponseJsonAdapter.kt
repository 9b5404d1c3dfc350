/*
 * Moshi adapter that reads and writes PlanResponse using a single plans key. fromJson records in a
 * bit mask whether plans was seen. It then calls either the primary constructor or Kotlin's
 * defaults constructor, so an absent key gets the declared default list. The defaults constructor
 * is looked up by reflection once and then cached. toJson writes one object containing the plans
 * key.
 */
package com.solrimex.layernetwork.plan

import com.solrimex.layerentity.data.Plan
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlanResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlanResponse>() {
    /**
     * selectName returns index 0 for the plans key; unknown keys give -1 and are skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("plans")

    private val nullableListOfPlanAdapter: JsonAdapter<List<Plan>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Plan::class.java),
        emptySet(), "plans")

    @Volatile
    private var constructorRef: Constructor<PlanResponse>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PlanResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PlanResponse {
        var plans: List<Plan>? = null
        // Bit 0 set means plans has not been read yet. -1 has every bit set, so clearing bit 0
        // gives -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    plans = nullableListOfPlanAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // kept rather than replaced by the default.
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"plans":[...]} or {"plans":null} leaves the mask at -2 and uses the plain
        // constructor, while {} keeps it at -1 and takes the else branch.
        if (mask0 == -2) {
            return PlanResponse(
                plans = plans
            )
        } else {
            // Kotlin's defaults constructor takes the argument, the mask and a marker; with bit 0
            // set it substitutes arrayListOf() for plans. Two threads racing here only repeat the
            // lookup.
            val localConstructor: Constructor<PlanResponse> = this.constructorRef ?:
                    PlanResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            return localConstructor.newInstance(
                plans,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PlanResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plans")
        nullableListOfPlanAdapter.toJson(writer, value_.plans)
        writer.endObject()
    }
}
