/*
 * Converts FuelReimbursement objects to and from JSON objects with the keys title, description and
 * fuel_email, all read and written as nullable strings through one shared string adapter. fromJson
 * records in a bit mask which keys appeared. If every key appeared, it calls the three-argument
 * constructor directly. If any key was missing, it calls a reflected constructor that also takes
 * the mask; that constructor is looked up once and then cached in a volatile field.
 */
package com.solrimex.layerentity.data.account.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Adapter para a classe de reembolso de combustível.
 */
class FuelReimbursementJsonAdapter(moshi: Moshi): JsonAdapter<FuelReimbursement>() {
  /**
   * selectName returns each key's position in this list, so this order must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "description",
        "fuel_email"
  )

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")


  @Volatile
  private var constructorRef: Constructor<FuelReimbursement>? = null

  /**
   * Capacity 39 is the exact length of the result: 21 prefix characters, 17 for the class name and
   * one closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("FuelReimbursement").append(')')
  }

  override fun fromJson(reader: JsonReader): FuelReimbursement {
        reader.beginObject()
        var title: String? = null
        var description: String? = null
        var fuel_email: String? = null
        // Each bit stays set while the matching property is absent from the JSON.
        var mask = -1
        while(reader.hasNext()) {
            // An unknown key yields -1 and is skipped. A repeated key overwrites the earlier value
            // and clears the same bit again.
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    fuel_email = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // When all three keys are seen, bits 0 to 2 are cleared from -1, leaving binary
        // ...11111000, which is -8.
        return if (mask == -8) {
            FuelReimbursement(
                title, description, fuel_email
            )
        } else {
            // The extra Int argument is the mask of absent keys, and the trailing null fills the
            // marker parameter; together they tell the constructor which arguments to replace with
            // defaults.
            val localConstructor: Constructor<FuelReimbursement> = constructorRef
                ?: FuelReimbursement::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                title, description, fuel_email, mask, null
            )
        }
  }

  override fun toJson(writer: JsonWriter, value_: FuelReimbursement?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
    writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
    writer.name("fuel_email")
        nullableStringAdapter.toJson(writer, value_.fuel_email)
    writer.endObject()
  }
}
