/*
 * Maps InternationalCurrencyResponse to and from a JSON object with the string keys currencyCode,
 * currencyName and countryCode, all handled by one shared String adapter. Output always lists the
 * three keys in that order. Input may order them freely, extra keys are skipped, and a null or
 * missing value raises an error naming the field. Moshi uses this adapter for the elements of the
 * currencies list read by InternationalCountrySupportedResponseJsonAdapter.
 */
package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InternationalCurrencyResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InternationalCurrencyResponse>() {
  /**
   * selectName returns the position in this list, and the branches 0, 1 and 2 in fromJson match
   * those positions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currencyCode", "currencyName",
      "countryCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currencyCode")

  override fun toJson(writer: JsonWriter, value: InternationalCurrencyResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currencyCode")
    stringAdapter.toJson(writer, value.currencyCode)
    writer.name("currencyName")
    stringAdapter.toJson(writer, value.currencyName)
    writer.name("countryCode")
    stringAdapter.toJson(writer, value.countryCode)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): InternationalCurrencyResponse {
    var currencyCode: String? = null
    var currencyName: String? = null
    var countryCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key sent twice keeps its last value, since each branch simply reassigns the local.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> currencyCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "currencyCode", "currencyCode", reader)
        1 -> currencyName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "currencyName", "currencyName", reader)
        2 -> countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "countryCode", "countryCode", reader)
      }
    }
    reader.endObject()
    return InternationalCurrencyResponse(
        currencyCode = currencyCode ?: throw Util.missingProperty("currencyCode", "currencyCode",
            reader),
        currencyName = currencyName ?: throw Util.missingProperty("currencyName", "currencyName",
            reader),
        countryCode = countryCode ?: throw Util.missingProperty("countryCode", "countryCode",
            reader)
    )
  }

  /**
   * The capacity 51 is 21 prefix characters, 29 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(")
      append("InternationalCurrencyResponse")
      append(')')
    }
}
