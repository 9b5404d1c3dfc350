/*
 * Maps a JSON object to a LinkedLogin and back for its seven string properties, skipping unknown
 * names on read. fromJson fills one local per property and clears one bit of mask0 for each name
 * it finds. After the object ends, the mask decides the next step. If every name was present, the
 * plain constructor is called. Otherwise a reflective constructor, looked up once and kept in
 * constructorRef, takes the mask and gives the unseen properties their defaults. toJson writes all
 * seven names in a fixed order.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LinkedLoginJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LinkedLogin>() {
  /**
   * selectName returns a position in this list, 0 to 6, and the when cases in fromJson rely on it,
   * so the entries and the cases must stay in the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("publicId", "driverFirstName",
      "driverLastName", "accountFullName", "planId", "accountPlanName", "isCurrentLoginUser")

  /**
   * One adapter serves all seven properties, since each one is a String?.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "publicId")

  /**
   * It is volatile so a constructor stored by one thread is seen by the others. Two threads may
   * both look it up, and either result can be used.
   */
  @Volatile
  private var constructorRef: Constructor<LinkedLogin>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("LinkedLogin").append(')')
  }

  override fun fromJson(reader: JsonReader): LinkedLogin {
    var publicId: String? = null
    var driverFirstName: String? = null
    var driverLastName: String? = null
    var accountFullName: String? = null
    var planId: String? = null
    var accountPlanName: String? = null
    var isCurrentLoginUser: String? = null
    // Bit i stands for options index i. The value -1 sets all bits, and reading a property clears
    // its bit, even when the JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          publicId = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          driverFirstName = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          driverLastName = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          accountFullName = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          planId = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          accountPlanName = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          isCurrentLoginUser = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 is -1 with the low seven bits cleared, which means every property was read. If
    // only publicId arrived, mask0 is 0xfffffffe, so the else branch runs and the other six
    // properties get their defaults.
    if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LinkedLogin(
        publicId = publicId,
        driverFirstName = driverFirstName,
        driverLastName = driverLastName,
        accountFullName = accountFullName,
        planId = planId,
        accountPlanName = accountPlanName,
        isCurrentLoginUser = isCurrentLoginUser
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantSuppression", "DEPRECATION_ERROR")
      var localConstructor: Constructor<LinkedLogin>? = this.constructorRef
      // This parameter list is the seven String properties followed by the int mask and the
      // marker, and it must be changed whenever the properties change.
      if (localConstructor == null) {
        localConstructor = LinkedLogin::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      return localConstructor.newInstance(publicId, driverFirstName, driverLastName,
          accountFullName, planId, accountPlanName, isCurrentLoginUser, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: LinkedLogin?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("publicId")
    this.nullableStringAdapter.toJson(writer, value_.publicId)
    writer.name("driverFirstName")
    this.nullableStringAdapter.toJson(writer, value_.driverFirstName)
    writer.name("driverLastName")
    this.nullableStringAdapter.toJson(writer, value_.driverLastName)
    writer.name("accountFullName")
    this.nullableStringAdapter.toJson(writer, value_.accountFullName)
    writer.name("planId")
    this.nullableStringAdapter.toJson(writer, value_.planId)
    writer.name("accountPlanName")
    this.nullableStringAdapter.toJson(writer, value_.accountPlanName)
    writer.name("isCurrentLoginUser")
    this.nullableStringAdapter.toJson(writer, value_.isCurrentLoginUser)
    writer.endObject()
  }
}
