/*
 * Moshi adapter for a response object that carries only a required objectId string. It reads and
 * writes in the same way as the other single-field adapters: unknown keys are skipped, and a null
 * or absent objectId throws. Writing a null top-level value throws unless the adapter is wrapped
 * with nullSafe().
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DirectDebitOtherBanksAgreementMoveResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DirectDebitOtherBanksAgreementMoveResponse>() {
  /**
   * The prefix is 21 characters, the 42-character class name comes next, and the closing
   * parenthesis adds 1, giving exactly 64.
   */
  public override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("DirectDebitOtherBanksAgreementMoveResponse").append(')') }

  private val options: JsonReader.Options = JsonReader.Options.of("objectId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "objectId")

  public override fun fromJson(reader: JsonReader): DirectDebitOtherBanksAgreementMoveResponse {
    var objectId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          // The index 0 matches the only entry in options. If objectId appears twice, the last
          // value wins.
          0 -> objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId", "objectId", reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
    }
    reader.endObject()
    // Throws missingProperty when the object closed without ever providing objectId.
    return DirectDebitOtherBanksAgreementMoveResponse(
        objectId = objectId ?: throw Util.missingProperty("objectId", "objectId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DirectDebitOtherBanksAgreementMoveResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("objectId")
    stringAdapter.toJson(writer, value_.objectId)
    writer.endObject()
  }
}
