/*
 * Reads and writes TalteZoAppConfirmationResponse as a JSON object, using one String adapter for
 * both properties. fromJson fills nullable locals while it scans the keys and builds the object
 * only after endObject. Because of this, an explicit JSON null and an absent key raise different
 * errors.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Converts TalteZoAppConfirmationResponse to and from JSON. Unknown keys are skipped. Both
 * declared keys must be present and not null.
 */
class TalteZoAppConfirmationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TalteZoAppConfirmationResponse>() {
  /**
   * Position in this list is the case number in fromJson: 0 is signingURL and 1 is description.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("signingURL", "description")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "signingURL")

  public override fun toString(): String {
    val sb = StringBuilder(60)
    sb.append("GeneratedJsonAdapter(").append("TalteZoAppConfirmationResponse").append(')')
    return sb.toString()
  }

  public override fun fromJson(reader: JsonReader): TalteZoAppConfirmationResponse {
    var signingURL: String? = null
    var description: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // -1 means a key outside options; skipping both its name and its value keeps the reader
      // aligned on the next key.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          signingURL = stringAdapter.fromJson(reader)
          // Thrown here so that a JSON null is not later reported as a missing key.
          if (signingURL == null) {
            throw Util.unexpectedNull("signingURL", "signingURL", reader)
          }
        }
        1 -> {
          description = stringAdapter.fromJson(reader)
          if (description == null) {
            throw Util.unexpectedNull("description", "description", reader)
          }
        }
      }
    }
    reader.endObject()
    // Null at this point means the key never appeared; if the key repeated, the last value was
    // kept.
    if (signingURL == null) {
      throw Util.missingProperty("signingURL", "signingURL", reader)
    }

    if (description == null) {
      throw Util.missingProperty("description", "description", reader)
    }

    return TalteZoAppConfirmationResponse(
        signingURL = signingURL,
        description = description
    )
  }

  public override fun toJson(writer: JsonWriter, value: TalteZoAppConfirmationResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("signingURL")
    stringAdapter.toJson(writer, value.signingURL)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.endObject()
  }
}
