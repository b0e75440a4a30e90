/*
 * Maps AttachmentInfo to and from JSON with Moshi. fromJson requires attachmentType to be present
 * and non-null, and lets receipt, invoiceId and einvoiceOnBehalfOfCustomerId be absent or null.
 * The two optional ids share one String adapter, and the order of the options list must match the
 * when branches.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON moshi adapter for attachment info
 */
class AttachmentInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AttachmentInfo>() {
  private val attachmentTypeAdapter: JsonAdapter<AttachmentType> =
    moshi.adapter(AttachmentType::class.java, emptySet(), "attachmentType")
  private val receiptAdapter: JsonAdapter<TransactionReceipt?> =
    moshi.adapter(TransactionReceipt::class.java, emptySet(), "receipt")
  // Shared by invoiceId and einvoiceOnBehalfOfCustomerId
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "invoiceId")
  private val options: JsonReader.Options = JsonReader.Options.of(
    "attachmentType", "receipt", "invoiceId", "einvoiceOnBehalfOfCustomerId",
  )

  override fun fromJson(reader: JsonReader): AttachmentInfo {
    var attachmentType: AttachmentType? = null
    var receipt: TransactionReceipt? = null
    var invoiceId: String? = null
    var einvoiceOnBehalfOfCustomerId: String? = null

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> attachmentType = attachmentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attachmentType", "attachmentType", reader)
        // Optional values are taken as the delegate returns them, with no null check, so an absent
        // key leaves null.
        1 -> receipt = receiptAdapter.fromJson(reader)
        2 -> invoiceId = nullableStringAdapter.fromJson(reader)
        3 -> einvoiceOnBehalfOfCustomerId = nullableStringAdapter.fromJson(reader)
      }
    }

    reader.endObject()

    // Only attachmentType is checked here; the other three may still be null when the object is
    // built.
    if (attachmentType == null) {
      throw Util.missingProperty("attachmentType", "attachmentType", reader)
    }

    return AttachmentInfo(
      attachmentType = attachmentType,
      receipt = receipt,
      invoiceId = invoiceId,
      einvoiceOnBehalfOfCustomerId = einvoiceOnBehalfOfCustomerId,
    )
  }

  override fun toJson(writer: JsonWriter, info: AttachmentInfo?) {
    // Throws instead of writing null; wrap with nullSafe() for nullable use.
    if (info == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four keys are written in options order, null ones included, and the writer may drop
    // those unless serializeNulls is on.
    writer.beginObject()
    writer.name("attachmentType")
    attachmentTypeAdapter.toJson(writer, info.attachmentType)
    writer.name("receipt")
    receiptAdapter.toJson(writer, info.receipt)
    writer.name("invoiceId")
    nullableStringAdapter.toJson(writer, info.invoiceId)
    writer.name("einvoiceOnBehalfOfCustomerId")
    nullableStringAdapter.toJson(writer, info.einvoiceOnBehalfOfCustomerId)
    writer.endObject()
  }

  override fun toString(): String {
    // 36 = 21 + 14 + 1, the length of "GeneratedJsonAdapter(AttachmentInfo)".
    val sb = StringBuilder(36)
    sb.append("GeneratedJsonAdapter(").append("AttachmentInfo").append(')')
    return sb.toString()
  }

}
