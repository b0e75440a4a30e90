/*
 * Converts PredictionData to and from a JSON object with the keys accountNumbers, cids, dueDates
 * and amounts. One list adapter serves the three string-valued fields and another serves amounts,
 * and both are resolved from the Moshi instance once, at construction. Reading fills four locals
 * that start as null and builds the object at the end, so any absent key leaves its field null.
 * Writing emits all four keys in a fixed order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PredictionDataJsonAdapter(moshi: Moshi) : JsonAdapter<PredictionData>() {
  /**
   * Key order must match the when branches in fromJson, because selectName returns the position of
   * a matched key (0 to 3) or -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accountNumbers", "cids", "dueDates",
          "amounts")

  private val invoiceStringListAdapter: JsonAdapter<List<QuasaLioStringWithConfidenceResponse>> =
          moshi.adapter(Types.newParameterizedType(List::class.java,
          QuasaLioStringWithConfidenceResponse::class.java),
      emptySet(), "accountNumbers")

  private val invoiceMoneyListAdapter: JsonAdapter<List<QuasaLioMoneyWithConfidenceResponse>> =
          moshi.adapter(Types.newParameterizedType(List::class.java,
                  QuasaLioMoneyWithConfidenceResponse::class.java),
          emptySet(), "amounts")

  /**
   * Capacity 36 is exact: 21 characters for the prefix, 14 for PredictionData and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String =
      StringBuilder(36).append("GeneratedJsonAdapter(").append("PredictionData").append(')').toString()

  override fun fromJson(reader: JsonReader): PredictionData {
    reader.beginObject()
    var accountNumbers: List<QuasaLioStringWithConfidenceResponse>? = null
    var cids: List<QuasaLioStringWithConfidenceResponse>? = null
    var dueDates: List<QuasaLioStringWithConfidenceResponse>? = null
    var amounts: List<QuasaLioMoneyWithConfidenceResponse>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is consumed with its value so the loop can go on to the next name, and
          // a repeated known key overwrites its earlier value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> accountNumbers = invoiceStringListAdapter.fromJson(reader)
        1 -> cids = invoiceStringListAdapter.fromJson(reader)
        2 -> dueDates = invoiceStringListAdapter.fromJson(reader)
        3 -> amounts = invoiceMoneyListAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return PredictionData(accountNumbers = accountNumbers,cids = cids,
        dueDates = dueDates,amounts = amounts)
  }

  override fun toJson(writer: JsonWriter, value: PredictionData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accountNumbers")
    invoiceStringListAdapter.toJson(writer, value.accountNumbers)
    writer.name("cids")
    invoiceStringListAdapter.toJson(writer, value.cids)
    writer.name("dueDates")
    invoiceStringListAdapter.toJson(writer, value.dueDates)
    writer.name("amounts")
    invoiceMoneyListAdapter.toJson(writer, value.amounts)
    writer.endObject()
  }
}
