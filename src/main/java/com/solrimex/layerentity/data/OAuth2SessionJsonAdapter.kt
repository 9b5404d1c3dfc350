/*
 * Converts OAuth2Session to and from a JSON object with the keys "accessToken" and "session",
 * delegating each value to an adapter for its type taken from the Moshi instance. fromJson tracks
 * which keys appeared in a bit mask. When both appeared, it calls the constructor directly;
 * otherwise a cached reflective default-argument constructor fills the absent fields with their
 * declared defaults. toJson writes both keys in that same order.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OAuth2SessionJsonAdapter(moshi: Moshi) : JsonAdapter<OAuth2Session>() {
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken",
      "session")

  private val nullableAccessTokenAdapter: JsonAdapter<AccessToken?> =
      moshi.adapter(AccessToken::class.java, emptySet(), "accessToken")

  private val nullableSessionAdapter: JsonAdapter<Session?> =
      moshi.adapter(Session::class.java, emptySet(), "session")

  @Volatile
  private var constructorRef: Constructor<OAuth2Session>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("OAuth2Session").append(')') }

  override fun fromJson(reader: JsonReader): OAuth2Session? {
    var result: OAuth2Session? = null
    return run {
      var accessToken: AccessToken? = null
      var session: Session? = null
      // Bit 0 stands for accessToken and bit 1 for session. Each bit is cleared when its key is
      // read, even if the value is JSON null.
      var _mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
              accessToken = nullableAccessTokenAdapter.fromJson(reader)
              _mask0 = _mask0 and 0x1.inv()
          }
          1 -> {
              session = nullableSessionAdapter.fromJson(reader)
              _mask0 = _mask0 and 0x2.inv()
          }
          -1 -> {
              // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // Holds when both low bits are cleared. Example: if only "session" is present, the mask is
      // -1 and not 0x2 = 0xFFFFFFFD, so the reflective path runs with bit 0 marking accessToken as
      // absent.
      if (_mask0 == 0xfffffffc.toInt()) {
        result = OAuth2Session(
            accessToken = accessToken,
            session = session
        )
      } else {
        // Cached in constructorRef after the first lookup, though concurrent first calls may each
        // perform the lookup.
        val localConstructor: Constructor<OAuth2Session> = this.constructorRef ?:
            OAuth2Session::class.java.getDeclaredConstructor(AccessToken::class.java,
            Session::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
        result = localConstructor.newInstance(accessToken, session, _mask0, null)
      }
      result!!
    }
  }

  /**
   * A null value throws rather than being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: OAuth2Session?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessToken")
    nullableAccessTokenAdapter.toJson(writer, value_.accessToken)
    writer.name("session")
    nullableSessionAdapter.toJson(writer, value_.session)
    writer.endObject()
  }
}
