/*
 * Reads and writes BalanceResponse JSON through Moshi, using one adapter per field kind taken from
 * the Moshi instance given to the constructor. fromJson streams the object once, maps each key to
 * an index through options and stores each value in a nullable local. Only after endObject does it
 * build the model, failing on any required field that never arrived. toJson writes all fifteen
 * keys in the same fixed order as options. Unknown keys are skipped, and a key that appears twice
 * keeps its last value.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse

class BalanceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BalanceResponse>() {
  /**
   * Each key's position in this list is the index that selectName returns, so the order must stay
   * in step with the numbered branches in fromJson; for example, viewType is eighth and lands in
   * branch 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accountNumber",
      "accountIdentifier", "displayBalance", "bookedBalance", "creditLimit",
      "availableBalanceWithCredit", "availableBalanceWithoutCredit", "viewType", "reservedAmount",
      "usedAmount", "bsu", "remainingFreeWithdrawals", "mortgageTotalDisbursedAmount", "providerId",
      "providerType")

  /**
   * Shared by all five required string fields: accountNumber, accountIdentifier, viewType,
   * providerId and providerType.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accountNumber")

  /**
   * Used only for the three required amounts, so each branch that uses it turns a null result into
   * an unexpectedNull error.
   */
  private val moneyResponseAdapter: JsonAdapter<MoneyResponse> =
      moshi.adapter(MoneyResponse::class.java, emptySet(), "displayBalance")

  /**
   * Used for the five optional amounts, whose nulls are stored as they come.
   */
  private val nullableMoneyResponseAdapter: JsonAdapter<MoneyResponse?> =
      moshi.adapter(MoneyResponse::class.java, emptySet(), "availableBalanceWithCredit")

  private val bsuResponseAdapter: JsonAdapter<BsuResponse?> =
      moshi.adapter(BsuResponse::class.java, emptySet(), "bsu")

  /**
   * Int::class.javaObjectType asks for the boxed Integer type, so remainingFreeWithdrawals can
   * hold a JSON null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "remainingFreeWithdrawals")

  public override fun fromJson(reader: JsonReader): BalanceResponse {
    // Every local starts as null, so after the loop fromJson can tell which required keys were
    // never seen.
    var accountNumber: String? = null
    var accountIdentifier: String? = null
    var displayBalance: MoneyResponse? = null
    var bookedBalance: MoneyResponse? = null
    var creditLimit: MoneyResponse? = null
    var availableBalanceWithCredit: MoneyResponse? = null
    var availableBalanceWithoutCredit: MoneyResponse? = null
    var viewType: String? = null
    var reservedAmount: MoneyResponse? = null
    var usedAmount: MoneyResponse? = null
    var bsu: BsuResponse? = null
    var remainingFreeWithdrawals: Int? = null
    var mortgageTotalDisbursedAmount: MoneyResponse? = null
    var providerId: String? = null
    var providerType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Required field: an explicit JSON null throws unexpectedNull right here, at the reader's
        // current path, before any later keys are read.
        0 -> {
          accountNumber = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("accountNumber", "accountNumber", reader)
        }

        1 -> {
          accountIdentifier = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("accountIdentifier", "accountIdentifier", reader)
        }

        2 -> {
          displayBalance = moneyResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("displayBalance", "displayBalance", reader)
        }

        3 -> {
          bookedBalance = moneyResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("bookedBalance", "bookedBalance", reader)
        }

        4 -> {
          creditLimit = moneyResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("creditLimit", "creditLimit", reader)
        }

        // Optional field: a null, whether from JSON or from an absent key, becomes null in the
        // model.
        5 -> {
          availableBalanceWithCredit = nullableMoneyResponseAdapter.fromJson(reader)
        }

        6 -> {
          availableBalanceWithoutCredit = nullableMoneyResponseAdapter.fromJson(reader)
        }

        7 -> {
          viewType = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("viewType", "viewType", reader)
        }

        8 -> {
          reservedAmount = nullableMoneyResponseAdapter.fromJson(reader)
        }

        9 -> {
          usedAmount = nullableMoneyResponseAdapter.fromJson(reader)
        }

        10 -> {
          // The bsu value is stored as returned; if the key is absent, it stays null.
          bsu = bsuResponseAdapter.fromJson(reader)
        }

        11 -> {
          // For example, a value of 3 gives 3, while null or an absent key leaves the field null.
          remainingFreeWithdrawals = nullableIntAdapter.fromJson(reader)
        }

        12 -> {
          mortgageTotalDisbursedAmount = nullableMoneyResponseAdapter.fromJson(reader)
        }

        13 -> {
          providerId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("providerId", "providerId", reader)
        }

        14 -> {
          providerType = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("providerType", "providerType", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The whole object is consumed before any missing-property check runs.
    reader.endObject()
    // Missing required keys are reported in constructor order, one at a time; for example, a body
    // holding only accountNumber fails on accountIdentifier, the first missing one.
    return BalanceResponse(
        accountNumber = accountNumber ?: throw Util.missingProperty("accountNumber", "accountNumber",
            reader),
        accountIdentifier = accountIdentifier ?: throw
            Util.missingProperty("accountIdentifier", "accountIdentifier", reader),
        displayBalance = displayBalance ?: throw Util.missingProperty("displayBalance",
            "displayBalance", reader),
        bookedBalance = bookedBalance ?: throw Util.missingProperty("bookedBalance", "bookedBalance",
            reader),
        creditLimit = creditLimit ?: throw Util.missingProperty("creditLimit", "creditLimit", reader),
        availableBalanceWithCredit = availableBalanceWithCredit,
        availableBalanceWithoutCredit = availableBalanceWithoutCredit,
        viewType = viewType ?: throw Util.missingProperty("viewType", "viewType", reader),
        reservedAmount = reservedAmount,
        usedAmount = usedAmount,
        bsu = bsu,
        remainingFreeWithdrawals = remainingFreeWithdrawals,
        mortgageTotalDisbursedAmount = mortgageTotalDisbursedAmount,
        providerId = providerId ?: throw Util.missingProperty("providerId", "providerId", reader),
        providerType = providerType ?: throw Util.missingProperty("providerType", "providerType",
            reader)
    )
  }

  /**
   * A null model is refused outright. Nullable fields inside the model go to their adapters as
   * they are, and how the writer treats nulls decides whether those keys appear.
   */
  public override fun toJson(writer: JsonWriter, value_: BalanceResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    // Keys are written in the same order as options, so output read back by fromJson fills the
    // same fields.
    writer.name("accountNumber")
    stringAdapter.toJson(writer, value_.accountNumber)
    writer.name("accountIdentifier")
    stringAdapter.toJson(writer, value_.accountIdentifier)
    writer.name("displayBalance")
    moneyResponseAdapter.toJson(writer, value_.displayBalance)
    writer.name("bookedBalance")
    moneyResponseAdapter.toJson(writer, value_.bookedBalance)
    writer.name("creditLimit")
    moneyResponseAdapter.toJson(writer, value_.creditLimit)
    writer.name("availableBalanceWithCredit")
    nullableMoneyResponseAdapter.toJson(writer, value_.availableBalanceWithCredit)
    writer.name("availableBalanceWithoutCredit")
    nullableMoneyResponseAdapter.toJson(writer, value_.availableBalanceWithoutCredit)
    writer.name("viewType")
    stringAdapter.toJson(writer, value_.viewType)
    writer.name("reservedAmount")
    nullableMoneyResponseAdapter.toJson(writer, value_.reservedAmount)
    writer.name("usedAmount")
    nullableMoneyResponseAdapter.toJson(writer, value_.usedAmount)
    writer.name("bsu")
    bsuResponseAdapter.toJson(writer, value_.bsu)
    writer.name("remainingFreeWithdrawals")
    nullableIntAdapter.toJson(writer, value_.remainingFreeWithdrawals)
    writer.name("mortgageTotalDisbursedAmount")
    nullableMoneyResponseAdapter.toJson(writer, value_.mortgageTotalDisbursedAmount)
    writer.name("providerId")
    stringAdapter.toJson(writer, value_.providerId)
    writer.name("providerType")
    stringAdapter.toJson(writer, value_.providerType)
    writer.endObject()
  }

  /**
   * The capacity 37 is the exact length of the result: 21 characters for GeneratedJsonAdapter(
   * plus 15 for BalanceResponse plus 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("BalanceResponse").append(')') }
}
