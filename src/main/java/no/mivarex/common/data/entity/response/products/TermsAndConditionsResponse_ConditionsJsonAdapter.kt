/*
 * Reads and writes TermsAndConditionsResponse.Conditions as a JSON object holding a required title
 * string and a required texts array of Text. Strings go through a String adapter and the array
 * through a List<Text> adapter that passes each element to the adapter the Moshi instance holds
 * for Text. Both fields must be present and non-null before the Conditions is built. Unknown keys
 * are skipped.
 */
package no.mivarex.common.`data`.entity.response.products

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import no.mivarex.common.`data`.entity.response.products.TermsAndConditionsResponse.Conditions
import no.mivarex.common.`data`.entity.response.products.TermsAndConditionsResponse.Text

public class TermsAndConditionsResponse_ConditionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Conditions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "texts")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * The parameterized type makes Moshi pick a list adapter for Text elements rather than one for a
   * raw List.
   */
  private val textsAdapter: JsonAdapter<List<Text>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Text::class.java), emptySet(),
      "texts")

  public override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("TermsAndConditionsResponse.Conditions").append(')') }

  public override fun fromJson(reader: JsonReader): Conditions {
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
    // The missing-key checks run in argument order, so an empty object reports title before texts.
    return Conditions(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        texts = texts ?: throw Util.missingProperty("texts", "texts", reader)
    )
  }

  /**
   * A null value throws unless the caller has wrapped this adapter with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: Conditions?) {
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
