/*
 * Converts the ApprovedInvoice part of an invoice issuer history entry to and from a JSON object.
 * Only amount is required: an explicit null for it fails during reading, and its absence fails
 * when the object is built. newAmount, newDueDate and approvedInBankName stay null when they are
 * absent or null. Unknown names are skipped, and toJson writes the four names in the same order as
 * the options table.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse
import java.time.LocalDate

public class InvoiceIssuerHistoryResponse_ApprovedInvoiceJsonAdapter(moshi: Moshi) :
    JsonAdapter<InvoiceIssuerHistoryResponse.ApprovedInvoice>() {
  /**
   * Positions 0 to 3 here are the values that the when branches in fromJson switch on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "newAmount", "newDueDate",
      "approvedInBankName")

  private val amountAdapter: JsonAdapter<MoneyResponse> = moshi.adapter(MoneyResponse::class.java,
      emptySet(), "amount")

  private val newAmountAdapter: JsonAdapter<MoneyResponse?> = moshi.adapter(MoneyResponse::class.java,
      emptySet(), "newAmount")

  private val newDueDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(LocalDate::class.java,
      emptySet(), "newDueDate")

  private val approvedInBankNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "approvedInBankName")

  /**
   * Capacity 66 equals 21 prefix characters, 44 for the nested type name and one closing
   * parenthesis.
   */
  override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("InvoiceIssuerHistoryResponse.ApprovedInvoice")
      .append(')') }

  override fun fromJson(reader: JsonReader): InvoiceIssuerHistoryResponse.ApprovedInvoice {
    var amount: MoneyResponse? = null
    var newAmount: MoneyResponse? = null
    var newDueDate: LocalDate? = null
    var approvedInBankName: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> amount = amountAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("amount", "amount", reader)

        // Optional properties take whatever their adapter returns, including null, with no check.
        1 -> newAmount = newAmountAdapter.fromJson(reader)

        2 -> newDueDate = newDueDateAdapter.fromJson(reader)

        3 -> approvedInBankName = approvedInBankNameAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InvoiceIssuerHistoryResponse.ApprovedInvoice(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        newAmount = newAmount,
        newDueDate = newDueDate,
        approvedInBankName = approvedInBankName
    )
  }

  override fun toJson(writer: JsonWriter, value_: InvoiceIssuerHistoryResponse.ApprovedInvoice?) {
    // This adapter cannot write a null ApprovedInvoice; wrap it with nullSafe() to allow that.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    amountAdapter.toJson(writer, value_.amount)
    writer.name("newAmount")
    newAmountAdapter.toJson(writer, value_.newAmount)
    writer.name("newDueDate")
    newDueDateAdapter.toJson(writer, value_.newDueDate)
    writer.name("approvedInBankName")
    approvedInBankNameAdapter.toJson(writer, value_.approvedInBankName)
    writer.endObject()
  }
}
