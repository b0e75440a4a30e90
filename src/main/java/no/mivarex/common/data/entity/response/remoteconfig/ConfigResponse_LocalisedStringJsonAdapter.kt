/*
 * Converts between JSON objects with "en" and "nb" string values and LocalisedString values. Both
 * keys are required, and one String adapter from Moshi reads and writes each of them.
 */
package no.mivarex.common.data.entity.response.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import no.mivarex.common.data.entity.response.remoteconfig.ConfigResponse.LocalisedString

class ConfigResponse_LocalisedStringJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LocalisedString>() {
  /**
   * Index 0 from selectName is en and index 1 is nb.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("en", "nb")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "en")

  override fun fromJson(reader: JsonReader): LocalisedString {
    var en: String? = null
    var nb: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys other than en and nb are skipped with their values, so {"en":"A","nb":"B","x":"C"}
      // yields en "A" and nb "B".
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          en = stringAdapter.fromJson(reader)
          // A key present with a JSON null fails here, while an absent key fails only after the
          // object closes.
          if (en == null) {
            throw unexpectedNull("en", "en", reader)
          }
        }
        1 -> {
          nb = stringAdapter.fromJson(reader)
          if (nb == null) {
            throw unexpectedNull("nb", "nb", reader)
          }
        }
      }
    }
    reader.endObject()
    // Example: {"en":"Hi"} passes the loop without error but throws here, because nb never
    // appeared.
    return LocalisedString(
        en = en ?: throw missingProperty("en", "en", reader),
        nb = nb ?: throw missingProperty("nb", "nb", reader)
        )
  }

  /**
   * Rejects a null value rather than writing JSON null, then writes en before nb.
   */
  override fun toJson(writer: JsonWriter, value: LocalisedString?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("en")
    stringAdapter.toJson(writer, value.en)
    writer.name("nb")
    stringAdapter.toJson(writer, value.nb)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ConfigResponse.LocalisedString").append(')') }
}
