/*
 * Converts InvoiceIssuerHistoryResponse to and from a JSON object. It hands each property's value
 * to a Moshi adapter obtained once in the constructor. fromJson matches each name against the
 * options table by index and keeps the last value seen for each property. It builds the object
 * only after the closing brace, so a missing required property is reported at the end of the
 * object. The nested approved and deleted objects go through whatever adapters the Moshi instance
 * returns for their types, and toJson writes the seven names in the same order as the options
 * table.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse
import java.time.LocalDate

public class InvoiceIssuerHistoryResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InvoiceIssuerHistoryResponse>() {
  /**
   * The order here must match the when branches in fromJson: selectName returns 0 for
   * invoiceReference through 6 for deleted, and -1 for any name not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("invoiceReference", "einvoiceId",
      "documentType", "dueDate", "amount", "approved", "deleted")

  /**
   * This adapter serves both invoiceReference and einvoiceId, because both are plain strings.
   */
  private val invoiceReferenceAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "invoiceReference")

  private val documentTypeAdapter: JsonAdapter<InvoiceIssuerHistoryResponse.DocumentType> =
      moshi.adapter(InvoiceIssuerHistoryResponse.DocumentType::class.java, emptySet(), "documentType")

  private val dueDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(),
      "dueDate")

  private val amountAdapter: JsonAdapter<MoneyResponse> = moshi.adapter(MoneyResponse::class.java,
      emptySet(), "amount")

  private val approvedAdapter: JsonAdapter<InvoiceIssuerHistoryResponse.ApprovedInvoice> =
      moshi.adapter(InvoiceIssuerHistoryResponse.ApprovedInvoice::class.java, emptySet(), "approved")

  private val deletedAdapter: JsonAdapter<InvoiceIssuerHistoryResponse.DeletedInvoice> =
      moshi.adapter(InvoiceIssuerHistoryResponse.DeletedInvoice::class.java, emptySet(), "deleted")

  /**
   * Capacity 50 is the exact length of the result: 21 characters of prefix, 28 of the type name
   * and one closing parenthesis.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("InvoiceIssuerHistoryResponse").append(')') }

  override fun fromJson(reader: JsonReader): InvoiceIssuerHistoryResponse {
    var invoiceReference: String? = null
    var einvoiceId: String? = null
    var documentType: InvoiceIssuerHistoryResponse.DocumentType? = null
    var dueDate: LocalDate? = null
    var amount: MoneyResponse? = null
    var approved: InvoiceIssuerHistoryResponse.ApprovedInvoice? = null
    var deleted: InvoiceIssuerHistoryResponse.DeletedInvoice? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any of the four required properties fails at once with its
        // name, without waiting for the missing-property check at the end.
        0 -> invoiceReference = invoiceReferenceAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("invoiceReference", "invoiceReference", reader)

        1 -> einvoiceId = invoiceReferenceAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("einvoiceId", "einvoiceId", reader)

        2 -> documentType = documentTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("documentType", "documentType", reader)

        3 -> dueDate = dueDateAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("dueDate", "dueDate", reader)

        // amount, approved and deleted accept null and may be absent; a key that appears twice
        // overwrites the earlier value.
        4 -> amount = amountAdapter.fromJson(reader)

        5 -> approved = approvedAdapter.fromJson(reader)

        6 -> deleted = deletedAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required property that is still null here never appeared in the input, so it is reported
    // as missing, checked in order from invoiceReference.
    return InvoiceIssuerHistoryResponse(
        invoiceReference = invoiceReference ?: throw
            Util.missingProperty("invoiceReference", "invoiceReference", reader),
        einvoiceId = einvoiceId ?: throw Util.missingProperty("einvoiceId", "einvoiceId", reader),
        documentType = documentType ?: throw Util.missingProperty("documentType", "documentType", reader),
        dueDate = dueDate ?: throw Util.missingProperty("dueDate", "dueDate", reader),
        amount = amount,
        approved = approved,
        deleted = deleted
    )
  }

  override fun toJson(writer: JsonWriter, value_: InvoiceIssuerHistoryResponse?) {
    if (value_ == null) {
      // This adapter refuses to write a null response; callers that need null must wrap it with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("invoiceReference")
    invoiceReferenceAdapter.toJson(writer, value_.invoiceReference)
    writer.name("einvoiceId")
    invoiceReferenceAdapter.toJson(writer, value_.einvoiceId)
    writer.name("documentType")
    documentTypeAdapter.toJson(writer, value_.documentType)
    writer.name("dueDate")
    dueDateAdapter.toJson(writer, value_.dueDate)
    writer.name("amount")
    amountAdapter.toJson(writer, value_.amount)
    writer.name("approved")
    approvedAdapter.toJson(writer, value_.approved)
    writer.name("deleted")
    deletedAdapter.toJson(writer, value_.deleted)
    writer.endObject()
  }
}
