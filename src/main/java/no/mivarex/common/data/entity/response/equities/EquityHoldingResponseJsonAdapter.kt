/*
 * Converts JSON objects to and from EquityHoldingResponse using three adapters that Moshi supplies
 * when this class is built. fromJson reads the object once, matching each name to an index in
 * options and keeping its value in a local. The response is built only after the whole object is
 * read. Nine properties are required: an explicit null throws as soon as it is read, and an absent
 * property throws after the object ends. Only priceChangePercentToday may be null or missing.
 * toJson writes all ten properties in one fixed order.
 */
package no.mivarex.common.data.entity.response.equities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse

class EquityHoldingResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<EquityHoldingResponse>() {
  /**
   * The position of each name here is the index selectName returns, so the numbered branches in
   * fromJson must be renumbered if a name is added, removed or moved; for example "marketValue" is
   * index 4 and lands in branch 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "instrumentId", "isin", "lastPrice", "lastPriceTime", "marketValue", "name",
        "priceChangePercentToday", "unrealizedProfit", "unrealizedProfitPercent",
        "volume")

  /**
   * Shared by the six String properties that must not be null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "instrumentId")

  /**
   * Shared by the three MoneyResponse properties: lastPrice, marketValue and unrealizedProfit.
   */
  private val moneyResponseAdapter: JsonAdapter<MoneyResponse> =
      moshi.adapter(MoneyResponse::class.java, emptySet(), "lastPrice")

  /**
   * Used only for priceChangePercentToday, the one property whose null is kept instead of
   * rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "priceChangePercentToday")

  override fun toString(): String =
      "GeneratedJsonAdapter(" + "EquityHoldingResponse" + ")"

  /**
   * The reader must be positioned at the start of an object. Names may arrive in any order, and if
   * a name repeats, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): EquityHoldingResponse {
    // Every local starts as null, so a null left after the loop means that name never appeared in
    // the object.
    var instrumentId: String? = null
    var isin: String? = null
    var lastPrice: MoneyResponse? = null
    var lastPriceTime: String? = null
    var marketValue: MoneyResponse? = null
    var name: String? = null
    var priceChangePercentToday: String? = null
    var unrealizedProfit: MoneyResponse? = null
    var unrealizedProfitPercent: String? = null
    var volume: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unknown property: skip its name and value
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null is rejected here at once, before the rest of the object is read; the same
        // pattern repeats for every required property.
        0 -> {
          instrumentId = stringAdapter.fromJson(reader)
          if (instrumentId == null) {
            throw Util.unexpectedNull("instrumentId", "instrumentId", reader)
          }
        }
        1 -> {
          isin = stringAdapter.fromJson(reader)
          if (isin == null) {
            throw Util.unexpectedNull("isin", "isin", reader)
          }
        }
        2 -> {
          lastPrice = moneyResponseAdapter.fromJson(reader)
          if (lastPrice == null) {
            throw Util.unexpectedNull("lastPrice", "lastPrice", reader)
          }
        }
        3 -> {
          lastPriceTime = stringAdapter.fromJson(reader)
          if (lastPriceTime == null) {
            throw Util.unexpectedNull("lastPriceTime", "lastPriceTime", reader)
          }
        }
        4 -> {
          marketValue = moneyResponseAdapter.fromJson(reader)
          if (marketValue == null) {
            throw Util.unexpectedNull("marketValue", "marketValue", reader)
          }
        }
        5 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        // There is no check here, so an explicit null and an absent property both leave this value
        // null.
        6 -> {
          priceChangePercentToday = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          unrealizedProfit = moneyResponseAdapter.fromJson(reader)
          if (unrealizedProfit == null) {
            throw Util.unexpectedNull("unrealizedProfit", "unrealizedProfit", reader)
          }
        }
        8 -> {
          unrealizedProfitPercent = stringAdapter.fromJson(reader)
          if (unrealizedProfitPercent == null) {
            throw Util.unexpectedNull("unrealizedProfitPercent", "unrealizedProfitPercent", reader)
          }
        }
        9 -> {
          volume = stringAdapter.fromJson(reader)
          if (volume == null) {
            throw Util.unexpectedNull("volume", "volume", reader)
          }
        }
      }
    }
    // Missing-property checks run only after the object is fully consumed. The first required
    // local still null, in constructor-argument order, makes missingProperty throw; if both isin
    // and name are absent, the error names isin.
    reader.endObject()
    return EquityHoldingResponse(
        instrumentId = instrumentId ?: throw Util.missingProperty("instrumentId", "instrumentId", reader),
        isin = isin ?: throw Util.missingProperty("isin", "isin", reader),
        lastPrice = lastPrice ?: throw Util.missingProperty("lastPrice", "lastPrice", reader),
        lastPriceTime = lastPriceTime ?: throw Util.missingProperty("lastPriceTime", "lastPriceTime", reader),
        marketValue = marketValue ?: throw Util.missingProperty("marketValue", "marketValue", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        priceChangePercentToday = priceChangePercentToday,
        unrealizedProfit = unrealizedProfit ?: throw Util.missingProperty("unrealizedProfit", "unrealizedProfit",
            reader),
        unrealizedProfitPercent = unrealizedProfitPercent ?:
            throw Util.missingProperty("unrealizedProfitPercent", "unrealizedProfitPercent", reader),
        volume = volume ?: throw Util.missingProperty("volume", "volume", reader)
    )
  }

  /**
   * A null value is refused rather than written. Every property is always emitted, including
   * priceChangePercentToday when it is null; that case is left to nullableStringAdapter.
   */
  override fun toJson(writer: JsonWriter, value_: EquityHoldingResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The write order matches the order in options, although fromJson does not depend on any
    // order.
    writer.beginObject()
    writer.name("instrumentId")
    stringAdapter.toJson(writer, value_.instrumentId)
    writer.name("isin")
    stringAdapter.toJson(writer, value_.isin)
    writer.name("lastPrice")
    moneyResponseAdapter.toJson(writer, value_.lastPrice)
    writer.name("lastPriceTime")
    stringAdapter.toJson(writer, value_.lastPriceTime)
    writer.name("marketValue")
    moneyResponseAdapter.toJson(writer, value_.marketValue)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("priceChangePercentToday")
    nullableStringAdapter.toJson(writer, value_.priceChangePercentToday)
    writer.name("unrealizedProfit")
    moneyResponseAdapter.toJson(writer, value_.unrealizedProfit)
    writer.name("unrealizedProfitPercent")
    stringAdapter.toJson(writer, value_.unrealizedProfitPercent)
    writer.name("volume")
    stringAdapter.toJson(writer, value_.volume)
    writer.endObject()
  }
}
