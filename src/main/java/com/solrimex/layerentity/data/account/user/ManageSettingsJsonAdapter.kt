/*
 * Reads a JSON object with the keys extraDriverCanBook and tripCommentMandatory into a
 * ManageSettings and writes one back, handing each value to the Moshi adapter for its type.
 * fromJson tracks in a bit mask which keys appeared; when both did it calls the plain constructor,
 * otherwise a reflective constructor, cached after its first lookup, lets the missing properties
 * keep their defaults.
 */
package com.solrimex.layerentity.data.account.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

/**
 * Moshi adapter for [ManageSettings].
 * */
public class ManageSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<ManageSettings>() {
  /**
   * selectName returns 0 or 1 by position here and -1 for unknown names, which are skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("extraDriverCanBook",
      "tripCommentMandatory")

  private val nullableExtraDriverCanBookAdapter: JsonAdapter<ExtraDriverCanBook?> =
      moshi.adapter(ExtraDriverCanBook::class.java, emptySet(), "extraDriverCanBook")

  private val nullableTripCommentMandatoryAdapter: JsonAdapter<TripCommentMandatory?> =
      moshi.adapter(TripCommentMandatory::class.java, emptySet(), "tripCommentMandatory")

  @Volatile
  private var constructorRef: Constructor<ManageSettings>? = null

  /**
   * 36 is the exact length: 21 prefix characters, 14 for the type name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ManageSettings").append(')')
  }

  override fun fromJson(reader: JsonReader): ManageSettings {
    var extraDriverCanBook: ExtraDriverCanBook? = null
    var tripCommentMandatory: TripCommentMandatory? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // extraDriverCanBook
          extraDriverCanBook = nullableExtraDriverCanBookAdapter.fromJson(reader)
          // Clears the bit valued 1 even when the value is JSON null, so an explicit null is kept
          // instead of the default; a repeated key overwrites the earlier value.
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          // tripCommentMandatory
          tripCommentMandatory = nullableTripCommentMandatoryAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys clear the bits valued 1 and 2, leaving -4; if only tripCommentMandatory appears
    // the mask is -3 and extraDriverCanBook takes its default.
    return if (mask0 == -4) {
      ManageSettings(
          extraDriverCanBook = extraDriverCanBook,
          tripCommentMandatory = tripCommentMandatory
      )
    } else {
      val localConstructor = constructorRef ?:
          ManageSettings::class.java.getDeclaredConstructor(ExtraDriverCanBook::class.java,
          TripCommentMandatory::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      localConstructor.newInstance(
          extraDriverCanBook,
          tripCommentMandatory,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ManageSettings?) {
    // Null input is rejected here; wrapping this adapter with nullSafe() deals with null before
    // this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("extraDriverCanBook")
    nullableExtraDriverCanBookAdapter.toJson(writer, value_.extraDriverCanBook)
    writer.name("tripCommentMandatory")
    nullableTripCommentMandatoryAdapter.toJson(writer, value_.tripCommentMandatory)
    writer.endObject()
  }
}
