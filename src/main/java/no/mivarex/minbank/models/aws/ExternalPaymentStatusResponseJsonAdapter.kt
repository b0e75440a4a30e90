/*
 * Reads and writes ExternalPaymentStatusResponse as a JSON object with the keys reason, code and
 * terminal, each handled by its own Moshi adapter. reason is optional, while code and terminal
 * must be present and non-null. fromJson rejects an explicit null at once and an absent key after
 * the object has been read.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ExternalPaymentStatusResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExternalPaymentStatusResponse>() {
  private val options: JsonReader.Options =
    JsonReader.Options.of("reason", "code", "terminal")

  /**
   * A JSON null comes back from this adapter as null, and fromJson stores it unchanged for reason.
   */
  private val reasonAdapter: JsonAdapter<PaymentStatusReason?> =
    moshi.adapter(PaymentStatusReason::class.java, emptySet(), "reason")

  private val codeAdapter: JsonAdapter<PaymentStatusCode> =
    moshi.adapter(PaymentStatusCode::class.java, emptySet(), "code")

  private val terminalAdapter: JsonAdapter<Boolean> =
    moshi.adapter(Boolean::class.java, emptySet(), "terminal")

  override fun toJson(writer: JsonWriter, value: ExternalPaymentStatusResponse?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The keys are written in the order reason, code, terminal, and reason is written even when it
    // is null.
    writer.beginObject()
    writer.name("reason")
    reasonAdapter.toJson(writer, value.reason)
    writer.name("code")
    codeAdapter.toJson(writer, value.code)
    writer.name("terminal")
    terminalAdapter.toJson(writer, value.terminal)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ExternalPaymentStatusResponse {
    var reason: PaymentStatusReason? = null
    var code: PaymentStatusCode? = null
    var terminal: Boolean? = null
    reader.run {
      beginObject()
      while (hasNext()) {
        when (selectName(options)) {
          // No null check here, because reason is the only field that may be null or absent.
          0 -> reason = reasonAdapter.fromJson(reader)
          1 -> code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
            "code", reader)
          2 -> terminal = terminalAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("terminal", "terminal", reader)
          -1 -> {
            // Unknown name, skip it.
            skipName()
            skipValue()
          }
        }
      }
      endObject()
    }
    // code and terminal fail with missingProperty when their keys never appeared; reason simply
    // stays null.
    return ExternalPaymentStatusResponse(
      reason = reason,
      code = code ?: throw Util.missingProperty("code", "code", reader),
      terminal = terminal ?: throw Util.missingProperty("terminal", "terminal", reader)
    )
  }

  /**
   * 51 matches the length of GeneratedJsonAdapter(ExternalPaymentStatusResponse).
   */
  override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter(").append("ExternalPaymentStatusResponse")
      .append(')')
  }
}
