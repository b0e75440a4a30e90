/*
 * Converts StandingOrderPaymentInitiateResponse to and from JSON for Moshi. toJson writes the
 * three keys in a fixed order through two delegates; fromJson accepts them in any order, skips
 * unknown keys and builds the object after the closing brace. All three fields are required: an
 * explicit null fails while reading, an absent key only once the object is fully read.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.minbank.models.TransactionStatusResponse

class StandingOrderPaymentInitiateResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StandingOrderPaymentInitiateResponse>() {
  /**
   * Indices 0, 1 and 2 are the when branches in fromJson; selectName gives -1 for other names.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("agreementId", "transactionStatus", "authorizationId")

  /**
   * Shared by agreementId and authorizationId, both non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "agreementId")

  /**
   * Fetched when the adapter is built, so construction fails if the given Moshi has no adapter for
   * TransactionStatusResponse.
   */
  private val transactionStatusAdapter: JsonAdapter<TransactionStatusResponse> =
      moshi.adapter(TransactionStatusResponse::class.java, emptySet(), "transactionStatus")

  override fun toString(): String =
      "GeneratedJsonAdapter(${"StandingOrderPaymentInitiateResponse"})"

  override fun toJson(writer: JsonWriter, value: StandingOrderPaymentInitiateResponse?): Unit {
    if (value == null) {
      // Refuses a null top-level value; nullSafe() handles that case before this method is
      // reached.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("agreementId")
    stringAdapter.toJson(writer, value.agreementId)
    writer.name("transactionStatus")
    transactionStatusAdapter.toJson(writer, value.transactionStatus)
    writer.name("authorizationId")
    stringAdapter.toJson(writer, value.authorizationId)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): StandingOrderPaymentInitiateResponse {
    var agreementId: String? = null
    var transactionStatus: TransactionStatusResponse? = null
    var authorizationId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, since each branch just assigns.
      when (reader.selectName(options)) {
        0 -> agreementId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("agreementId", "agreementId", reader)
        1 -> transactionStatus = transactionStatusAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("transactionStatus", "transactionStatus", reader)
        2 -> authorizationId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("authorizationId", "authorizationId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in argument order, so {} reports agreementId first.
    return StandingOrderPaymentInitiateResponse(
        agreementId = agreementId ?: throw Util.missingProperty("agreementId", "agreementId", reader),
        transactionStatus = transactionStatus ?: throw Util.missingProperty("transactionStatus",
            "transactionStatus", reader),
        authorizationId = authorizationId ?: throw Util.missingProperty("authorizationId",
            "authorizationId", reader)
    )
  }
}
