/*
 * Converts VotingUrlResponse to and from a JSON object with one required string, votingUrl.
 * fromJson skips every other name and fails if votingUrl is null or absent. toJson writes the
 * single name with the same String adapter.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VotingUrlResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VotingUrlResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("votingUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "votingUrl")

  override fun fromJson(reader: JsonReader): VotingUrlResponse {
    var votingUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null here throws immediately with the reader's path. An object without votingUrl, such
        // as {}, gets past the loop and fails in the constructor call below.
        0 -> votingUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("votingUrl",
            "votingUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VotingUrlResponse(
        votingUrl = votingUrl ?: throw Util.missingProperty("votingUrl", "votingUrl", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VotingUrlResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("votingUrl")
    stringAdapter.toJson(writer, value_.votingUrl)
    writer.endObject()
  }

  /**
   * 39 = 21 for "GeneratedJsonAdapter(" + 17 for "VotingUrlResponse" + 1 for ')'.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("VotingUrlResponse").append(')')
  }
}
