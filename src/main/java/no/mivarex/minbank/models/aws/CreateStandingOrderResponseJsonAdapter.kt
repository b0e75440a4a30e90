/*
 * Reads and writes CreateStandingOrderResponse as a JSON object through Moshi, using a String
 * adapter for agreementId and a TransactionStatusResponse adapter for transactionStatus. fromJson
 * collects both into nullable locals while scanning names, skips unknown names, and constructs the
 * response only after the object closes; a null value or an absent name for either property
 * throws. toJson writes both names in fixed order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import no.mivarex.minbank.models.TransactionStatusResponse

class CreateStandingOrderResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreateStandingOrderResponse>() {
  /**
   * Order must match the when indices in fromJson: 0 is agreementId, 1 is transactionStatus.
   */
  private val options = JsonReader.Options.of("agreementId", "transactionStatus")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "agreementId")

  private val transactionStatusResponseAdapter: JsonAdapter<TransactionStatusResponse> = moshi.adapter(TransactionStatusResponse::class.java, emptySet(), "transactionStatus")

  /**
   * 49 is the exact length: 21 for the prefix, 27 for the class name, 1 for the parenthesis.
   */
  override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(").append("CreateStandingOrderResponse").append(')') }

  override fun fromJson(reader: JsonReader): CreateStandingOrderResponse {
    var agreementId: String? = null
    var transactionStatus: TransactionStatusResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> agreementId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agreementId", "agreementId", reader)
        1 -> transactionStatus = transactionStatusResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionStatus", "transactionStatus", reader)
        -1 -> {
          // Unknown names are discarded with their values, so added fields in the JSON do not
          // break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreateStandingOrderResponse(
        agreementId = agreementId ?: throw Util.missingProperty("agreementId", "agreementId", reader),
        transactionStatus = transactionStatus ?: throw Util.missingProperty("transactionStatus", "transactionStatus", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateStandingOrderResponse?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("agreementId")
    stringAdapter.toJson(writer, value_.agreementId)
    writer.name("transactionStatus")
    transactionStatusResponseAdapter.toJson(writer, value_.transactionStatus)
    writer.endObject()
  }
}
