/*
 * Converts HeroAccountResponse values to and from JSON objects with Moshi. fromJson matches each
 * key by its index in a six-name table and fills one local per property through shared string,
 * MoneyResponse, Int and List<String> adapters, then builds the response.
 * writeHeroAccountResponse, reached through toJson, emits the same six names in table order. Five
 * properties are required, while pendingPaymentIds may be null or absent.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse

class HeroAccountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HeroAccountResponse>() {
  /**
   * Position here is the branch number in fromJson, so "sortingOrder" at position 4 goes to branch
   * 4, and the two must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accountNumber", "balance",
      "numberOfPendingPayments", "pendingPaymentsTotalAmount", "sortingOrder", "pendingPaymentIds")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accountNumber")

  private val moneyResponseAdapter: JsonAdapter<MoneyResponse> =
      moshi.adapter(MoneyResponse::class.java, emptySet(), "balance")

  /**
   * Shared by numberOfPendingPayments and sortingOrder.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "numberOfPendingPayments")

  /**
   * Requested with a parameterized List<String> type because List::class.java alone carries no
   * element type at runtime. It is typed nullable because pendingPaymentIds is optional.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "pendingPaymentIds")

  public override fun toJson(writer: JsonWriter, value: HeroAccountResponse?) {
    writeHeroAccountResponse(writer, value)
  }

  /**
   * Unknown keys are skipped, and a repeated key keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): HeroAccountResponse {
    var accountNumber: String? = null
    var balance: MoneyResponse? = null
    var numberOfPendingPayments: Int? = null
    var pendingPaymentsTotalAmount: MoneyResponse? = null
    var sortingOrder: Int? = null
    var pendingPaymentIds: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accountNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountNumber", "accountNumber", reader)
        1 -> balance = moneyResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance", "balance", reader)
        2 -> numberOfPendingPayments = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numberOfPendingPayments", "numberOfPendingPayments", reader)
        3 -> pendingPaymentsTotalAmount = moneyResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pendingPaymentsTotalAmount", "pendingPaymentsTotalAmount", reader)
        4 -> sortingOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortingOrder", "sortingOrder", reader)
        // Unlike the other branches, this one has no null check, so a JSON null is stored as is
        // and reaches the constructor unchanged.
        5 -> pendingPaymentIds = listOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // pendingPaymentIds gets no missingProperty check, so an object without that key still parses
    // with the list left null. The other five throw when absent.
    return HeroAccountResponse(
        accountNumber = accountNumber ?: throw Util.missingProperty("accountNumber",
            "accountNumber", reader),
        balance = balance ?: throw Util.missingProperty("balance", "balance", reader),
        numberOfPendingPayments = numberOfPendingPayments ?: throw
            Util.missingProperty("numberOfPendingPayments", "numberOfPendingPayments", reader),
        pendingPaymentsTotalAmount = pendingPaymentsTotalAmount ?: throw
            Util.missingProperty("pendingPaymentsTotalAmount", "pendingPaymentsTotalAmount",
            reader),
        sortingOrder = sortingOrder ?: throw Util.missingProperty("sortingOrder", "sortingOrder",
            reader),
        pendingPaymentIds = pendingPaymentIds
    )
  }

  /**
   * Rejects a null response outright. A null pendingPaymentIds inside a response is still handed
   * to the list adapter.
   */
  public fun writeHeroAccountResponse(writer: JsonWriter, value_: HeroAccountResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accountNumber")
    stringAdapter.toJson(writer, value_.accountNumber)
    writer.name("balance")
    moneyResponseAdapter.toJson(writer, value_.balance)
    writer.name("numberOfPendingPayments")
    intAdapter.toJson(writer, value_.numberOfPendingPayments)
    writer.name("pendingPaymentsTotalAmount")
    moneyResponseAdapter.toJson(writer, value_.pendingPaymentsTotalAmount)
    writer.name("sortingOrder")
    intAdapter.toJson(writer, value_.sortingOrder)
    writer.name("pendingPaymentIds")
    listOfStringAdapter.toJson(writer, value_.pendingPaymentIds)
    writer.endObject()
  }

  /**
   * 41 = 21 prefix characters + 19 for HeroAccountResponse + 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("HeroAccountResponse").append(')')
  }
}
