/*
 * Converts between a JSON object and MyBookingResponse, pairing the "bookings", "totalCount",
 * "page" and "pageSize" keys with four constructor parameters. fromJson reads keys in any order,
 * records which ones were seen in a bit mask, and then picks a constructor. toJson always writes
 * all four keys in a fixed order. Both directions delegate to one list adapter and one
 * nullable-Int adapter obtained from the Moshi instance.
 */
package com.solrimex.layernetwork.booking.list

import com.solrimex.layerentity.data.MyBooking
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class MyBookingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MyBookingResponse>() {
  /**
   * selectName returns each key's position in this list, so the order here must match the 0 to 3
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bookings", "totalCount", "page",
      "pageSize")

  private val listOfMyBookingAdapter: JsonAdapter<List<MyBooking>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MyBooking::class.java), emptySet(),
      "booking")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "totalCount")

  @Volatile
  private var constructorRef: Constructor<MyBookingResponse>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("MyBookingResponse").append(')') }

  override fun fromJson(reader: JsonReader): MyBookingResponse {
    var booking: List<MyBooking>? = null
    var totalCount: Int? = null
    var page: Int? = null
    var pageSize: Int? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A present but null "bookings" value throws, whereas the three Int keys accept null.
          booking = listOfMyBookingAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("booking", "bookings", reader)
          // $mask is inverted, so 0 means the parameter is present, 1 means it's missing
          mask = mask and 1.inv()
        }
        1 -> {
          totalCount = nullableIntAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          page = nullableIntAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          pageSize = nullableIntAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        -1 -> {
          // Unknown keys are consumed together with their values so the loop stays aligned.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only when all four keys were seen are the low four bits cleared. For example, if only
    // "bookings" and "page" arrive, mask ends at 0xfffffffa, so this branch is skipped.
    if (mask == 0xfffffff0.toInt()) {
      return MyBookingResponse(
        booking = booking as List<MyBooking>,
        totalCount = totalCount,
        page = page,
        pageSize = pageSize
      )
    } else {
      // The Kotlin default-argument constructor takes the four values, the mask and a marker. Each
      // set bit tells it to use the declared default for that parameter instead of the passed
      // null.
      val localConstructor = constructorRef ?:
          MyBookingResponse::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }

      return localConstructor.newInstance(
        booking,
        totalCount,
        page,
        pageSize,
        mask,
        null
      )
    }
  }

  /**
   * Null fields are passed to the delegate adapters rather than omitted here.
   */
  override fun toJson(writer: JsonWriter, value_: MyBookingResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bookings")
    listOfMyBookingAdapter.toJson(writer, value_.booking)
    writer.name("totalCount")
    nullableIntAdapter.toJson(writer, value_.totalCount)
    writer.name("page")
    nullableIntAdapter.toJson(writer, value_.page)
    writer.name("pageSize")
    nullableIntAdapter.toJson(writer, value_.pageSize)
    writer.endObject()
  }
}
