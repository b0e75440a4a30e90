/*
 * Converts FundResponse values to and from JSON objects with Moshi. fromJson walks the object once
 * and matches each key by its index in a fixed name table. It fills one local per property through
 * three shared adapters, for strings, MoneyResponse and booleans, then builds FundResponse with
 * all fifteen properties required. writeFundResponse, reached through toJson, emits the same
 * fifteen names in table order through the same adapters. The name table and the numbered branches
 * in fromJson must stay in step, because a key's position in the table picks its branch.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse

class FundResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FundResponse>() {
  /**
   * A key's position here is its branch number in fromJson, so "fundName" at position 2 lands in
   * branch 2. Inserting or reordering a name without renumbering the branches would route values
   * into the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("adnId", "costPrice", "fundName",
      "holdingAmount", "holdingAmountAvailable", "isPurchaseAllowed", "isRedemptionAllowed",
      "isSwitchAllowed", "isin", "quantity", "quantityAvailable", "returnInPercent",
      "returnOfInvestment", "unitPrice", "unitPriceDate")

  /**
   * This one instance reads and writes all seven String properties (adnId, fundName, isin,
   * quantity, quantityAvailable, returnInPercent, unitPriceDate). The name argument is just the
   * first of them.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "adnId")

  /**
   * Shared by the five MoneyResponse properties: costPrice, holdingAmount, holdingAmountAvailable,
   * returnOfInvestment and unitPrice.
   */
  private val moneyResponseAdapter: JsonAdapter<MoneyResponse> =
      moshi.adapter(MoneyResponse::class.java, emptySet(), "costPrice")

  /**
   * Shared by the three flags isPurchaseAllowed, isRedemptionAllowed and isSwitchAllowed.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isPurchaseAllowed")

  /**
   * Delegates to writeFundResponse, so a null value throws instead of producing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value: FundResponse?) {
    writeFundResponse(writer, value)
  }

  /**
   * Keys may arrive in any order. A repeated key overwrites the earlier value because each branch
   * simply reassigns its local.
   */
  public override fun fromJson(reader: JsonReader): FundResponse {
    // Each local stays null until its key is seen, which lets the checks after endObject tell an
    // absent key from a present one.
    var adnId: String? = null
    var costPrice: MoneyResponse? = null
    var fundName: String? = null
    var holdingAmount: MoneyResponse? = null
    var holdingAmountAvailable: MoneyResponse? = null
    var isPurchaseAllowed: Boolean? = null
    var isRedemptionAllowed: Boolean? = null
    var isSwitchAllowed: Boolean? = null
    var isin: String? = null
    var quantity: String? = null
    var quantityAvailable: String? = null
    var returnInPercent: String? = null
    var returnOfInvestment: MoneyResponse? = null
    var unitPrice: MoneyResponse? = null
    var unitPriceDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for a name not in the table, such as an
      // extra field the model does not declare.
      when (reader.selectName(options)) {
        // A JSON null for a required property fails here at once, before the rest of the object is
        // read.
        0 -> adnId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adnId", "adnId",
            reader)
        1 -> costPrice = moneyResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("costPrice", "costPrice", reader)
        2 -> fundName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fundName",
            "fundName", reader)
        3 -> holdingAmount = moneyResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("holdingAmount", "holdingAmount", reader)
        4 -> holdingAmountAvailable = moneyResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("holdingAmountAvailable", "holdingAmountAvailable", reader)
        5 -> isPurchaseAllowed = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isPurchaseAllowed", "isPurchaseAllowed", reader)
        6 -> isRedemptionAllowed = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isRedemptionAllowed", "isRedemptionAllowed", reader)
        7 -> isSwitchAllowed = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isSwitchAllowed", "isSwitchAllowed", reader)
        8 -> isin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isin", "isin",
            reader)
        9 -> quantity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
            "quantity", reader)
        10 -> quantityAvailable = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("quantityAvailable", "quantityAvailable", reader)
        11 -> returnInPercent = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("returnInPercent", "returnInPercent", reader)
        12 -> returnOfInvestment = moneyResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("returnOfInvestment", "returnOfInvestment", reader)
        13 -> unitPrice = moneyResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("unitPrice", "unitPrice", reader)
        14 -> unitPriceDate = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("unitPriceDate", "unitPriceDate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed along with the name. Otherwise the reader would sit on that
          // value when the loop expects the next key.
          reader.skipValue()
        }
      }
    }
    // Missing-property errors come only after the whole object is read. When several keys are
    // absent, the first one in constructor order is the one reported.
    reader.endObject()
    // Any local still null here means its key never appeared. For example, an object lacking only
    // unitPriceDate fails with that name even though the other fourteen are present.
    return FundResponse(
        adnId = adnId ?: throw Util.missingProperty("adnId", "adnId", reader),
        costPrice = costPrice ?: throw Util.missingProperty("costPrice", "costPrice", reader),
        fundName = fundName ?: throw Util.missingProperty("fundName", "fundName", reader),
        holdingAmount = holdingAmount ?: throw Util.missingProperty("holdingAmount",
            "holdingAmount", reader),
        holdingAmountAvailable = holdingAmountAvailable ?: throw
            Util.missingProperty("holdingAmountAvailable", "holdingAmountAvailable", reader),
        isPurchaseAllowed = isPurchaseAllowed ?: throw
            Util.missingProperty("isPurchaseAllowed", "isPurchaseAllowed", reader),
        isRedemptionAllowed = isRedemptionAllowed ?: throw
            Util.missingProperty("isRedemptionAllowed", "isRedemptionAllowed", reader),
        isSwitchAllowed = isSwitchAllowed ?: throw Util.missingProperty("isSwitchAllowed",
            "isSwitchAllowed", reader),
        isin = isin ?: throw Util.missingProperty("isin", "isin", reader),
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
        quantityAvailable = quantityAvailable ?: throw
            Util.missingProperty("quantityAvailable", "quantityAvailable", reader),
        returnInPercent = returnInPercent ?: throw Util.missingProperty("returnInPercent",
            "returnInPercent", reader),
        returnOfInvestment = returnOfInvestment ?: throw
            Util.missingProperty("returnOfInvestment", "returnOfInvestment", reader),
        unitPrice = unitPrice ?: throw Util.missingProperty("unitPrice", "unitPrice", reader),
        unitPriceDate = unitPriceDate ?: throw Util.missingProperty("unitPriceDate",
            "unitPriceDate", reader)
    )
  }

  /**
   * Writes all fifteen properties in key-table order. A null value is rejected because this method
   * never emits JSON null itself, so nullable call sites need the nullSafe() wrapper the message
   * names.
   */
  public fun writeFundResponse(writer: JsonWriter, value_: FundResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("adnId")
    stringAdapter.toJson(writer, value_.adnId)
    writer.name("costPrice")
    moneyResponseAdapter.toJson(writer, value_.costPrice)
    writer.name("fundName")
    stringAdapter.toJson(writer, value_.fundName)
    writer.name("holdingAmount")
    moneyResponseAdapter.toJson(writer, value_.holdingAmount)
    writer.name("holdingAmountAvailable")
    moneyResponseAdapter.toJson(writer, value_.holdingAmountAvailable)
    writer.name("isPurchaseAllowed")
    booleanAdapter.toJson(writer, value_.isPurchaseAllowed)
    writer.name("isRedemptionAllowed")
    booleanAdapter.toJson(writer, value_.isRedemptionAllowed)
    writer.name("isSwitchAllowed")
    booleanAdapter.toJson(writer, value_.isSwitchAllowed)
    writer.name("isin")
    stringAdapter.toJson(writer, value_.isin)
    writer.name("quantity")
    stringAdapter.toJson(writer, value_.quantity)
    writer.name("quantityAvailable")
    stringAdapter.toJson(writer, value_.quantityAvailable)
    writer.name("returnInPercent")
    stringAdapter.toJson(writer, value_.returnInPercent)
    writer.name("returnOfInvestment")
    moneyResponseAdapter.toJson(writer, value_.returnOfInvestment)
    writer.name("unitPrice")
    moneyResponseAdapter.toJson(writer, value_.unitPrice)
    writer.name("unitPriceDate")
    stringAdapter.toJson(writer, value_.unitPriceDate)
    writer.endObject()
  }

  /**
   * Capacity 34 is the exact label length: 21 prefix characters, 12 for FundResponse and 1 closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("FundResponse").append(')')
  }
}
