/*
 * Converts ReceiverAccountResponse between JSON and Kotlin with Moshi, using an object that must
 * hold both "key" and "value" as strings. While reading, each recognised name fills a local, and
 * unrecognised names are skipped with their values. The object is built only after the closing
 * brace, so any missing field fails there. Writing emits "key" and then "value".
 */
package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReceiverAccountResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReceiverAccountResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "key")

  override fun fromJson(reader: JsonReader): ReceiverAccountResponse {
    var key: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The index matches the options list. For example, {"value":"a","key":"b","x":1} sets value,
      // then key, then skips x.
      when (reader.selectName(options)) {
        0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
            reader)
        1 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReceiverAccountResponse(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        value = value ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReceiverAccountResponse?) {
    // A null value is refused here. Callers that need nullable output wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ReceiverAccountResponse").append(')') }
}
