/*
 * Converts between JSON objects and EquityAccountWithHoldingsResponse. Reading matches each key
 * against options by index, passes its value to a sub-adapter fetched once at construction, and
 * skips unknown keys. After the object closes, all six properties must have been seen before the
 * data class is built. Writing emits the six keys in one fixed order through the same
 * sub-adapters.
 */
package no.mivarex.common.data.entity.response.equities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import no.mivarex.common.data.entity.response.MoneyResponse
import no.mivarex.common.data.entity.type.equities.EquityAccountType

class EquityAccountWithHoldingsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EquityAccountWithHoldingsResponse>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the 0 to 5
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "accountNumber",
      "debitAccountNumber", "accountType", "totalAmount", "holdings")

  /**
   * One String adapter serves name, accountNumber and debitAccountNumber; the trailing "name"
   * argument is only the field name Moshi reports if the lookup fails.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val equityAccountTypeAdapter: JsonAdapter<EquityAccountType> =
      moshi.adapter(EquityAccountType::class.java, emptySet(), "accountType")

  private val moneyResponseAdapter: JsonAdapter<MoneyResponse> =
      moshi.adapter(MoneyResponse::class.java, emptySet(), "totalAmount")

  /**
   * The parameterized List type lets Moshi build a list adapter that reads each element with the
   * adapter for EquityHoldingResponse.
   */
  private val holdingsAdapter: JsonAdapter<List<EquityHoldingResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EquityHoldingResponse::class.java),
      emptySet(), "holdings")

  override fun fromJson(reader: JsonReader): EquityAccountWithHoldingsResponse {
    var name: String? = null
    var accountNumber: String? = null
    var debitAccountNumber: String? = null
    var accountType: EquityAccountType? = null
    var totalAmount: MoneyResponse? = null
    var holdings: List<EquityHoldingResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with a JSON null fails here through unexpectedNull, while an absent key is
        // caught after endObject by missingProperty.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> accountNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountNumber",
            "accountNumber", reader)
        2 -> debitAccountNumber = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("debitAccountNumber", "debitAccountNumber", reader)
        3 -> accountType = equityAccountTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("accountType", "accountType", reader)
        4 -> totalAmount = moneyResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("totalAmount", "totalAmount", reader)
        5 -> holdings = holdingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("holdings",
            "holdings", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The checks run in declaration order, so the error names the first missing property in that
    // order, not in input order.
    reader.endObject()
    if (name == null) {
      throw Util.missingProperty("name", "name", reader)
    }
    if (accountNumber == null) {
      throw Util.missingProperty("accountNumber", "accountNumber", reader)
    }
    if (debitAccountNumber == null) {
      throw Util.missingProperty("debitAccountNumber", "debitAccountNumber", reader)
    }
    if (accountType == null) {
      throw Util.missingProperty("accountType", "accountType", reader)
    }
    if (totalAmount == null) {
      throw Util.missingProperty("totalAmount", "totalAmount", reader)
    }
    if (holdings == null) {
      throw Util.missingProperty("holdings", "holdings", reader)
    }
    return EquityAccountWithHoldingsResponse(
        name = name,
        accountNumber = accountNumber,
        debitAccountNumber = debitAccountNumber,
        accountType = accountType,
        totalAmount = totalAmount,
        holdings = holdings
    )
  }

  /**
   * Keys are written in this fixed order, whatever order they were read in.
   */
  override fun toJson(writer: JsonWriter, value_: EquityAccountWithHoldingsResponse?) {
    // A null value is rejected rather than written as JSON null; nullSafe() wraps the adapter to
    // handle that case.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("accountNumber")
    stringAdapter.toJson(writer, value_.accountNumber)
    writer.name("debitAccountNumber")
    stringAdapter.toJson(writer, value_.debitAccountNumber)
    writer.name("accountType")
    equityAccountTypeAdapter.toJson(writer, value_.accountType)
    writer.name("totalAmount")
    moneyResponseAdapter.toJson(writer, value_.totalAmount)
    writer.name("holdings")
    holdingsAdapter.toJson(writer, value_.holdings)
    writer.endObject()
  }

  /**
   * Capacity 55 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 33
   * for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("EquityAccountWithHoldingsResponse").append(')') }
}
