/*
 * Converts IntercomMemberPropertiesResponse to and from JSON with Moshi. fromJson matches each key
 * against a prebuilt options table, hands the value to one of three delegate adapters for Int,
 * CompanyProperties or String, and builds the object only once the whole JSON object has been
 * read. toJson writes all eighteen keys in a fixed order through the same delegates. The options
 * order and the when branch indices must stay in step.
 */
package com.solrimex.layernetwork.intercom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GENERATED CODE don't edit
 */
class IntercomMemberPropertiesResponseJsonAdapter(moshi: Moshi):
        JsonAdapter<IntercomMemberPropertiesResponse>() {

	/**
	 * Positions in this list are the indices selectName returns, so 0 is activatedDate and 17 is
	 * yearOfBirth. Reordering it without the when branches would assign values to the wrong
	 * fields.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("activatedDate", "company",
      "damageCover", "email", "licenseType", "memberPack", "name", "nextBooking",
      "nextBookingVehicleName", "phone", "planName", "planType", "region", "signedUpDate", "status",
      "suburb", "userID", "yearOfBirth")

	/**
	 * Uses the boxed Integer type so the value can be null, and this one adapter serves
	 * activatedDate, nextBooking and signedUpDate. The trailing name is only the field name passed
	 * to Moshi.
	 */
	private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "activatedDate")

	/**
	 * Nested company objects are decoded by whatever adapter this Moshi instance supplies for
	 * CompanyProperties.
	 */
	private val nullableCompanyPropertiesAdapter: JsonAdapter<CompanyProperties?> =
      moshi.adapter(CompanyProperties::class.java, emptySet(), "company")

	/**
	 * One string adapter serves all fourteen string fields, not just the damageCover named here.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "damageCover")

	/**
	 * Every field starts at null, so a key missing from the JSON yields a null property rather
	 * than an error. A key repeated in the input keeps its last value.
	 */
	override fun fromJson(reader: JsonReader): IntercomMemberPropertiesResponse {
		var activatedDate: Int? = null
		var company: CompanyProperties? = null
		var damageCover: String? = null
		var email: String? = null
		var licenseType: String? = null
		var memberPack: String? = null
		var name: String? = null
		var nextBooking: Int? = null
		var nextBookingVehicleName: String? = null
		var phone: String? = null
		var planName: String? = null
		var planType: String? = null
		var region: String? = null
		var signedUpDate: Int? = null
		var status: String? = null
		var suburb: String? = null
		var userID: String? = null
		var yearOfBirth: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// selectName returns the key's index in options, or -1 for a key that is not listed.
			when (reader.selectName(options)) {
				// For example, {"activatedDate": 12} matches index 0 and stores 12 here.
				0 -> activatedDate = nullableIntAdapter.fromJson(reader) 
				1 -> company = nullableCompanyPropertiesAdapter.fromJson(reader) 
				2 -> damageCover = nullableStringAdapter.fromJson(reader) 
				3 -> email = nullableStringAdapter.fromJson(reader) 
				4 -> licenseType = nullableStringAdapter.fromJson(reader) 
				5 -> memberPack = nullableStringAdapter.fromJson(reader) 
				6 -> name = nullableStringAdapter.fromJson(reader) 
				7 -> nextBooking = nullableIntAdapter.fromJson(reader) 
				8 -> nextBookingVehicleName = nullableStringAdapter.fromJson(reader) 
				9 -> phone = nullableStringAdapter.fromJson(reader) 
				10 -> planName = nullableStringAdapter.fromJson(reader) 
				11 -> planType = nullableStringAdapter.fromJson(reader) 
				12 -> region = nullableStringAdapter.fromJson(reader) 
				13 -> signedUpDate = nullableIntAdapter.fromJson(reader) 
				14 -> status = nullableStringAdapter.fromJson(reader) 
				15 -> suburb = nullableStringAdapter.fromJson(reader) 
				16 -> userID = nullableStringAdapter.fromJson(reader) 
				17 -> yearOfBirth = nullableStringAdapter.fromJson(reader) 
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// Skipping the value as well as the name leaves the reader positioned at the
					// next key, so unknown keys are ignored rather than failing the parse.
					reader.skipValue()
				}
			}
		}
		// Consumes the closing brace. The constructor below runs only after every key has been
		// read.
		reader.endObject()
		return IntercomMemberPropertiesResponse(
        activatedDate = activatedDate,
        company = company,
        damageCover = damageCover,
        email = email,
        licenseType = licenseType,
        memberPack = memberPack,
        name = name,
        nextBooking = nextBooking,
        nextBookingVehicleName = nextBookingVehicleName,
        phone = phone,
        planName = planName,
        planType = planType,
        region = region,
        signedUpDate = signedUpDate,
        status = status,
        suburb = suburb,
        userID = userID,
        yearOfBirth = yearOfBirth
      ) 
	}

	/**
	 * A null value is rejected outright. Callers that need null written must wrap this adapter
	 * with nullSafe.
	 */
	override fun toJson(writer: JsonWriter, value_: IntercomMemberPropertiesResponse?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// Writes the eighteen keys in the same order as the options table, each value through the
		// same delegate used to read it.
		writer.beginObject()
		writer.name("activatedDate")
		nullableIntAdapter.toJson(writer, value_.activatedDate)
		writer.name("company")
		nullableCompanyPropertiesAdapter.toJson(writer, value_.company)
		writer.name("damageCover")
		nullableStringAdapter.toJson(writer, value_.damageCover)
		writer.name("email")
		nullableStringAdapter.toJson(writer, value_.email)
		writer.name("licenseType")
		nullableStringAdapter.toJson(writer, value_.licenseType)
		writer.name("memberPack")
		nullableStringAdapter.toJson(writer, value_.memberPack)
		writer.name("name")
		nullableStringAdapter.toJson(writer, value_.name)
		writer.name("nextBooking")
		nullableIntAdapter.toJson(writer, value_.nextBooking)
		writer.name("nextBookingVehicleName")
		nullableStringAdapter.toJson(writer, value_.nextBookingVehicleName)
		writer.name("phone")
		nullableStringAdapter.toJson(writer, value_.phone)
		writer.name("planName")
		nullableStringAdapter.toJson(writer, value_.planName)
		writer.name("planType")
		nullableStringAdapter.toJson(writer, value_.planType)
		writer.name("region")
		nullableStringAdapter.toJson(writer, value_.region)
		writer.name("signedUpDate")
		nullableIntAdapter.toJson(writer, value_.signedUpDate)
		writer.name("status")
		nullableStringAdapter.toJson(writer, value_.status)
		writer.name("suburb")
		nullableStringAdapter.toJson(writer, value_.suburb)
		writer.name("userID")
		nullableStringAdapter.toJson(writer, value_.userID)
		writer.name("yearOfBirth")
		nullableStringAdapter.toJson(writer, value_.yearOfBirth)
		writer.endObject()
	}

	/**
	 * The 54 is only the builder's initial capacity. The result names the target type so this
	 * adapter can be told apart in debugging output.
	 */
	override fun toString(): String {
		return buildString(54) {
        append("GeneratedJsonAdapter(").append("IntercomMemberPropertiesResponse").append(')') 
      }
	}

}
