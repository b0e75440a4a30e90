/*
 * Converts ReceiptDownloadRequest to and from a JSON object with receiptId and domainReferenceId,
 * both handled by one shared String adapter. fromJson accepts the keys in any order, discards
 * unknown ones and throws if either value is null or missing. toJson rejects a null request and
 * writes receiptId first.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class ReceiptDownloadRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReceiptDownloadRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("receiptId", "domainReferenceId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "receiptId")

  public override fun fromJson(reader: JsonReader): ReceiptDownloadRequest {
    var receiptId: String? = null
    var domainReferenceId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> receiptId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receiptId",
            "receiptId", reader)

        1 -> domainReferenceId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("domainReferenceId", "domainReferenceId", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consuming the value as well keeps the reader aligned on the next key; skipName alone
          // would leave it on the value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Because the check runs after endObject, input like {"receiptId":"r1"} is read through to the
    // end and then fails, naming domainReferenceId.
    return ReceiptDownloadRequest(
        receiptId = receiptId ?: throw Util.missingProperty("receiptId", "receiptId", reader),
        domainReferenceId = domainReferenceId ?: throw
            Util.missingProperty("domainReferenceId", "domainReferenceId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReceiptDownloadRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("receiptId")
    stringAdapter.toJson(writer, value_.receiptId)
    writer.name("domainReferenceId")
    stringAdapter.toJson(writer, value_.domainReferenceId)
    writer.endObject()
  }

  /**
   * Capacity 44: 21 prefix characters, 22 for the type name and one parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ReceiptDownloadRequest").append(')') }
}
