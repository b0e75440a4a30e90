/*
 * Reads and writes InterestRateResponse as JSON through Moshi, handing amount to the adapter Moshi
 * resolves for MoneyResponse and rate to its String adapter. Both fields are required and
 * non-null: the read loop fills nullable locals, and the constructor call after endObject throws
 * if either key was never seen.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import no.mivarex.common.data.entity.response.MoneyResponse

import com.squareup.moshi.`internal`.Util

class InterestRateResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InterestRateResponse>() {
  /**
   * Positions match the when branches in fromJson: 0 is amount and 1 is rate.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "rate")

  private val amountAdapter: JsonAdapter<MoneyResponse> = moshi.adapter(MoneyResponse::class.java, emptySet(), "amount")

  private val rateAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "rate")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("InterestRateResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): InterestRateResponse {
    var amount: MoneyResponse? = null
    var rate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may arrive in any order; for {"rate":"2.5","amount":{...}} branch 1 runs first, then
      // branch 0.
      when (reader.selectName(options)) {
        0 -> {
          amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
        }
        1 -> {
          rate = rateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rate", "rate", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their whole values, nested or not, are consumed so the loop stays on
          // the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InterestRateResponse(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        rate = rate ?: throw Util.missingProperty("rate", "rate", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: InterestRateResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    amountAdapter.toJson(writer, value_.amount)
    writer.name("rate")
    rateAdapter.toJson(writer, value_.rate)
    writer.endObject()
  }
}
