/*
 * Writes the single status key and reads it back, ignoring other keys and failing when status is
 * null or absent.
 */
package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Maps {"status": ...} to TalvoVoStatusResponse. The enum value is read by
 * whatever adapter the Moshi instance returns for TalvoVoStatus.
 */
class TalvoVoStatusResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TalvoVoStatusResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  /**
   * TalvoVoStatus opts out of a dedicated adapter class. Unless the Moshi instance registers its
   * own adapter, Moshi's built-in enum adapter applies. Constants then match by exact name, such
   * as "ACTIVE", and an unlisted name fails reading.
   */
  private val statusAdapter: JsonAdapter<TalvoVoStatus> =
      moshi.adapter(TalvoVoStatus::class.java, emptySet(), "status")

  override fun toJson(writer: JsonWriter, value: TalvoVoStatusResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): TalvoVoStatusResponse {
    var status: TalvoVoStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for status fails here, before any enum constant is chosen. UNKNOWN is not
        // used as a fallback.
        0 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
      }
    }
    reader.endObject()
    // An object without a status key, such as {}, fails at this point.
    return TalvoVoStatusResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(")
      append("TalvoVoStatusResponse")
      append(')')
    }
}
