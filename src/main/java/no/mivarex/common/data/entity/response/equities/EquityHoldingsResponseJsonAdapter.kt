/*
 * Reads and writes EquityHoldingsResponse with Moshi, in the same one-pass pattern as the
 * per-holding adapter: names are matched by index, values are held in locals, and the response is
 * built after the object ends. The holdings array goes through a List adapter that Moshi builds
 * for the element type. Each element is therefore parsed by EquityHoldingResponse's adapter, and
 * its null or missing errors come from there. All three properties here are required.
 */
package no.mivarex.common.data.entity.response.equities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse

class EquityHoldingsResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<EquityHoldingsResponse>() {
  /**
   * Indices 0 to 2 follow this order and must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("totalAmount", "totalUnrealizedProfit",
      "holdings")

  private val moneyResponseAdapter: JsonAdapter<MoneyResponse> =
      moshi.adapter(MoneyResponse::class.java, emptySet(), "totalAmount")

  /**
   * The List<EquityHoldingResponse> type is built at runtime with newParameterizedType, because a
   * Class object cannot carry the element type.
   */
  private val holdingsAdapter: JsonAdapter<List<EquityHoldingResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EquityHoldingResponse::class.java), emptySet(), "holdings")

  override fun toString(): String =
      "GeneratedJsonAdapter(" + "EquityHoldingsResponse" + ")"

  override fun fromJson(reader: JsonReader): EquityHoldingsResponse {
    var totalAmount: MoneyResponse? = null
    var totalUnrealizedProfit: MoneyResponse? = null
    var holdings: List<EquityHoldingResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unknown property: skip its name and value
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for any of the three properties throws at once. An empty holdings array
        // passes the check and yields an empty list.
        0 -> {
          totalAmount = moneyResponseAdapter.fromJson(reader)
          if (totalAmount == null) {
            throw Util.unexpectedNull("totalAmount", "totalAmount", reader)
          }
        }
        1 -> {
          totalUnrealizedProfit = moneyResponseAdapter.fromJson(reader)
          if (totalUnrealizedProfit == null) {
            throw Util.unexpectedNull("totalUnrealizedProfit", "totalUnrealizedProfit", reader)
          }
        }
        2 -> {
          holdings = holdingsAdapter.fromJson(reader)
          if (holdings == null) {
            throw Util.unexpectedNull("holdings", "holdings", reader)
          }
        }
      }
    }
    reader.endObject()
    // After the object ends, each absent property throws in argument order, so a missing
    // totalAmount is reported before a missing holdings.
    return EquityHoldingsResponse(
        totalAmount = totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount", reader),
        totalUnrealizedProfit = totalUnrealizedProfit ?:
            throw Util.missingProperty("totalUnrealizedProfit", "totalUnrealizedProfit", reader),
        holdings = holdings ?: throw Util.missingProperty("holdings", "holdings", reader)
    )
  }

  /**
   * A null value is refused. The three names are written in the same order they appear in options.
   */
  override fun toJson(writer: JsonWriter, value_: EquityHoldingsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalAmount")
    moneyResponseAdapter.toJson(writer, value_.totalAmount)
    writer.name("totalUnrealizedProfit")
    moneyResponseAdapter.toJson(writer, value_.totalUnrealizedProfit)
    writer.name("holdings")
    holdingsAdapter.toJson(writer, value_.holdings)
    writer.endObject()
  }
}
