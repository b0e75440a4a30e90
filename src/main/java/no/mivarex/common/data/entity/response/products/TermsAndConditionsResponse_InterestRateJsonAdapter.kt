/*
 * Converts TermsAndConditionsResponse.InterestRate to and from a JSON object whose footnote, rate
 * and text keys are all required strings. fromJson gathers the values in any key order, skips
 * unknown keys and builds the object once the whole JSON object has been read. toJson writes the
 * three keys back in a fixed order.
 */
package no.mivarex.common.`data`.entity.response.products

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import no.mivarex.common.`data`.entity.response.products.TermsAndConditionsResponse.InterestRate

public class TermsAndConditionsResponse_InterestRateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InterestRate>() {
  /**
   * The list order fixes the branch numbers: footnote is 0, rate is 1 and text is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("footnote", "rate", "text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "footnote")

  public override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("TermsAndConditionsResponse.InterestRate").append(')')
      }

  public override fun fromJson(reader: JsonReader): InterestRate {
    var footnote: String? = null
    var rate: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            footnote = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("footnote",
                "footnote", reader)

        // rate is read as a string, so a JSON number such as 3.5 arrives as the string "3.5"
        // through JsonReader.nextString.
        1 -> rate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rate", "rate",
            reader)

        2 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested arrays or objects, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InterestRate(
        footnote = footnote ?: throw Util.missingProperty("footnote", "footnote", reader),
        rate = rate ?: throw Util.missingProperty("rate", "rate", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: InterestRate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("footnote")
    stringAdapter.toJson(writer, value_.footnote)
    writer.name("rate")
    stringAdapter.toJson(writer, value_.rate)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
