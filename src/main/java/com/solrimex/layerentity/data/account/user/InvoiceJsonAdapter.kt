/*
 * Converts Invoice objects to and from JSON, using one field adapter per property type obtained
 * from the Moshi instance at construction. fromJson walks the object key by key, stores each
 * recognised value in a local and clears one bit of a mask per key seen; unknown keys are skipped.
 * When all seven keys were present, it calls the Invoice constructor with named arguments.
 * Otherwise it hands the mask to a reflected default-argument constructor, so absent properties
 * take the defaults declared on Invoice. toJson always writes all seven keys in a fixed order.
 */
package com.solrimex.layerentity.data.account.user

import com.solrimex.layerentity.data.Link
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InvoiceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Invoice>() {
  /**
   * Positions in this list are the indices selectName returns, matched one to one by branches 0 to
   * 6 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "dueDate", "invoiceYearMonth", "links", "totalDue", "isPaid", "payAccountEnabled")

  /**
   * Only id uses a non-nullable adapter, because the property is a non-null Int.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "dueDate")

  /**
   * The parameterized List<Link> type lets Moshi pick the Link element adapter for the list.
   */
  private val nullableListOfLinkAdapter: JsonAdapter<List<Link>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Link::class.java),
      emptySet(), "link")

  /**
   * javaObjectType asks for boxed Double and Boolean adapters, so a JSON null can be held.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "totalDue")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPaid")

  @Volatile
  private var constructorRef: Constructor<Invoice>? = null

  /**
   * 29 is the exact length of the result: 21 prefix characters, 7 for Invoice and one closing
   * parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Invoice").append(')') }

  override fun fromJson(reader: JsonReader): Invoice {
            reader.beginObject()
            // 0 is only a placeholder here. If id is missing, the mask bit stays set and the
            // constructor substitutes Invoice's own default.
            var id: Int = 0
            var dueDate: String? = null
            var invoiceYearMonth: String? = null
            var link: List<Link>? = null
            var totalDue: Double? = null
            var isPaid: Boolean? = null
            var payAccountEnabled: Boolean? = null
            // Each bit stays set while the matching property is absent from the JSON.
            var mask: Int = -1
            while(reader.hasNext()) {
                when (reader.selectName(options)) {
                    // A JSON null for id throws a JsonDataException naming the path, instead of
                    // storing null into the Int.
                    0 -> { id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                            "id", reader)
                        mask = mask and 1.inv()
                    }
                    1 -> { dueDate = nullableStringAdapter.fromJson(reader)
                        mask = mask and 2.inv()
                    }
                    2 -> { invoiceYearMonth = nullableStringAdapter.fromJson(reader)
                        mask = mask and 4.inv()
                    }
                    3 -> { link = nullableListOfLinkAdapter.fromJson(reader)
                        mask = mask and 8.inv()
                    }
                    4 -> { totalDue = nullableDoubleAdapter.fromJson(reader)
                        mask = mask and 0x10.inv()
                    }
                    5 -> { isPaid = nullableBooleanAdapter.fromJson(reader)
                        mask = mask and 0x20.inv()
                    }
                    6 -> { payAccountEnabled = nullableBooleanAdapter.fromJson(reader)
                        mask = mask and 0x40.inv()
                    }
                    -1 -> { reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // Clearing bits 0 to 6 of -1 leaves 0xffffff80, which is -128, so equality means every
            // key was present. For example, a body without isPaid leaves bit 5 set, giving -96,
            // and takes the reflected path.
            return if (mask == 0xffffff80.toInt()) {
                Invoice(
                    id = id,
                    dueDate = dueDate,
                    invoiceYearMonth = invoiceYearMonth,
                    link = link,
                    totalDue = totalDue,
                    isPaid = isPaid,
                    payAccountEnabled = payAccountEnabled
                )
            } else {
                // The parameter list mirrors the seven properties plus the Int mask and the
                // marker. The constructor is cached after the first lookup.
                val localConstructor: Constructor<Invoice> = constructorRef ?:
                        Invoice::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        String::class.java, String::class.java, List::class.java, Double::class.javaObjectType,
                        Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
                localConstructor.newInstance(
                    id,
                    dueDate,
                    invoiceYearMonth,
                    link,
                    totalDue,
                    isPaid,
                    payAccountEnabled,
                    mask,
                    null
                )
            }
      }

  /**
   * Null input throws; callers that must write null wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: Invoice?) {
    if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
          }
    writer.beginObject()
    writer.name("id")
        intAdapter.toJson(writer, value.id)
    writer.name("dueDate")
        nullableStringAdapter.toJson(writer, value.dueDate)
    writer.name("invoiceYearMonth")
        nullableStringAdapter.toJson(writer, value.invoiceYearMonth)
    // The links key is written from the link property, mirroring the read side.
    writer.name("links")
        nullableListOfLinkAdapter.toJson(writer, value.link)
    writer.name("totalDue")
        nullableDoubleAdapter.toJson(writer, value.totalDue)
    writer.name("isPaid")
        nullableBooleanAdapter.toJson(writer, value.isPaid)
    writer.name("payAccountEnabled")
        nullableBooleanAdapter.toJson(writer, value.payAccountEnabled)
    writer.endObject()
  }
}
