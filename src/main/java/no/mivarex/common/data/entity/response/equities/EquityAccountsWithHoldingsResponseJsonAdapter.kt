/*
 * Converts between JSON objects and EquityAccountsWithHoldingsResponse. Reading matches keys by
 * index against options, skips unknown ones, and requires all three properties once the object
 * closes; writing emits them in one fixed order. Each element of accounts goes through the adapter
 * Moshi resolves for EquityAccountWithHoldingsResponse, so every account gets that class's own key
 * checks.
 */
package no.mivarex.common.data.entity.response.equities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import no.mivarex.common.data.entity.response.MoneyResponse

class EquityAccountsWithHoldingsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EquityAccountsWithHoldingsResponse>() {
  /**
   * The indices 0 to 2 returned by selectName follow this list's order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("totalAmount",
      "totalUnrealizedProfit", "accounts")

  /**
   * Shared by totalAmount and totalUnrealizedProfit, which have the same type.
   */
  private val moneyResponseAdapter: JsonAdapter<MoneyResponse> =
      moshi.adapter(MoneyResponse::class.java, emptySet(), "totalAmount")

  private val accountsAdapter: JsonAdapter<List<EquityAccountWithHoldingsResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      EquityAccountWithHoldingsResponse::class.java), emptySet(), "accounts")

  override fun fromJson(reader: JsonReader): EquityAccountsWithHoldingsResponse {
    var totalAmount: MoneyResponse? = null
    var totalUnrealizedProfit: MoneyResponse? = null
    var accounts: List<EquityAccountWithHoldingsResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> totalAmount = moneyResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("totalAmount", "totalAmount", reader)
        // An explicit null for either total fails immediately; an absent one fails later in
        // missingProperty.
        1 -> totalUnrealizedProfit = moneyResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("totalUnrealizedProfit", "totalUnrealizedProfit", reader)
        // An empty accounts array passes; only null or a missing key is rejected.
        2 -> accounts = accountsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accounts",
            "accounts", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (totalAmount == null) {
      throw Util.missingProperty("totalAmount", "totalAmount", reader)
    }
    if (totalUnrealizedProfit == null) {
      throw Util.missingProperty("totalUnrealizedProfit", "totalUnrealizedProfit", reader)
    }
    if (accounts == null) {
      throw Util.missingProperty("accounts", "accounts", reader)
    }
    return EquityAccountsWithHoldingsResponse(
        totalAmount = totalAmount,
        totalUnrealizedProfit = totalUnrealizedProfit,
        accounts = accounts
    )
  }

  override fun toJson(writer: JsonWriter, value_: EquityAccountsWithHoldingsResponse?) {
    // Null is refused; callers that need JSON null must use nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalAmount")
    moneyResponseAdapter.toJson(writer, value_.totalAmount)
    writer.name("totalUnrealizedProfit")
    moneyResponseAdapter.toJson(writer, value_.totalUnrealizedProfit)
    writer.name("accounts")
    accountsAdapter.toJson(writer, value_.accounts)
    writer.endObject()
  }

  /**
   * 56 is the result's exact length: 21 for the prefix, 34 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("EquityAccountsWithHoldingsResponse").append(')') }
}
