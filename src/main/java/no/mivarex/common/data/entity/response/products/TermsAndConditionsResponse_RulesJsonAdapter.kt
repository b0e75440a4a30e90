/*
 * Reads and writes TermsAndConditionsResponse.Rules as a JSON object with a required title string
 * and a required texts list of Text items. Each value is parsed by its own delegate adapter, which
 * is obtained from the Moshi instance at construction, and is held in a local. Presence is checked
 * only after endObject, so key order in the input does not matter. Unknown keys are dropped.
 */
package no.mivarex.common.`data`.entity.response.products

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import no.mivarex.common.`data`.entity.response.products.TermsAndConditionsResponse.Rules
import no.mivarex.common.`data`.entity.response.products.TermsAndConditionsResponse.Text

public class TermsAndConditionsResponse_RulesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Rules>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "texts")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val textsAdapter: JsonAdapter<List<Text>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Text::class.java), emptySet(),
      "texts")

  /**
   * 54 is the exact length: 21 prefix characters, 32 for the type name and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("TermsAndConditionsResponse.Rules").append(')') }

  public override fun fromJson(reader: JsonReader): Rules {
    var title: String? = null
    var texts: List<Text>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)

        // An empty JSON array is accepted and yields an empty list; only a JSON null or a missing
        // key fails.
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
    return Rules(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        texts = texts ?: throw Util.missingProperty("texts", "texts", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Rules?) {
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
