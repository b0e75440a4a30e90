/*
 * Converts between a JSON object holding one required "url" key and a ConstantOnboardingBankid
 * value, passing the nested value to the LocalisedString adapter obtained from Moshi in both
 * directions.
 */
package no.mivarex.common.data.entity.response.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import no.mivarex.common.data.entity.response.remoteconfig.ConfigResponse.ConstantOnboardingBankid
import no.mivarex.common.data.entity.response.remoteconfig.ConfigResponse.LocalisedString

class ConfigResponse_ConstantOnboardingBankidJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConstantOnboardingBankid>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val urlAdapter: JsonAdapter<LocalisedString> =
      moshi.adapter<LocalisedString>(LocalisedString::class.java, emptySet(), "url")

  override fun fromJson(reader: JsonReader): ConstantOnboardingBankid {
    var url: LocalisedString? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Any key other than url is skipped with its value; if url appears more than once, the last
      // value is kept.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          url = urlAdapter.fromJson(reader)
          // An explicit null url fails immediately. An absent url fails only after the object
          // closes, so an empty object {} throws a missing-property error.
          if (url == null) {
            throw unexpectedNull("url", "url", reader)
          }
        }
      }
    }
    reader.endObject()
    return ConstantOnboardingBankid(
        url = url ?: throw missingProperty("url", "url", reader)
        )
  }

  /**
   * Rejects a null value rather than writing JSON null, then writes the single url key.
   */
  override fun toJson(writer: JsonWriter, value: ConstantOnboardingBankid?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    urlAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("ConfigResponse.ConstantOnboardingBankid")
      .append(')') }
}
