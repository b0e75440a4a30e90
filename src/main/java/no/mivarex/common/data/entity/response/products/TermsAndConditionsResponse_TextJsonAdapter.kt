/*
 * Converts between JSON objects and TermsAndConditionsResponse.Text values with Moshi, and both
 * systemSortingOrder and text are required. fromJson walks the object's keys and matches each one
 * against options. It hands each matched value to the Int or String adapter that was taken from
 * the Moshi instance at construction. toJson writes the same two keys in a fixed order.
 */
package no.mivarex.common.data.entity.response.products

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TermsAndConditionsResponse_TextJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TermsAndConditionsResponse.Text>() {
  /**
   * The order of names here sets what selectName returns: 0 for systemSortingOrder, 1 for text,
   * and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("systemSortingOrder", "text")

  private val systemSortingOrderAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "systemSortingOrder")

  private val textAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "text")

  /**
   * The 53 only presizes the builder, and the result is
   * GeneratedJsonAdapter(TermsAndConditionsResponse.Text).
   */
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("TermsAndConditionsResponse.Text").append(')')
    }

  public override fun fromJson(reader: JsonReader): TermsAndConditionsResponse.Text {
    var systemSortingOrder: Int? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws at once, while a repeated key just overwrites the earlier value.
          systemSortingOrder = systemSortingOrderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("systemSortingOrder", "systemSortingOrder", reader)
        }
        1 -> {
          text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local at null, so missingProperty is thrown here, after
    // the whole object has been consumed.
    return TermsAndConditionsResponse.Text(
        systemSortingOrder = systemSortingOrder ?: throw Util.missingProperty("systemSortingOrder",
            "systemSortingOrder", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TermsAndConditionsResponse.Text?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("systemSortingOrder")
    systemSortingOrderAdapter.toJson(writer, value_.systemSortingOrder)
    writer.name("text")
    textAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
