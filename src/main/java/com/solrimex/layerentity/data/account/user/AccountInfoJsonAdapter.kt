/*
 * Converts AccountInfo to and from JSON using Moshi, with one shared adapter per value type
 * (nullable String, Boolean, Int and ManageSettings) resolved from the Moshi instance at
 * construction. fromJson walks the object once, storing each recognised field in a local and
 * clearing that field's bit in mask0. It then builds the result through the primary constructor
 * when all nine fields appeared, or otherwise through Kotlin's defaults constructor, so absent
 * fields take the class defaults. toJson writes all nine names in declaration order.
 */
package com.solrimex.layerentity.data.account.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class AccountInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccountInfo>() {
  /**
   * Each name's position here is the index selectName returns, and that index also picks the mask
   * bit. The order must therefore match the when branches and the constructor parameter order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accountName", "driverName",
      "accountHolder", "memberNumber", "replaceSmartCardLink", "resetPasswordLink",
      "invitationLeft", "extraJoiningFee", "manageSettings")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "accountName")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "accountHolder")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "invitationLeft")

  private val nullableManageSettingsAdapter: JsonAdapter<ManageSettings?> =
      moshi.adapter(ManageSettings::class.java, emptySet(), "manageSettings")

  /**
   * Holds the defaults constructor, looked up on the first partial object and reused afterwards.
   * It is volatile so a lookup made on one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<AccountInfo>? = null

  /**
   * 33 is the exact length of "GeneratedJsonAdapter(AccountInfo)".
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("AccountInfo").append(')') }

  override fun fromJson(reader: JsonReader): AccountInfo {
    var accountName: String? = null
    var driverName: String? = null
    var accountHolder: Boolean? = null
    var memberNumber: String? = null
    var replaceSmartCardLink: String? = null
    var resetPasswordLink: String? = null
    var invitationLeft: Int? = null
    var extraJoiningFee: Int? = null
    var manageSettings: ManageSettings? = null
    // All bits set means every parameter uses its default. Branch n clears bit n, from 0x1 for
    // accountName up to 0x100 for manageSettings. A field present as an explicit JSON null still
    // clears its bit, so it ends up null rather than its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          accountName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          driverName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          accountHolder = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          memberNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          replaceSmartCardLink = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          resetPasswordLink = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          invitationLeft = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          extraJoiningFee = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          manageSettings = nullableManageSettingsAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -512 is ~0x1FF, the value left once all nine low bits are cleared. For example, JSON with
    // only accountName gives mask0 = -2, so the else branch runs and driverName becomes "",
    // accountHolder false and invitationLeft -1.
    if (mask0 == -512) {
      return AccountInfo(
        accountName = accountName,
        driverName = driverName,
        accountHolder = accountHolder,
        memberNumber = memberNumber,
        replaceSmartCardLink = replaceSmartCardLink,
        resetPasswordLink = resetPasswordLink,
        invitationLeft = invitationLeft,
        extraJoiningFee = extraJoiningFee,
        manageSettings = manageSettings
      )
    } else {
      // The parameters are the nine properties followed by the int mask and the
      // DefaultConstructorMarker, the signature Kotlin gives a constructor with default arguments.
      // The marker is passed as null.
      val localConstructor = constructorRef ?: 
          AccountInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, ManageSettings::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it }
      return localConstructor.newInstance(
          accountName,
          driverName,
          accountHolder,
          memberNumber,
          replaceSmartCardLink,
          resetPasswordLink,
          invitationLeft,
          extraJoiningFee,
          manageSettings,
          mask0,
          null
      )
    }
  }

  /**
   * Null properties are still handed to their adapters. Whether a null name/value pair is emitted
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: AccountInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accountName")
    nullableStringAdapter.toJson(writer, value_.accountName)

    writer.name("driverName")
    nullableStringAdapter.toJson(writer, value_.driverName)

    writer.name("accountHolder")
    nullableBooleanAdapter.toJson(writer, value_.accountHolder)

    writer.name("memberNumber")
    nullableStringAdapter.toJson(writer, value_.memberNumber)

    writer.name("replaceSmartCardLink")
    nullableStringAdapter.toJson(writer, value_.replaceSmartCardLink)

    writer.name("resetPasswordLink")
    nullableStringAdapter.toJson(writer, value_.resetPasswordLink)

    writer.name("invitationLeft")
    nullableIntAdapter.toJson(writer, value_.invitationLeft)

    writer.name("extraJoiningFee")
    nullableIntAdapter.toJson(writer, value_.extraJoiningFee)

    writer.name("manageSettings")
    nullableManageSettingsAdapter.toJson(writer, value_.manageSettings)

    writer.endObject()
}

}
