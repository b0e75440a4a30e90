/*
 * Converts ActivateAgreementRequest to and from a JSON object with a single required "status"
 * field. The value itself is handled by the AgreementStatus adapter taken from the Moshi instance.
 * Reading matches key names against precomputed options, skips unknown keys, and fails if status
 * is null or absent. Writing rejects a null request.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class ActivateAgreementRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActivateAgreementRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val statusAdapter: JsonAdapter<AgreementStatus> =
      moshi.adapter(AgreementStatus::class.java, emptySet(), "status")

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): ActivateAgreementRequest {
    reader.beginObject()
    var status: AgreementStatus? = null
    while (reader.hasNext()) {
      // selectName returns the key's index in options, so 0 means "status" and -1 means any other
      // key; for -1, both the name and its value are skipped.
      when (reader.selectName(options)) {
        0 -> {
          status = statusAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("status", "status", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ActivateAgreementRequest(
      status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ActivateAgreementRequest?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ActivateAgreementRequest").append(')') }
}
