/*
 * Converts InvoiceIssuerResponse to and from a JSON object that holds two strings and a boolean,
 * all three required. Reading stores each known name's value by its options index, skips other
 * names, and builds the result after the closing brace. Because of this, an explicit null fails at
 * once, while an absent property fails afterwards. Writing emits the same three names in the
 * options order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class InvoiceIssuerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InvoiceIssuerResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("issuerId", "issuerName",
      "blockedByReceiver")

  /**
   * issuerId and issuerName share this adapter, because both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "issuerId")

  /**
   * This adapter is obtained for the primitive boolean type, matching the non-null
   * blockedByReceiver property.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "blockedByReceiver")

  /**
   * Capacity 43 is 21 prefix characters, 21 for the type name and one closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("InvoiceIssuerResponse").append(')') }

  override fun fromJson(reader: JsonReader): InvoiceIssuerResponse {
    var issuerId: String? = null
    var issuerName: String? = null
    var blockedByReceiver: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> issuerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issuerId", "issuerId",
            reader)

        1 -> issuerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issuerName", "issuerName",
            reader)

        2 -> blockedByReceiver = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("blockedByReceiver", "blockedByReceiver", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any of the three that is still null was absent from the input and is reported as missing,
    // checked in declaration order.
    return InvoiceIssuerResponse(
        issuerId = issuerId ?: throw Util.missingProperty("issuerId", "issuerId", reader),
        issuerName = issuerName ?: throw Util.missingProperty("issuerName", "issuerName", reader),
        blockedByReceiver = blockedByReceiver ?: throw
            Util.missingProperty("blockedByReceiver", "blockedByReceiver", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: InvoiceIssuerResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("issuerId")
    stringAdapter.toJson(writer, value_.issuerId)
    writer.name("issuerName")
    stringAdapter.toJson(writer, value_.issuerName)
    writer.name("blockedByReceiver")
    booleanAdapter.toJson(writer, value_.blockedByReceiver)
    writer.endObject()
  }
}
