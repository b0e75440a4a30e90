/*
 * Converts SpendingReCategorisationResponse to and from a JSON object whose only key is status.
 * fromJson requires that key with a non-null value and skips every other key. toJson writes the
 * same single property through the status delegate.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * ```
 * data class SpendingReCategorisationResponse
 *        (
 *        val status: SpendingReCategorisationStatus,
 *        )
 * ```
 */
public class SpendingReCategorisationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SpendingReCategorisationResponse>() {
  /**
   * The single option gives status index 0; every other name yields -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val statusAdapter: JsonAdapter<SpendingReCategorisationStatus> =
      moshi.adapter<SpendingReCategorisationStatus>(SpendingReCategorisationStatus::class.java,
      emptySet(), "status")

  /**
   * 54 is 21 prefix characters, plus 32 for the type name, plus 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("SpendingReCategorisationResponse").append(')') }

  public override fun fromJson(reader: JsonReader): SpendingReCategorisationResponse {
    var status: SpendingReCategorisationStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit null status throws through unexpectedNull while reading. An empty object {}
      // instead reaches the missingProperty check after the loop.
      when (reader.selectName(options)) {
        0 -> {
            status = statusAdapter.fromJson(reader) ?:
                throw unexpectedNull("status", "status", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SpendingReCategorisationResponse(
        status = status ?: throw missingProperty("status", "status", reader)
    )
  }

  /**
   * A null value throws; the nullSafe wrapper must be used to write null.
   */
  public override fun toJson(writer: JsonWriter, value: SpendingReCategorisationResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}
