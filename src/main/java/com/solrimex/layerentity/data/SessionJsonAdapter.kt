/*
 * Converts Session to and from JSON with Moshi, mapping each property to a JSON key (aclList under
 * "acl") and passing each value to an adapter fetched from Moshi at construction. fromJson accepts
 * keys in any order, skips unknown ones and records in a bit mask which of the nine properties
 * appeared. When all nine appeared it calls the primary constructor directly. Otherwise it
 * reflects on Kotlin's default-arguments constructor so that absent properties get Session's
 * declared defaults. That constructor is cached after its first lookup.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class SessionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Session>() {

    /**
     * selectName returns the index of a name in this list, and the when branches and mask bits in
     * fromJson follow that order: index n clears bit 1 shl n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "publicId", "username", "password",
        "sessionHash", "expires", "message", "proposedRedirect", "acl")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * This one String adapter serves publicId, username, password, sessionHash and message.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "publicId")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
        "expires")

    private val nullableRedirectInfoAdapter: JsonAdapter<RedirectInfo?> =
        moshi.adapter(RedirectInfo::class.java, emptySet(), "proposedRedirect")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "aclList")

    @Volatile
    private var constructorRef: Constructor<Session>? = null

    /**
     * Capacity 29 is the exact length of the resulting text "GeneratedJsonAdapter(Session)".
     */
    override fun toString(): String = StringBuilder(29).append("GeneratedJsonAdapter(").append("Session")
        .append(')').toString()

    override fun fromJson(reader: JsonReader): Session {
        reader.beginObject()
        // A null here after the loop means one of two things: the key was absent, so its bit is
        // still set and the default applies, or the key was an explicit JSON null, so its bit is
        // cleared and null is kept.
        var id: Int? = null
        var publicId: String? = null
        var username: String? = null
        var password: String? = null
        var sessionHash: String? = null
        var expires: Date? = null
        var message: String? = null
        var proposedRedirect: RedirectInfo? = null
        var aclList: List<String>? = null
        // Each property read clears its bit; properties whose bit stays set take their default value.
        var mask0 = -1
        while (reader.hasNext()) {
            // An unknown key gives -1, and both its name and its value are skipped so the reader
            // stays aligned on the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    publicId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    username = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    password = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    sessionHash = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    expires = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    proposedRedirect = nullableRedirectInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    aclList = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
            }
        }
        reader.endObject()

        // 0xfffffe00 is -1 with the low nine bits cleared, which happens only when each of the
        // nine keys was read. A repeated key clears the same bit again and the last value wins.
        return if (mask0 == 0xfffffe00.toInt()) {
            Session(
                id = id,
                publicId = publicId,
                username = username,
                password = password,
                sessionHash = sessionHash,
                expires = expires,
                message = message,
                proposedRedirect = proposedRedirect,
                aclList = aclList
            )
        } else {
            // Example: JSON {"username":"a"} leaves mask0 at 0xfffffffb, only bit 2 cleared, so
            // this path runs. The constructor applies declared defaults such as id -1 and an empty
            // aclList for each set bit, while username stays "a".
            val localConstructor = this.constructorRef ?:
            Session::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, String::class.java,
                String::class.java, String::class.java, Date::class.java, String::class.java,
                RedirectInfo::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter that sits after the mask.
            localConstructor.newInstance(id, publicId, username, password,
                sessionHash, expires, message, proposedRedirect, aclList, mask0, null)
        }
    }

    /**
     * A null Session throws instead of writing JSON null; the message points to nullSafe() for
     * callers that need null.
     */
    override fun toJson(writer: JsonWriter, value: Session?) {
        (value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")).let {
            writer.beginObject()
            writer.name("id")
            nullableIntAdapter.toJson(writer, it.id)
            writer.name("publicId")
            nullableStringAdapter.toJson(writer, it.publicId)
            writer.name("username")
            nullableStringAdapter.toJson(writer, it.username)
            writer.name("password")
            nullableStringAdapter.toJson(writer, it.password)
            writer.name("sessionHash")
            nullableStringAdapter.toJson(writer, it.sessionHash)
            writer.name("expires")
            nullableDateAdapter.toJson(writer, it.expires)
            writer.name("message")
            nullableStringAdapter.toJson(writer, it.message)
            writer.name("proposedRedirect")
            nullableRedirectInfoAdapter.toJson(writer, it.proposedRedirect)
            // Written under "acl", not the property name, matching the options list so fromJson
            // can read its own output.
            writer.name("acl")
            nullableListOfStringAdapter.toJson(writer, it.aclList)
            writer.endObject()
        }

    }
}
