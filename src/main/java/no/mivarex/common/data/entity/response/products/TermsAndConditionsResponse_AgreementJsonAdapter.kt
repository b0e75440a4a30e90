/*
 * Converts a TermsAndConditionsResponse.Agreement to and from a JSON object with two required
 * string keys, title and url. fromJson reads the keys in any order into nullable locals and builds
 * the Agreement only after the object is closed. A missing key or a JSON null therefore fails with
 * an error instead of giving a partial value. toJson writes both keys back, title first.
 */
package no.mivarex.common.`data`.entity.response.products

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import no.mivarex.common.`data`.entity.response.products.TermsAndConditionsResponse.Agreement

public class TermsAndConditionsResponse_AgreementJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Agreement>() {
  /**
   * Index order here is what the when branches match: 0 is title, 1 is url, and an unmatched key
   * gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Capacity 58 is the exact result length: 21 for the prefix, 36 for the type name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("TermsAndConditionsResponse.Agreement").append(')') }

  public override fun fromJson(reader: JsonReader): Agreement {
    var title: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last one in the input wins.
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)

        1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Agreement(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Agreement?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
