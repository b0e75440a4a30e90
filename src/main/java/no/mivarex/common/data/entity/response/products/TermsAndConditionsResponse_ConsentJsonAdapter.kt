/*
 * Maps TermsAndConditionsResponse.Consent to and from a JSON object of five required strings:
 * explanation, header, description, checkboxText and consentText. A single String adapter serves
 * every field. fromJson collects values into nullable locals in whatever order the keys arrive and
 * skips unknown keys. It constructs the Consent only when all five are set and non-null. toJson
 * emits the keys in the order listed.
 */
package no.mivarex.common.`data`.entity.response.products

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import no.mivarex.common.`data`.entity.response.products.TermsAndConditionsResponse.Consent

public class TermsAndConditionsResponse_ConsentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Consent>() {
  /**
   * Positions 0 to 4 in this list are the selectName results that the when branches below depend
   * on; reordering the names without the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("explanation", "header",
      "description", "checkboxText", "consentText")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "explanation")

  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("TermsAndConditionsResponse.Consent").append(')') }

  public override fun fromJson(reader: JsonReader): Consent {
    var explanation: String? = null
    var header: String? = null
    var description: String? = null
    var checkboxText: String? = null
    var consentText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any of these keys is rejected at once, with the key name and reader
        // path, instead of waiting for the end of the object.
        0 ->
            explanation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("explanation",
                "explanation", reader)

        1 -> header = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("header_", "header",
            reader)

        2 ->
            description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                "description", reader)

        3 ->
            checkboxText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkboxText",
                "checkboxText", reader)

        4 ->
            consentText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consentText",
                "consentText", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so for an empty object the error names explanation, the
    // first missing key.
    return Consent(
        explanation = explanation ?: throw Util.missingProperty("explanation", "explanation", reader),
        header = header ?: throw Util.missingProperty("header_", "header", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        checkboxText = checkboxText ?: throw Util.missingProperty("checkboxText", "checkboxText",
            reader),
        consentText = consentText ?: throw Util.missingProperty("consentText", "consentText", reader)
    )
  }

  /**
   * All five keys are written, even when a string is empty; a null Consent itself throws unless
   * this adapter is wrapped with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: Consent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("explanation")
    stringAdapter.toJson(writer, value_.explanation)
    writer.name("header")
    stringAdapter.toJson(writer, value_.header)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("checkboxText")
    stringAdapter.toJson(writer, value_.checkboxText)
    writer.name("consentText")
    stringAdapter.toJson(writer, value_.consentText)
    writer.endObject()
  }
}
