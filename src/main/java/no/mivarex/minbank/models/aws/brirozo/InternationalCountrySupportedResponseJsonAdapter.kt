/*
 * Converts InternationalCountrySupportedResponse to and from a JSON object with three string keys
 * and a currencies array. The three strings share one String adapter. currencies goes through a
 * list adapter whose elements are handled by the adapter Moshi supplies for
 * InternationalCurrencyResponse. fromJson collects each key into a nullable local and builds the
 * object only once all four are present and non-null.
 */
package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InternationalCountrySupportedResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InternationalCountrySupportedResponse>() {
  /**
   * The indexes 0 to 3 returned by selectName follow this order, and the when branches in fromJson
   * rely on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("countryCode", "countryName",
      "preferredCurrencyCode", "currencies")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "countryCode")

  private val currenciesAdapter: JsonAdapter<List<InternationalCurrencyResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      InternationalCurrencyResponse::class.java), emptySet(), "currencies")

  override fun toJson(writer: JsonWriter, value: InternationalCountrySupportedResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("countryCode")
    stringAdapter.toJson(writer, value.countryCode)
    writer.name("countryName")
    stringAdapter.toJson(writer, value.countryName)
    writer.name("preferredCurrencyCode")
    stringAdapter.toJson(writer, value.preferredCurrencyCode)
    writer.name("currencies")
    // An empty list is written as [] and read back as an empty list. Only null is refused.
    currenciesAdapter.toJson(writer, value.currencies)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): InternationalCountrySupportedResponse {
    var countryCode: String? = null
    var countryName: String? = null
    var preferredCurrencyCode: String? = null
    var currencies: List<InternationalCurrencyResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example:
      // {"currencies":[],"countryCode":"a","countryName":"b","preferredCurrencyCode":"c","other":true}
      // yields 3, 0, 1 and 2, then -1 for other, which is skipped.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "countryCode", "countryCode", reader)
        1 -> countryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "countryName", "countryName", reader)
        2 -> preferredCurrencyCode = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("preferredCurrencyCode", "preferredCurrencyCode", reader)
        3 -> currencies = currenciesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "currencies", "currencies", reader)
      }
    }
    reader.endObject()
    // A JSON null fails inside the loop, but an absent key is only detected here, after endObject
    // has consumed the object.
    return InternationalCountrySupportedResponse(
        countryCode = countryCode ?: throw Util.missingProperty("countryCode", "countryCode",
            reader),
        countryName = countryName ?: throw Util.missingProperty("countryName", "countryName",
            reader),
        preferredCurrencyCode = preferredCurrencyCode ?:
            throw Util.missingProperty("preferredCurrencyCode", "preferredCurrencyCode", reader),
        currencies = currencies ?: throw Util.missingProperty("currencies", "currencies", reader)
    )
  }

  /**
   * The capacity 59 is 21 prefix characters, 37 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(")
      append("InternationalCountrySupportedResponse")
      append(')')
    }
}
