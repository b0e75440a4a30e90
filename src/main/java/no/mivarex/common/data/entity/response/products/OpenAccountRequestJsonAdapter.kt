/*
 * Converts OpenAccountRequest to and from a JSON object whose only known key is accountType.
 * fromJson walks the object's keys, matches each one against options, and decodes the matching
 * value with stringAdapter. toJson writes that single key back. Both methods share the options
 * list and the string adapter, which are built once from the Moshi instance given to the
 * constructor.
 */
package no.mivarex.common.data.entity.response.products

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class OpenAccountRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OpenAccountRequest>() {
  /**
   * Index 0 in this list is the 0 branch in fromJson, so adding or reordering names must keep the
   * when branches aligned.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accountType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "accountType")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("OpenAccountRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): OpenAccountRequest {
    var accountType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          accountType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("accountType",
              "accountType", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key is absent, accountType stays null and the elvis throws. If the key is repeated,
    // the last value wins.
    return OpenAccountRequest(
        accountType = accountType ?: throw missingProperty("accountType", "accountType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: OpenAccountRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accountType")
    stringAdapter.toJson(writer, value.accountType)
    writer.endObject()
  }
}
