/*
 * Converts the DeletedInvoice part of an invoice issuer history entry to and from a JSON object
 * with two properties. amount must be present and non-null: it is checked as each value is read
 * and again after the object closes. deletedInBankName may be null or absent, and any other name
 * is skipped.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse

public class InvoiceIssuerHistoryResponse_DeletedInvoiceJsonAdapter(moshi: Moshi) :
    JsonAdapter<InvoiceIssuerHistoryResponse.DeletedInvoice>() {
  /**
   * selectName returns 0 for amount, 1 for deletedInBankName and -1 for anything else, matching
   * the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "deletedInBankName")

  private val amountAdapter: JsonAdapter<MoneyResponse> = moshi.adapter(MoneyResponse::class.java,
      emptySet(), "amount")

  private val deletedInBankNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deletedInBankName")

  /**
   * Capacity 65 is 21 prefix characters, 43 for the nested type name and one closing parenthesis.
   */
  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("InvoiceIssuerHistoryResponse.DeletedInvoice")
      .append(')') }

  override fun fromJson(reader: JsonReader): InvoiceIssuerHistoryResponse.DeletedInvoice {
    var amount: MoneyResponse? = null
    var deletedInBankName: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> amount = amountAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("amount", "amount", reader)

        1 -> deletedInBankName = deletedInBankNameAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InvoiceIssuerHistoryResponse.DeletedInvoice(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        deletedInBankName = deletedInBankName
    )
  }

  override fun toJson(writer: JsonWriter, value_: InvoiceIssuerHistoryResponse.DeletedInvoice?) {
    // Null input is rejected here; wrap this adapter with nullSafe() to write a null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    amountAdapter.toJson(writer, value_.amount)
    writer.name("deletedInBankName")
    deletedInBankNameAdapter.toJson(writer, value_.deletedInBankName)
    writer.endObject()
  }
}
