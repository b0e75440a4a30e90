/*
 * Converts IPIDocument to and from a JSON object with the required string keys title and url,
 * using one String adapter for both. fromJson fills locals in any key order, and construction
 * fails if either key is missing. toJson forwards to writeDocument.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class IPIDocument(
 *   val title: kotlin.String,
 *   val url: kotlin.String
 * )
 * ```
 */
class IPIDocumentJsonAdapter(moshi: Moshi) : JsonAdapter<IPIDocument>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "url")

  /**
   * The name title is only the lookup label; url is also read and written through this same
   * adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun toJson(writer: JsonWriter, value: IPIDocument?) = writeDocument(writer, value)

  override fun fromJson(reader: JsonReader): IPIDocument {
    var title: String? = null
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
          // A null title or url aborts the parse, since IPIDocument has no nullable fields.
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        }
        1 -> {
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        }
      }
    }
    reader.endObject()
    return IPIDocument(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  fun writeDocument(writer: JsonWriter, document: IPIDocument?) {
    // A null document cannot be written as JSON null here; wrapping the adapter with nullSafe()
    // handles that case.
    if (document == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, document.title)
    writer.name("url")
    stringAdapter.toJson(writer, document.url)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"IPIDocument"})"
}
