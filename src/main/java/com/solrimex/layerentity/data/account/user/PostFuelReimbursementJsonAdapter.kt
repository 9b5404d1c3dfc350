/*
 * Converts PostFuelReimbursement to and from a JSON object with seven string keys, reading and
 * writing every value through one shared nullable String adapter. fromJson matches each key
 * against a prebuilt options table and records in a bitmask which keys appeared. It then calls the
 * primary constructor, or, when some keys were missing, a reflected default-argument constructor
 * that gives the absent fields their declared defaults. That constructor is looked up once and
 * cached. toJson always writes all seven keys, emitting null for null properties.
 */
package com.solrimex.layerentity.data.account.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [PostFuelReimbursement].
 */
class PostFuelReimbursementJsonAdapter(
   moshi: Moshi
) : JsonAdapter<PostFuelReimbursement>() {
   /**
    * The key order here must match the when branches in fromJson, because selectName returns a
    * key's index in this table, or -1 for an unknown key.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("reference", "bookingId", "vehicleName", "amount", "bsb", "accountNo", "accountName")

   private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
         emptySet(), "reference")

   /**
    * Filled on the first JSON object that lacks a key; volatile so other threads see it once set,
    * and a race only repeats the lookup.
    */
   @Volatile
   private var constructorRef: Constructor<PostFuelReimbursement>? = null

   override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("PostFuelReimbursement").append(')')
   }

   override fun fromJson(reader: JsonReader): PostFuelReimbursement {
      // Each bit still set marks a property absent from the JSON, to be defaulted
      var _mask0 = -1
      reader.beginObject()
      var reference: String? = null
      var bookingId: String? = null
      var vehicleName: String? = null
      var amount: String? = null
      var bsb: String? = null
      var accountNo: String? = null
      var accountName: String? = null
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            0 -> {
               // A JSON null still clears the bit, so an explicit null stays null rather than
               // becoming the empty-string default.
               reference = nullableStringAdapter.fromJson(reader)
               _mask0 = _mask0 and 0x01.inv()
            }
            1 -> {
               bookingId = nullableStringAdapter.fromJson(reader)
               _mask0 = _mask0 and 0x02.inv()
            }
            2 -> {
               vehicleName = nullableStringAdapter.fromJson(reader)
               _mask0 = _mask0 and 0x04.inv()
            }
            3 -> {
                amount = nullableStringAdapter.fromJson(reader)
                _mask0 = _mask0 and 0x08.inv()
            }
            4 -> {
               bsb = nullableStringAdapter.fromJson(reader)
               _mask0 = _mask0 and 0x10.inv()
            }
            5 -> {
               accountNo = nullableStringAdapter.fromJson(reader)
               _mask0 = _mask0 and 0x20.inv()
            }

            6 -> {
               accountName = nullableStringAdapter.fromJson(reader)
               _mask0 = _mask0 and 0x40.inv()
            }
            -1 -> {
               // Unknown keys have both their name and value skipped so the reader stays
               // positioned at the next key.
               reader.skipName()
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      // When every key appeared, all seven low bits are cleared, since -1 and 0x7f.inv() equals
      // 0x7f.inv(), so no defaults are needed.
      if (_mask0 == 0x7f.inv()) {
         return PostFuelReimbursement(reference,bookingId, vehicleName,amount,bsb,accountNo,accountName)
      } else {
         // Missing keys leave their bits set; for example, JSON with only reference and amount
         // gives 0x09.inv(), and the default-argument constructor replaces the other five fields
         // with empty strings.
         val localConstructor: Constructor<PostFuelReimbursement> = this.constructorRef ?:
               PostFuelReimbursement::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,String::class.java,String::class.java,
                  String::class.java, String::class.java,Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  this.constructorRef = it }
         // The trailing null fills the marker parameter, which only tells this constructor apart
         // from the primary one.
         return localConstructor.newInstance(reference, bookingId,vehicleName, amount, bsb,accountNo,accountName, _mask0, null)
      }
   }

   /**
    * A null value throws instead of writing JSON null; wrapping the adapter with nullSafe() is
    * what handles null.
    */
   override fun toJson(writer: JsonWriter, value_: PostFuelReimbursement?) {
      if (value_ == null) {
         throw NullPointerException( "value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("reference")
      nullableStringAdapter.toJson(writer, value_.reference)
      writer.name("bookingId")
      nullableStringAdapter.toJson(writer, value_.bookingId)
      writer.name("vehicleName")
      nullableStringAdapter.toJson(writer, value_.vehicleName)
      writer.name("amount")
      nullableStringAdapter.toJson(writer, value_.amount)
      writer.name("bsb")
      nullableStringAdapter.toJson(writer, value_.bsb)
      writer.name("accountNo")
      nullableStringAdapter.toJson(writer, value_.accountNo)
      writer.name("accountName")
      nullableStringAdapter.toJson(writer, value_.accountName)
      writer.endObject()
   }
}
