/*
 * Maps TermsAndConditionsResponse.Terms to a JSON object and back, with title as a required string
 * and texts as a required array of Text. fromJson walks the object's keys once and keeps the last
 * value seen for a repeated key. It constructs the Terms only after the closing brace. toJson
 * writes title and then texts.
 */
package no.mivarex.common.`data`.entity.response.products

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import no.mivarex.common.`data`.entity.response.products.TermsAndConditionsResponse.Terms
import no.mivarex.common.`data`.entity.response.products.TermsAndConditionsResponse.Text

public class TermsAndConditionsResponse_TermsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Terms>() {
  /**
   * title maps to index 0 and texts to index 1 in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "texts")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Converting each element of texts is left to the Text adapter registered with the same Moshi
   * instance, which is resolved once here.
   */
  private val textsAdapter: JsonAdapter<List<Text>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Text::class.java), emptySet(),
      "texts")

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("TermsAndConditionsResponse.Terms").append(')') }

  public override fun fromJson(reader: JsonReader): Terms {
    var title: String? = null
    var texts: List<Text>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)

        1 -> texts = textsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("texts", "texts",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Terms(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        texts = texts ?: throw Util.missingProperty("texts", "texts", reader)
    )
  }

  /**
   * Keys are written title first and texts second, whatever order they were read in; a null Terms
   * throws unless this adapter is wrapped with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: Terms?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("texts")
    textsAdapter.toJson(writer, value_.texts)
    writer.endObject()
  }
}
