/*
 * Converts ContactInfo to and from a JSON object through Moshi. fromJson reads keys in any order
 * and records in a bit mask which of the four fields appeared. It then picks between the plain
 * constructor and the defaults-aware synthetic one. toJson writes all four keys in a fixed order.
 * The reflected constructor is looked up on first need and cached in a volatile field.
 */
package com.solrimex.layerentity.data.account.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ContactInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContactInfo>() {
    /**
     * Index order here is what selectName returns, so it must stay aligned with the when branches
     * 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("primaryEmail",
            "primaryAddress", "mobile", "manageEmailLink")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "primaryEmail")

    @Volatile
    private var constructorRef: Constructor<ContactInfo>? = null

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("ContactInfo").append(')') }

    override fun fromJson(reader: JsonReader): ContactInfo {
        // Starts with every bit set; reading field i clears bit i, so the bits still set mark
        // fields to fill from their defaults.
        var localMask = -1
        reader.beginObject()
        var primaryEmail: String? = null
        var primaryAddress: String? = null
        var mobile: String? = null
        var manageEmailLink: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    primaryEmail = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and (1.inv())
                }
                1 -> {
                    primaryAddress = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and (2.inv())
                }
                2 -> {
                    mobile = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and (4.inv())
                }
                3 -> {
                    manageEmailLink = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and (8.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 means bits 0 to 3 are all clear, so every key was present, possibly as explicit
        // null. Example: reading only primaryEmail and mobile gives -1 & ~1 & ~4 = -6, which takes
        // the other path.
        return if (localMask == -16) {
            ContactInfo(
                    primaryEmail = primaryEmail,
                    primaryAddress = primaryAddress,
                    mobile = mobile,
                    manageEmailLink = manageEmailLink)
        } else {
            // The synthetic constructor takes the mask plus a marker argument; for each set bit it
            // uses the empty-string default instead of the passed null.
            val localConstructor: Constructor<ContactInfo> = this.constructorRef ?:
                    ContactInfo::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    primaryEmail,
                    primaryAddress,
                    mobile,
                    manageEmailLink,
                    localMask,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ContactInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("primaryEmail")
        nullableStringAdapter.toJson(writer, value_.primaryEmail)
        writer.name("primaryAddress")
        nullableStringAdapter.toJson(writer, value_.primaryAddress)
        writer.name("mobile")
        nullableStringAdapter.toJson(writer, value_.mobile)
        writer.name("manageEmailLink")
        nullableStringAdapter.toJson(writer, value_.manageEmailLink)
        writer.endObject()
    }
}
