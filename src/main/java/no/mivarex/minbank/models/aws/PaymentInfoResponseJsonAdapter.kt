/*
 * Converts PaymentInfoResponse to and from a JSON object with Moshi, handing the amount and the
 * date to adapters taken from the Moshi instance at construction. Writing emits both fields in a
 * fixed order. Reading accepts keys in any order, skips unknown ones, and fails if either field is
 * null or absent.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate
import no.mivarex.common.data.entity.response.MoneyResponse

class PaymentInfoResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentInfoResponse>() {
  /**
   * The index in this list is what selectName returns, so it must stay in step with the when
   * branches in fromJson.
   */
  private val options = JsonReader.Options.of("transferAmount", "executionDate")

  private val transferAmountAdapter =
      moshi.adapter<MoneyResponse>(MoneyResponse::class.java,
      emptySet(), "transferAmount")

  private val executionDateAdapter =
      moshi.adapter<LocalDate>(LocalDate::class.java, emptySet(), "executionDate")

  override fun toJson(writer: JsonWriter, value: PaymentInfoResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("transferAmount")
    transferAmountAdapter.toJson(writer, value.transferAmount)
    writer.name("executionDate")
    executionDateAdapter.toJson(writer, value.executionDate)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): PaymentInfoResponse {
    var transferAmount: MoneyResponse? = null
    var executionDate: LocalDate? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected here, separately from the key being absent, which is
          // caught after the loop.
          transferAmount = transferAmountAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "transferAmount", "transferAmount", reader)
        }
        1 -> {
          executionDate = executionDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "executionDate", "executionDate", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field is still null here only if its key never appeared, so the error names the missing
    // property.
    return PaymentInfoResponse(
        transferAmount = transferAmount ?: throw Util.missingProperty("transferAmount",
            "transferAmount", reader),
        executionDate = executionDate ?: throw Util.missingProperty("executionDate",
            "executionDate", reader)
    )
  }

  /**
   * Capacity 41 is the exact length of GeneratedJsonAdapter(PaymentInfoResponse): 21 for the
   * prefix, 19 for the name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PaymentInfoResponse").append(')') }
}
