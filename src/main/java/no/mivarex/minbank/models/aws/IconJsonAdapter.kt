/*
 * Reads and writes Icon as a JSON object with the keys eufemiaKey and url. Both are strings, but
 * eufemiaKey must be present and non-null while url may be absent or null, so each key gets its
 * own adapter typed with the matching nullability. toJson forwards to writeIcon.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class Icon(
 *   val eufemiaKey: kotlin.String,
 *   val url: kotlin.String?
 * )
 * ```
 */
class IconJsonAdapter(moshi: Moshi) : JsonAdapter<Icon>() {
  private val options: JsonReader.Options = JsonReader.Options.of("eufemiaKey", "url")

  private val eufemiaKeyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "eufemiaKey")

  /**
   * The nullable type lets fromJson store a JSON null url without throwing.
   */
  private val urlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "url")

  override fun toJson(writer: JsonWriter, value: Icon?) = writeIcon(writer, value)

  override fun fromJson(reader: JsonReader): Icon {
    var eufemiaKey: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          eufemiaKey = eufemiaKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eufemiaKey", "eufemiaKey",
              reader)
        }
        1 -> {
          // No null check here, so an absent url and a null url both end up as null.
          url = urlAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // A missing eufemiaKey throws only here, after endObject, so the whole object is read first.
    return Icon(
        eufemiaKey = eufemiaKey ?: throw Util.missingProperty("eufemiaKey", "eufemiaKey", reader), url = url
    )
  }

  fun writeIcon(writer: JsonWriter, icon: Icon?) {
    if (icon == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("eufemiaKey")
    eufemiaKeyAdapter.toJson(writer, icon.eufemiaKey)
    writer.name("url")
    // A null url is passed on to the writer; whether the key then appears depends on the writer's
    // serializeNulls setting.
    urlAdapter.toJson(writer, icon.url)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"Icon"})"
}
