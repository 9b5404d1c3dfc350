/*
 * Converts TripCommentMandatory to and from a JSON object with title and value keys. fromJson
 * tracks the keys it sees in a two-bit mask. It uses the public constructor when both keys
 * appeared; otherwise it uses a cached reflective constructor that receives the mask, so absent
 * properties take their declared defaults. toJson writes both keys and throws on a null value.
 */
package com.solrimex.layerentity.data.account.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TripCommentMandatoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TripCommentMandatory>() {
  /**
   * Index 0 is title and 1 is value, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "value")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "value")

  @Volatile
  private var constructorRef: Constructor<TripCommentMandatory>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("TripCommentMandatory").append(')') }

  override fun fromJson(reader: JsonReader): TripCommentMandatory {
    var title: String? = null
    var value_: Boolean? = null
    // Each set bit marks a property that was not present in the JSON
    var mask = -1

      reader.beginObject()

    while (reader.hasNext()) {
          // Unknown keys are skipped along with their values. An explicit null still counts as
          // present and yields null.
          when (reader.selectName(options)) {
              0 -> {
                  title = nullableStringAdapter.fromJson(reader)
                  mask = mask and 0x1.inv() }
              1 -> {
                  value_ = nullableBooleanAdapter.fromJson(reader)
                  mask = mask and 0x2.inv() }
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()

    // -1 with bits 0 and 1 cleared is -4. If only title was read the mask is -2, and the
    // reflective path gives value its default.
    if (mask == -4) {
        return TripCommentMandatory(
                title = title,
                value = value_
            )
        }

    // Missing properties fall back to their defaults via the synthetic constructor
    val localConstructor: Constructor<TripCommentMandatory> = this.constructorRef ?: TripCommentMandatory::class.java.getDeclaredConstructor(
        String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }

    // The trailing null fills the marker parameter of the reflective constructor.
    return localConstructor.newInstance(
      title,
      value_,
      mask,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: TripCommentMandatory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("value")
    nullableBooleanAdapter.toJson(writer, value_.value)
    writer.endObject() }
}
