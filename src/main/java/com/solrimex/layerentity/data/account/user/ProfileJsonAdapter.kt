/*
 * Converts between JSON objects and Profile values with Moshi, handing each of the ten properties
 * to an adapter taken from the Moshi instance at construction. fromJson matches keys against a
 * fixed name table, keeps each value in a local and records in a bit mask which keys were present.
 * When all ten appear it calls the Profile constructor directly; otherwise it calls the
 * default-argument constructor, which it looks up once by reflection and caches. toJson writes the
 * same ten names in table order.
 */
package com.solrimex.layerentity.data.account.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Profile>() {
  /**
   * selectName returns a name's index in this list, so this order must match the numbered branches
   * in fromJson; reordering one without the other stores values in the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "accountInfo", "contactInfo",
      "membershipPlan", "paymentUpdateLink", "isDowngradeAvailable", "scheduledExitAction",
      "paymentDetails", "manageDrivers", "fuelReimbursement")

  /**
   * id is the only property read with a non-null adapter, so a JSON null for it is an error rather
   * than a stored value.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nullableAccountInfoAdapter: JsonAdapter<AccountInfo?> =
      moshi.adapter(AccountInfo::class.java, emptySet(), "accountInfo")

  private val nullableContactInfoAdapter: JsonAdapter<ContactInfo?> =
      moshi.adapter(ContactInfo::class.java, emptySet(), "contactInfo")

  private val nullableMembershipPlanAdapter: JsonAdapter<MembershipPlan?> =
      moshi.adapter(MembershipPlan::class.java, emptySet(), "membershipPlan")

  /**
   * Shared by paymentUpdateLink and scheduledExitAction, since both are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "paymentUpdateLink")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDowngradeAvailable")

  private val nullableListOfNullablePaymentDetailsAdapter: JsonAdapter<List<PaymentDetails?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PaymentDetails::class.java), emptySet(), "paymentDetails")

  private val nullableManageDriversAdapter: JsonAdapter<ManageDrivers?> =
      moshi.adapter(ManageDrivers::class.java, emptySet(), "manageDrivers")

  private val nullableFuelReimbursementAdapter: JsonAdapter<FuelReimbursement?> =
      moshi.adapter(FuelReimbursement::class.java, emptySet(), "fuelReimbursement")

  @Volatile
  private var constructorRef: Constructor<Profile>? = null

  /**
   * Capacity 29 is the exact length of GeneratedJsonAdapter(Profile): 21 + 7 + 1 characters.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Profile").append(')') }

  override fun fromJson(reader: JsonReader): Profile {
    // This 0 never reaches Profile when the key is absent, because bit 0 stays set and the
    // default-argument constructor then uses Profile's own default for id.
    var id: Int? = 0
    reader.beginObject()
    var `accountInfo`: AccountInfo? = null
    var `contactInfo`: ContactInfo? = null
    var `membershipPlan`: MembershipPlan? = null
    var `paymentUpdateLink`: String? = null
    var `isDowngradeAvailable`: Boolean? = null
    var `scheduledExitAction`: String? = null
    var `paymentDetails`: List<PaymentDetails?>? = null
    var `manageDrivers`: ManageDrivers? = null
    var `fuelReimbursement`: FuelReimbursement? = null
    // Starts with all 32 bits set, and branch i clears bit i, so the low ten bits end up marking
    // keys that never appeared; a repeated key overwrites the local and clears a bit that is
    // already clear.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null here throws a JsonDataException naming the property and the reader's
            // path.
            id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            `accountInfo` = nullableAccountInfoAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            `contactInfo` = nullableContactInfoAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            `membershipPlan` = nullableMembershipPlanAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
            `paymentUpdateLink` = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
            `isDowngradeAvailable` = nullableBooleanAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
            `scheduledExitAction` = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
            `paymentDetails` = nullableListOfNullablePaymentDetailsAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
            `manageDrivers` = nullableManageDriversAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
            `fuelReimbursement` = nullableFuelReimbursementAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal to 0xFFFFFC00 only when all ten low bits are clear, that is, when every key appeared.
    // For example, a body with only id and accountInfo leaves -1 & ~1 & ~2 = 0xFFFFFFFC, so
    // control takes the reflective branch.
    if (mask0 == 0xFFFFFC00.toInt()) {
      return Profile(
        id = id!!,
        accountInfo = `accountInfo`,
        contactInfo = `contactInfo`,
        membershipPlan = `membershipPlan`,
        paymentUpdateLink = `paymentUpdateLink`,
        isDowngradeAvailable = `isDowngradeAvailable`,
        scheduledExitAction = `scheduledExitAction`,
        paymentDetails = `paymentDetails` as List<PaymentDetails>?,
        manageDrivers = `manageDrivers`,
        fuelReimbursement = `fuelReimbursement`
      )
    } else {
      // The synthetic constructor takes the ten properties, the mask and a
      // DefaultConstructorMarker; each parameter whose mask bit is still set gets Profile's
      // declared default instead of the local passed in. These parameter types must match
      // Profile's declaration, or getDeclaredConstructor throws NoSuchMethodException.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Profile> = this.constructorRef ?:
          Profile::class.java.getDeclaredConstructor(Int::class.java,
          AccountInfo::class.java, ContactInfo::class.java, MembershipPlan::class.java, String::class.java,
          Boolean::class.javaObjectType, String::class.java, MutableList::class.java,
          ManageDrivers::class.java, FuelReimbursement::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        id,
        `accountInfo`,
        `contactInfo`,
        `membershipPlan`,
        `paymentUpdateLink`,
        `isDowngradeAvailable`,
        `scheduledExitAction`,
        `paymentDetails`,
        `manageDrivers`,
        `fuelReimbursement`,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Profile?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the same order as the options table, and null values go through the
    // nullable adapters; whether a name with a null value appears depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("accountInfo")
    nullableAccountInfoAdapter.toJson(writer, value_.accountInfo)
    writer.name("contactInfo")
    nullableContactInfoAdapter.toJson(writer, value_.contactInfo)
    writer.name("membershipPlan")
    nullableMembershipPlanAdapter.toJson(writer, value_.membershipPlan)
    writer.name("paymentUpdateLink")
    nullableStringAdapter.toJson(writer, value_.paymentUpdateLink)
    writer.name("isDowngradeAvailable")
    nullableBooleanAdapter.toJson(writer, value_.isDowngradeAvailable)
    writer.name("scheduledExitAction")
    nullableStringAdapter.toJson(writer, value_.scheduledExitAction)
    writer.name("paymentDetails")
    nullableListOfNullablePaymentDetailsAdapter.toJson(writer, value_.paymentDetails)
    writer.name("manageDrivers")
    nullableManageDriversAdapter.toJson(writer, value_.manageDrivers)
    writer.name("fuelReimbursement")
    nullableFuelReimbursementAdapter.toJson(writer, value_.fuelReimbursement)
    writer.endObject()
  }
}
