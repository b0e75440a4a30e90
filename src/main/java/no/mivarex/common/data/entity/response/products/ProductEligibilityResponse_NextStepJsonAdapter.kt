/*
 * Converts a NextStep to and from a JSON object with exactly the keys type and url, passing each
 * value to an adapter obtained from the supplied Moshi. Reading fills two nullable locals in any
 * key order and builds the object only after the closing brace. Because of this, an explicit null
 * fails at once, while a missing key fails only at the end.
 */
package no.mivarex.common.data.entity.response.products

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductEligibilityResponse_NextStepJsonAdapter(moshi: Moshi) : JsonAdapter<ProductEligibilityResponse.NextStep>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "url")

  private val typeAdapter: JsonAdapter<ProductEligibilityResponse.NextStepType> =
      moshi.adapter(ProductEligibilityResponse.NextStepType::class.java, emptySet(), "type")

  private val urlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

  override fun toJson(writer: JsonWriter, value: ProductEligibilityResponse.NextStep?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("url")
    urlAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ProductEligibilityResponse.NextStep {
    var type: ProductEligibilityResponse.NextStepType? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for type, 1 for url, or -1 for any other name; a repeated key simply
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
          url = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unmatched name has not been consumed, so both skipName and skipValue are needed to
          // reach the next pair.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProductEligibilityResponse.NextStep(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toString(): String = buildString(57) {
    append("GeneratedJsonAdapter(").append("ProductEligibilityResponse.NextStep").append(')')
  }
}
