/*
 * Reads and writes ExternalPaymentInitiateResponse as a JSON object with two required string keys,
 * paymentId and authenticateUrl, through one shared String adapter. fromJson accepts the keys in
 * any order and skips unknown ones. Once the object closes, a key that never appeared raises
 * missingProperty.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ExternalPaymentInitiateResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExternalPaymentInitiateResponse>() {
  private val options: JsonReader.Options =
    JsonReader.Options.of("paymentId", "authenticateUrl")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "paymentId")

  override fun toJson(writer: JsonWriter, value: ExternalPaymentInitiateResponse?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentId")
    stringAdapter.toJson(writer, value.paymentId)
    writer.name("authenticateUrl")
    stringAdapter.toJson(writer, value.authenticateUrl)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ExternalPaymentInitiateResponse {
    var paymentId: String? = null
    var authenticateUrl: String? = null
    reader.run {
      beginObject()
      while (hasNext()) {
        when (selectName(options)) {
          // An explicit JSON null fails here with unexpectedNull, before the rest of the object is
          // read.
          0 -> paymentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentId",
            "paymentId", reader)
          1 -> authenticateUrl = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("authenticateUrl", "authenticateUrl", reader)
          -1 -> {
            // Unknown name, skip it.
            skipName()
            skipValue()
          }
        }
      }
      endObject()
    }
    // Both checks run only after endObject, so an absent key is reported once the whole object has
    // been consumed.
    return ExternalPaymentInitiateResponse(
      paymentId = paymentId ?: throw Util.missingProperty("paymentId", "paymentId", reader),
      authenticateUrl = authenticateUrl ?: throw
          Util.missingProperty("authenticateUrl", "authenticateUrl", reader)
    )
  }

  /**
   * 53 is the length of GeneratedJsonAdapter(ExternalPaymentInitiateResponse): 21 for the prefix,
   * 31 for the name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(53) {
    append("GeneratedJsonAdapter(").append("ExternalPaymentInitiateResponse")
      .append(')')
  }
}
