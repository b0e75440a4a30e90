/*
 * Converts between JSON objects and Action values through Moshi, reading isEnabled, title and url
 * and writing them back in that order. title and url are each handled by their own LocalisedString
 * adapter obtained from Moshi. Only url may be absent, so fromJson tracks it in a bit mask. When
 * url is missing, the object is created through a reflectively found defaults constructor that is
 * cached in a field after the first lookup.
 */
package no.mivarex.common.data.entity.response.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import no.mivarex.common.data.entity.response.remoteconfig.ConfigResponse.ConstantBlockApp.Action
import no.mivarex.common.data.entity.response.remoteconfig.ConfigResponse.LocalisedString

class ConfigResponse_ConstantBlockApp_ActionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Action>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isEnabled", "title", "url")

  private val isEnabledAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isEnabled")

  private val titleAdapter: JsonAdapter<LocalisedString> =
      moshi.adapter<LocalisedString>(LocalisedString::class.java, emptySet(), "title")

  private val urlAdapter: JsonAdapter<LocalisedString> =
      moshi.adapter<LocalisedString>(LocalisedString::class.java, emptySet(), "url")

  @Volatile
  private var constructorCache: Constructor<Action>? = null

  override fun fromJson(reader: JsonReader): Action {
    var isEnabled: Boolean? = null
    var title: LocalisedString? = null
    var url: LocalisedString? = null
    // Bit 2 matches url, the third constructor parameter. isEnabled and title never clear a bit
    // because they are required and have no defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped with their values; a repeated key keeps the last
      // value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          isEnabled = isEnabledAdapter.fromJson(reader)
          if (isEnabled == null) {
            throw unexpectedNull("isEnabled", "isEnabled", reader)
          }
        }
        1 -> {
          title = titleAdapter.fromJson(reader)
          if (title == null) {
            throw unexpectedNull("title", "title", reader)
          }
        }
        2 -> {
          url = urlAdapter.fromJson(reader)
          // The bit is cleared even for a JSON null url, because null is accepted as a value and
          // counts as supplied.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffb only when url was read. Example: {"isEnabled":true,"title":{...}}
    // leaves the mask at -1, so the else branch runs and url gets its declared default.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are present.
      return Action(
          isEnabled = isEnabled ?: throw missingProperty("isEnabled", "isEnabled", reader),
          title = title ?: throw missingProperty("title", "title", reader),
          url = url
          )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorCache ?: Action::class.java.getDeclaredConstructor(
          Boolean::class.javaPrimitiveType, LocalisedString::class.java, LocalisedString::class.java,
          Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorCache = it }
      // isEnabled and title are checked before the reflective call, so a missing required key
      // raises a missing-property error instead of reaching the constructor.
      return localConstructor.newInstance(isEnabled ?: throw missingProperty("isEnabled", "isEnabled", reader),
          title ?: throw missingProperty("title", "title", reader), url, mask0, null)
    }
  }

  /**
   * Rejects a null value rather than writing JSON null, then writes the three keys in options
   * order.
   */
  override fun toJson(writer: JsonWriter, value: Action?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isEnabled")
    isEnabledAdapter.toJson(writer, value.isEnabled)
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("url")
    urlAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("ConfigResponse.ConstantBlockApp.Action")
      .append(')') }
}
